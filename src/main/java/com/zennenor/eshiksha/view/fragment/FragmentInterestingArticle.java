/*
 * Shows the server's article list as a grid and opens an article's topics screen when one is
 * tapped. onCreateView binds the views, builds the authorization header from the session and the
 * API service. It then requests the list, or shows a no-network dialog whose OK button closes the
 * host activity. The request callback lays out a grid whose column count comes from the screen
 * width. It makes each item replace this fragment with FragmentArticleTopics, passing the article
 * id in the arguments under ARTICLE_ID.
 */
package com.zennenor.eshiksha.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterInterestingArticle;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelInterestingArticle;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.InterestingArticleActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentInterestingArticle extends Fragment {
    /**
     * A simple {@link Fragment} subclass.
     */

    View rootView;
    /**
     * Bundle key under which launchArticleTopicsFragment stores the chosen article's id in the new
     * fragment's arguments.
     */
    protected static final String ARTICLE_ID = "articleId";
    private static final String TAG = "FragmentInterestingArticle";

    /**
     * Created in onCreateView. If reading the session or building the client throws, the exception
     * is swallowed and this stays null.
     */
    private APIInterface gadgetBaseAPIService;

    /**
     * Authorization header value: the token type, one space, then the access token, so type
     * "Bearer" and token "abc" give "Bearer abc".
     */
    private String access_token;
    AdapterInterestingArticle adapterInterestingArticle;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noInterestingArticle)
    AppCompatTextView mNOInterestingArticle;
    @BindView(R.id.recycleArticleCategories)
    RecyclerView mRecycleInterestingArticle;

    public FragmentInterestingArticle() {
        // Required empty public constructor
    }


    /**
     * Converts the screen width from pixels to dp and gives one column per full 180 dp, truncating
     * the rest. For example, 1080 px at density 3.0 is 360 dp, which gives 2 columns. 500 dp also
     * gives 2.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int scalingFactor = 180;
        int columnCount = (int) (dpWidth / scalingFactor);
        return columnCount;
    }

    /**
     * Views are bound before anything touches them. The toolbar cast requires the host to be
     * InterestingArticleActivity; any other host throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_article_categories, container, false);
        ButterKnife.bind(this, rootView);

        //set the name in setHeader bar frp
        ((InterestingArticleActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.interesting_article));

        // Header and service are built before the connectivity check, because getArticleList uses
        // both.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception ex) {
        }

        // Connectivity is checked only once, at view creation; there is no retry when the network
        // comes back.
        if (Connectivity.isConnected(getActivity())) {
            getArticleList();
        } else
            showNoNetworkDialog();

        return rootView;
    }


    /**
     * The progress bar is shown before the asynchronous request is queued. Both callbacks hide it
     * again.
     */
    private void getArticleList() {
        mProgressBar.setVisibility(View.VISIBLE);

        // Retrofit's enqueue runs the request off the main thread and delivers onResponse or
        // onFailure on the main thread on Android, so the callbacks may touch views.
        gadgetBaseAPIService.getInterestingArticleList(access_token).enqueue(new Callback<List<ModelInterestingArticle>>() {
            @Override
            public void onResponse(Call<List<ModelInterestingArticle>> call, final Response<List<ModelInterestingArticle>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    // A non-empty list fills the grid and an empty one shows the "no articles"
                    // text. Any exception thrown while building the grid is only logged.
                    if (response != null) {
                        if (response.body().size() > 0) {
                            // The column count is computed each time a response arrives, from the
                            // current screen width.
                            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), FragmentInterestingArticle.calculateNoOfColumns(getActivity()), GridLayoutManager.VERTICAL, false);
                            mRecycleInterestingArticle.setLayoutManager(layoutManager);
                            adapterInterestingArticle = new AdapterInterestingArticle(response.body(), getActivity());
                            mRecycleInterestingArticle.setAdapter(adapterInterestingArticle);
                            if (adapterInterestingArticle != null) {
                                adapterInterestingArticle.setClickListener(new AdapterInterestingArticle.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ModelInterestingArticle item, int position) {
                                        // The tapped article is looked up by position in the same
                                        // response list that was handed to the adapter, so the
                                        // position maps to the same element.
                                        ModelInterestingArticle modelInterestingArticle = response.body().get(position);
                                        launchArticleTopicsFragment(modelInterestingArticle.getId());
                                    }
                                });
                            }
                        } else {
                            mNOInterestingArticle.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception ex) {
                    LogPrint.e(TAG, "Exception--> " + ex.toString());
                }
            }

            // A failed request only hides the progress bar. Neither the grid nor the empty-list
            // text is shown.
            @Override
            public void onFailure(Call<List<ModelInterestingArticle>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Replaces the content of the interestingArticleFrag container with a new
     * FragmentArticleTopics that carries the article id. The transaction goes on the back stack as
     * "INTERESTING_ARTICLE", so Back returns to this list.
     */
    private void launchArticleTopicsFragment(int id) {
        Bundle args = new Bundle();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragmentArticleTopics = new FragmentArticleTopics();
        fragmentTransaction.replace(R.id.interestingArticleFrag, fragmentArticleTopics);
        fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_enter, R.anim.fragment_slide_exit);
        // Arguments are attached before commit so the new fragment can read the id as soon as it
        // is created.
        args.putInt(ARTICLE_ID, id);
        fragmentArticleTopics.setArguments(args);
        fragmentTransaction.addToBackStack("INTERESTING_ARTICLE");
        fragmentTransaction.commit();

    }

    /**
     * Builds an error dialog with only a positive OK button. Because it is cancelable and closes
     * on an outside touch, dismissing it that way leaves the activity open. Only OK finishes it.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);

        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // Finishes the whole host activity, because without a connection this screen has
                // nothing to show.
                getActivity().finish();
            }
        });

        customAlertDialog.show();
    }
}
