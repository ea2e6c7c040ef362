/*
 * Shows the topic list for one article and opens a tapped topic's description. onCreateView must
 * run first: it binds the views, builds the authorization string from the session and creates the
 * Retrofit API service. onActivityCreated then reads the article ID from the arguments, loads the
 * full topic list and watches the search box. Each load or search response builds a new adapter
 * and click listener. A tap replaces this fragment with the description fragment on the back
 * stack.
 */
package com.zennenor.eshiksha.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterArticleTopics;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelInterestingArticleTopics;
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

public class FragmentArticleTopics extends Fragment {

    /**
     * Argument key under which launchArticle passes the tapped topic's article name to the
     * description fragment.
     */
    protected static final String ARTICLE_TOPIC_NAME = "articleTopicName";
    protected static final String ARTICLE_DESCRIPTION = "articleDesc";
    /**
     * HTTP status codes; only getSearchedArticles compares response.code() against them.
     */
    private static final int NO_CONTENT_RESPONSE = 204;
    private static final int SUCCESS_RESPONSE = 200;
    /**
     * Injected by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.recycleArticleTopic)
    RecyclerView mArticleTopics;
    @BindView(R.id.editSearchArticleTopic)
    AppCompatEditText editSearchArticleTopic;
    @BindView(R.id.noArticleTopic)
    AppCompatTextView txtNoArticleTopic;
    /**
     * Replaced by a new instance on every successful list or search response, so its click
     * listener is attached again each time.
     */
    AdapterArticleTopics adapterArticleTopics;
    View rootView;
    /**
     * Authorization value built in onCreateView from the token type, a space and the access token,
     * e.g. "Bearer" and "xyz" give "Bearer xyz".
     */
    private String access_token;
    /**
     * Read from the "articleId" argument; stays 0 when the fragment has no arguments.
     */
    private int articleID;
    private APIInterface gadgetBaseAPIService;

    private static final String TAG = "FragmentArticleTopics";


