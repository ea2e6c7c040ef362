/*
 * Shows a course's question list in an expandable list, fetched from the course API. onCreate
 * binds the views, sets up the toolbar with a back arrow, builds the Retrofit service and the
 * bearer token from the stored login, reads the course id from the intent extras and then calls
 * getOpenAi. The request runs asynchronously, and on a response the body is handed to a new
 * Openai_adapter that is set on the list. The service and the token must exist before getOpenAi
 * runs.
 */
package com.zennenor.eshiksha.view;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.Openai_adapter;
import com.zennenor.eshiksha.model.ModelOpenAiQuestions;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;

public class ActivityOpenAI extends ActivityBase {



    /**
     * Set in onCreate to the token type, a space and the access token, e.g. "Bearer abc123", and
     * sent with the request.
     */
    private String access_token ="";
    Openai_adapter expandableListAdapter;
    APIInterface courseBaseAPIService;

    /**
     * Stays null if the extras have no "CourseID" key, and getOpenAi is then called with null.
     */
    String CourseID;
    @BindView(R.id.expandableListViewSample)
    ExpandableListView expandableListViewExample;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private void getOpenAi(String CourseID)
    {
        try{
            // enqueue returns at once; on Android, Retrofit delivers onResponse or onFailure later
            // on the main thread.
            Call<List<ModelOpenAiQuestions>> call = courseBaseAPIService.getOpenAI(access_token,CourseID);
            call.enqueue(new Callback<List<ModelOpenAiQuestions>>() {
                @Override
                public void onResponse(Call<List<ModelOpenAiQuestions>> call, Response<List<ModelOpenAiQuestions>> response) {
                    try{

                        // body() is null for an unsuccessful HTTP status. Any exception while
                        // building or setting the adapter is swallowed, leaving the list without
                        // an adapter.
                        List<ModelOpenAiQuestions> responseModel = response.body();
                        expandableListAdapter = new Openai_adapter(ActivityOpenAI.this,responseModel);
                        expandableListViewExample.setAdapter(expandableListAdapter);

                    }catch (Exception e){}

                }

                // A network failure leaves the list without an adapter and shows no message.
                @Override
                public void onFailure(Call<List<ModelOpenAiQuestions>> call, Throwable t) {

                }
            });

        }catch (Exception e){}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_ai);


        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        ButterKnife.bind(ActivityOpenAI.this);

        // The navigation icon is set before setSupportActionBar, and the action bar's up indicator
        // then gets the same drawable.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(ActivityOpenAI.this, R.drawable.ic_arrow_back_white));
        //set toolbar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try {
            // getSupportActionBar can return null; the catch keeps that case from stopping
            // onCreate.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        // Tapping the back arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        //create api service
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        //create bearer access token
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        if (getIntent().getExtras().containsKey("CourseID") ) {

            // The "0" fallback applies only when the key exists but holds null, because the key is
            // checked first.
            CourseID = getIntent().getExtras().getString("CourseID", "0");
        }
        try {

                     getOpenAi(CourseID);
            }catch (Exception e){
                e.getLocalizedMessage();
            }


    }


}
