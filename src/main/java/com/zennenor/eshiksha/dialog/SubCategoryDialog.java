/*
 * Shows a dialog that lists the subcategories of one course category, fetched from the course API.
 * onCreate inflates and binds the views, builds the authorization header from the stored login
 * session, creates the Retrofit service and sets the title to the category name. It requests data
 * only when a connection is reported. getSubcategory enqueues an asynchronous call: a non-empty
 * reply fills the RecyclerView and hides the progress bar, while an empty list, a null body or a
 * failure shows a toast and dismisses the dialog. getSubcategory reads fields set in onCreate, so
 * it must not run before the dialog is created.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterCourseSubcategory;
import com.zennenor.eshiksha.model.ModelCourseCategory;
import com.zennenor.eshiksha.model.ModelCourseSubcategory;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoryDialog extends Dialog {
    private Context mContext;
    private ModelCourseCategory modelCourseCategory;
    /**
     * Holds the token type, a space and the token, for example "Bearer" and "abc" give "Bearer
     * abc", and is sent with each subcategory request.
     */
    private String access_token;
    /**
     * This stays null until onCreate, which is why getSubcategory depends on onCreate having run.
     */
    APIInterface courseBaseAPIService;
    private List<ModelCourseSubcategory> courseSubcategoryList;
    private DividerItemDecoration itemDecorator;

    /**
     * These are package-private so the binding class can assign them, and they are null until
     * ButterKnife.bind runs in onCreate.
     */
    AppCompatTextView categoryName;
    AppCompatImageView btnClose;
    ProgressBar progressBar;
    RecyclerView recyclerSubcategory;

    public SubCategoryDialog(Context mContext, ModelCourseCategory modelCourseCategory) {
        super(mContext);
        this.mContext = mContext;
        this.modelCourseCategory = modelCourseCategory;

    }

    public void getSubcategory() {

        // Only the category id varies per dialog, and the other arguments are fixed, including the
        // literal string "null", which is not a Java null.
        Call<List<ModelCourseSubcategory>> courseSubcategoryCall = courseBaseAPIService.getCourseSubcategories(access_token, 1, 100, "null", modelCourseCategory.getId());
        courseSubcategoryCall.enqueue(new Callback<List<ModelCourseSubcategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {
                // A null body closes the dialog with a toast.
                if (response.body() != null) {
                    // Retrofit gives a null body for non-2xx responses, so HTTP errors take the
                    // outer else branch rather than this one.
                    if (response.body().size() > 0) {
                        // The list is stored and shown with its layout manager and divider.
                        courseSubcategoryList = response.body();
                        itemDecorator = new DividerItemDecoration(getContext(), RecyclerView.HORIZONTAL);
                        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_subcategory));
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        recyclerSubcategory.setLayoutManager(linearLayoutManager);
                        // Decorations add up, so each successful call on the same RecyclerView
                        // adds one more divider.
                        recyclerSubcategory.addItemDecoration(itemDecorator);
                        recyclerSubcategory.setAdapter(new AdapterCourseSubcategory(mContext, courseSubcategoryList));
                        // The progress bar is hidden only here, because every other outcome
                        // dismisses the dialog instead.
                        progressBar.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.no_subcategory_available), Toast.LENGTH_SHORT).show();
                        // On Android, Retrofit runs callbacks on the main thread, so the toast and
                        // dismiss are made on the UI thread.
                        dismiss();
                    }

                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.not_able_to_load_subcategory), Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {

                // Network errors and failures to convert the reply arrive here rather than in
                // onResponse.
                Toast.makeText(mContext, mContext.getResources().getString(R.string.not_able_to_load_subcategory), Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sub_category);
        ButterKnife.bind(this);
        // This needs a completed login, because a null SessionStore.modelLoginResponse throws here
        // before any view is shown.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        categoryName.setText(modelCourseCategory.getName());
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // When offline, the dialog dismisses itself inside onCreate, so no request is ever
        // enqueued.
        if (Connectivity.isConnected(mContext)) {
            getSubcategory();
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
            dismiss();
        }

    }
}