    /**
     * Function to get the list of Article (TOPIC NAMES)
     **/
    private void getArticleTopicsList(int articleId) {
        // Shown before the asynchronous request; each callback hides it again.
        mProgressBar.setVisibility(View.VISIBLE);
        Call<List<ModelInterestingArticleTopics>> articleTopicsCall = gadgetBaseAPIService.getArticleTopics(access_token, articleId);
        // enqueue runs the request in the background, and Retrofit on Android delivers the
        // callback on the main thread, so views are updated directly here.
        articleTopicsCall.enqueue(new Callback<List<ModelInterestingArticleTopics>>() {
            @Override
            public void onResponse(Call<List<ModelInterestingArticleTopics>> call, Response<List<ModelInterestingArticleTopics>> response) {
                try {
                    // Hidden before the body is read, so it disappears even if handling the body
                    // throws.
                    mProgressBar.setVisibility(View.GONE);
                    if (response != null) {
                        // The status code is not checked here; a null body, as Retrofit gives for
                        // a 204 reply, makes size() throw, and the catch below only logs it,
                        // leaving the previous list on screen.
                        if (response.body().size() > 0) {
                            // A vertical, non-reversed layout manager is set again with each new
                            // adapter.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            mArticleTopics.setLayoutManager(linearLayoutManager);
                            adapterArticleTopics = new AdapterArticleTopics(response.body(), getActivity());
                            // Setting null first detaches the old adapter before the new one is
                            // attached.
                            mArticleTopics.setAdapter(null);
                            mArticleTopics.setAdapter(adapterArticleTopics);
                            txtNoArticleTopic.setVisibility(View.GONE);
                            mArticleTopics.setVisibility(View.VISIBLE);
                            // A tapped row passes its article name and description to
                            // launchArticle.
                            if (adapterArticleTopics != null)
                                adapterArticleTopics.setClickListener(new AdapterArticleTopics.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ModelInterestingArticleTopics interestingArticleTopics, int position) {
                                        launchArticle(interestingArticleTopics.getArticle(), interestingArticleTopics.getArticleDescription());
                                    }
                                });
                        } else {
                            // INVISIBLE keeps the list's space in the layout while the empty-state
                            // text is shown.
                            mArticleTopics.setVisibility(View.INVISIBLE);
                            txtNoArticleTopic.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Errors while handling the response are only logged; nothing is shown to the
                    // user.
                    LogPrint.e(TAG, "Exception--> " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelInterestingArticleTopics>> call, Throwable t) {
                // On a transport failure the list and empty-state text keep whatever state they
                // had.
                mProgressBar.setVisibility(View.GONE);
                LogPrint.e(TAG, "Failure--> " + t.toString());
            }
        });
    }


    /**
     * Function to get the list of Article (Searched ARTICLES)
     **/
    private void getSearchedArticles(int articleId, String articleText) {
        mProgressBar.setVisibility(View.VISIBLE);
        // Server-side search using the raw text of the search box.
        Call<List<ModelInterestingArticleTopics>> searchedArticlesCall = gadgetBaseAPIService.searchInterestingArticle(access_token, articleId, articleText);
        searchedArticlesCall.enqueue(new Callback<List<ModelInterestingArticleTopics>>() {
            @Override
            public void onResponse(Call<List<ModelInterestingArticleTopics>> call, Response<List<ModelInterestingArticleTopics>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response != null) {
                        // The code is tested first, so a 204 reply short-circuits the && and its
                        // null body is never read.
                        if ((response.code() == SUCCESS_RESPONSE) && (response.body().size() > 0)) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            mArticleTopics.setLayoutManager(linearLayoutManager);
                            adapterArticleTopics = new AdapterArticleTopics(response.body(), getActivity());
                            mArticleTopics.setAdapter(null);
                            mArticleTopics.setAdapter(adapterArticleTopics);
                            txtNoArticleTopic.setVisibility(View.GONE);
                            mArticleTopics.setVisibility(View.VISIBLE);
                            if (adapterArticleTopics != null)
                                adapterArticleTopics.setClickListener(new AdapterArticleTopics.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ModelInterestingArticleTopics interestingArticleTopics, int position) {
                                        launchArticle(interestingArticleTopics.getArticle(), interestingArticleTopics.getArticleDescription());
                                    }
                                });
                        } else if (response.code() == NO_CONTENT_RESPONSE) {
                            mArticleTopics.setVisibility(View.INVISIBLE);
                            txtNoArticleTopic.setVisibility(View.VISIBLE);

                        } else {
                            mArticleTopics.setVisibility(View.INVISIBLE);
                            txtNoArticleTopic.setVisibility(View.VISIBLE);

                        }

                    }
                } catch (Exception e) {
                    LogPrint.e(TAG, "Exception--> " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelInterestingArticleTopics>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                LogPrint.e(TAG, "Failure--> " + t.toString());
            }
        });
    }


    /**
     * Function to launch the Article Description
     **/
    private void launchArticle(String articleTopicName, String articleText) {
        // The arguments are filled in and attached before commit, so the new fragment has them
        // when the manager creates its view.
        Bundle bundle = new Bundle();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment articleDescriptionFragment = new FragmentlArticleDescription();
        // Replaces whatever fragment currently fills the interestingArticleFrag container of the
        // host activity.
        fragmentTransaction.replace(R.id.interestingArticleFrag, articleDescriptionFragment);
        fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_enter, R.anim.fragment_slide_exit);
        bundle.putString(ARTICLE_TOPIC_NAME, articleTopicName);
        // The description is stored under the literal key "image", which the receiving fragment
        // has to read.
        bundle.putString("image", articleText);
        articleDescriptionFragment.setArguments(bundle);
        // The back-stack entry lets Back return to this topic list.
        fragmentTransaction.addToBackStack("INTERESTING_ARTICLE_TOPICS");
        fragmentTransaction.commit();
    }

    /**
     * One-button alert; OK dismisses it and finishes the host activity, while Back or a touch
     * outside only dismisses the dialog.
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
        final CustomAlertDialog customAlertNetwork = new CustomAlertDialog(getActivity(), modelAlertDialog);
        // Wrap-content size and a transparent window background leave the dialog's own layout to
        // define its shape.
        customAlertNetwork.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertNetwork.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertNetwork.setCancelable(true);
        customAlertNetwork.setCanceledOnTouchOutside(true);
        customAlertNetwork.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertNetwork.dismiss();
                getActivity().finish();
            }
        });
        customAlertNetwork.show();
    }

    /**
     * Runs after onCreateView, so the bound views, the token and the API service are already in
     * place.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments articleID keeps its default of 0, which is then sent as the article
        // ID.
        if (getArguments() != null) {
            articleID = bundle.getInt("articleId");
        }
        // Connectivity.isConnected decides between loading the list and showing the no-network
        // dialog.
        if (Connectivity.isConnected(getActivity())) {
            getArticleTopicsList(articleID);
        } else {
            showNoNetworkDialog();
        }
        getArticleTopicsList(articleID);
        // Every edit fires a request: non-empty text runs a server search, and clearing the box
        // reloads the full topic list.
        editSearchArticleTopic.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!editSearchArticleTopic.getText().toString().equals(""))
                        getSearchedArticles(articleID, editSearchArticleTopic.getText().toString());
                    else
                        getArticleTopicsList(articleID);
                } catch (Exception e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_article_topics, container, false);
        // Must come before any access to the @BindView fields.
        ButterKnife.bind(this, rootView);
        ((InterestingArticleActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.article_names_title));
        try {
            // Reads the login response stored in SessionStore; if building the token or the
            // service throws, the exception is swallowed and both fields keep their previous
            // values, null on first creation.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
        }
        return rootView;
    }
}
