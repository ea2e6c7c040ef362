/*
 * Provides a dialog for searching job roles and adding one to the user. Each text change sends the
 * typed string to the job-role search endpoint, and a 200 response replaces modelJobRoleTypeList
 * and the parallel title list, then refills the ListView. Tapping a row maps its title back to an
 * index in those lists, posts an AddJobRole carrying that single id, and dismisses the dialog at
 * once. When the post gets any response, the listener is told. onCreate must run first, because it
 * binds the views, creates the request objects and reads the service and token.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.AddJobRole;
import com.zennenor.eshiksha.model.JobRoleId;
import com.zennenor.eshiksha.model.ModelJobRoleType;
import com.zennenor.eshiksha.model.ModelUserJobRoles;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityCompetencyManagement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are filled by ButterKnife in onCreate, so they are null before that call.
 */
public class AddDreamRolePositionDialog extends Dialog {
    @BindView(R.id.add_dream_list)
    ListView adddreamlist;
    @BindView(R.id.appCOmpatImageview)
    AppCompatImageView appCompatImageView;
    @BindView(R.id.editText)
    AppCompatEditText editText;
    @BindView(R.id.layoutCloseDialog)
    LinearLayout layoutCloseDialog;
    private ActivityCompetencyManagement mContext;
    private APIInterface userApiService;
    private String access_token;
    /**
     * Kept in step with jobRoleNamesList: index i of the names is the title of item i here, and a
     * search response replaces both lists together.
     */
    private List<ModelJobRoleType> modelJobRoleTypeList;
    private ArrayAdapter<String> arrayAdapter;
    private List<String> jobRoleNamesList;
    private JobRoleId jobRoleId;
    private List<JobRoleId> jobRoleIdList = new ArrayList<>();
    private AddJobRole newjobroleadd;
    private List<ModelUserJobRoles> modelUserJobRolesList;
    private SetOnDreamRoleReceivedListener onDreamRoleReceivedListener;

    public AddDreamRolePositionDialog(Context context,
                                      List<ModelUserJobRoles> modelUserJobRolesList,
                                      SetOnDreamRoleReceivedListener onDreamRoleReceivedListener) {
        super(context);
        // The cast means the dialog can only be built from that activity; any other Context throws
        // ClassCastException here.
        this.mContext = (ActivityCompetencyManagement) context;
        this.modelUserJobRolesList = modelUserJobRolesList;
        this.onDreamRoleReceivedListener = onDreamRoleReceivedListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_dream_role_dialog);
        // Must follow setContentView, because the binder finds the four views by id in the
        // window's decor view.
        ButterKnife.bind(this);
        jobRoleId = new JobRoleId();
        newjobroleadd = new AddJobRole();
        appCompatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        jobRoleNamesList = new ArrayList<>();
        adddreamlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // indexOf returns the first equal title, so with duplicates the first role wins:
                // for titles [A, B, A], tapping the third row gives index 0.
                int index = jobRoleNamesList.indexOf(String.valueOf(parent.getItemAtPosition(position)));
                jobRoleId.setJobRoleId(modelJobRoleTypeList.get(index).getId());
                jobRoleIdList.add(jobRoleId);
                int jobRole = modelJobRoleTypeList.get(index).getId();
                ArrayList<Integer> jobRoles = new ArrayList<>();
                jobRoles.add(jobRole);
                // The request always carries exactly one id, replacing any list set by an earlier
                // tap on this reused object.
                newjobroleadd.setJobRoleId(jobRoles);
                addJobRole(newjobroleadd);
                // Dismissal does not wait for the post; the listener fires later, after the dialog
                // has closed.
                dismiss();
            }
        });
        // If SessionStore.modelLoginResponse or the service setup throws, the exception is
        // swallowed and the field that failed keeps its previous value, null on first creation.
        try {
            userApiService = ServiceClass.userBaseUrlRetrofitClient()
                    .create(APIInterface.class);
            // Builds the Authorization value as token type, a space, then the token, for example
            // "Bearer abc123".
            access_token =
                    SessionStore.modelLoginResponse.getToken_type() + " " +
                            SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ignored) {
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search is asynchronous, so the results are shown when its response arrives.
                getJobRole(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void addJobRole(AddJobRole addJobRole) {
        userApiService.addJobRole(access_token, addJobRole)
                .enqueue(new Callback<AddJobRole>() {
                    @Override
                    public void onResponse(@NonNull Call<AddJobRole> call,
                                           @NonNull Response<AddJobRole> response) {
                        // Retrofit calls onResponse for any HTTP status, so the listener runs
                        // whenever the server answers, even with an error code.
                        try {
                            if (onDreamRoleReceivedListener != null) {
                                onDreamRoleReceivedListener.onOnDreamRoleReceivedListener();
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AddJobRole> call, @NonNull Throwable t) {
                        try {
                            // Uses the activity context, which stays valid after the dialog has
                            // been dismissed.
                            Toast.makeText(mContext,
                                    R.string.server_error,
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {
                            ignored.getLocalizedMessage();
                        }
                    }
                });
    }

    private void getJobRole(String searchString) {
        try {
            userApiService.getJobRole(access_token, searchString)
                    .enqueue(new Callback<List<ModelJobRoleType>>() {

                        @Override
                        public void onFailure(@NonNull Call<List<ModelJobRoleType>> call,
                                              @NonNull Throwable t) {
                        }

                        @Override
                        public void onResponse(@NonNull Call<List<ModelJobRoleType>> call,
                                               @NonNull Response<List<ModelJobRoleType>> response) {
                            try {
                                // Any other status, or a null body, leaves the previous list and
                                // adapter on screen.
                                if (response.code() == 200) {
                                    if (response.body() != null) {
                                        modelJobRoleTypeList = response.body();
                                        // A fresh list is needed so that the click handler's
                                        // indexOf searches exactly the titles of the current
                                        // response.
                                        jobRoleNamesList = new ArrayList<>();
                                        for (ModelJobRoleType values : modelJobRoleTypeList) {
                                            jobRoleNamesList.add(values.getTitle());
                                        }
                                        arrayAdapter =
                                                new ArrayAdapter<>(getContext(),
                                                        android.R.layout.simple_list_item_1,
                                                        jobRoleNamesList);
                                        adddreamlist.setAdapter(arrayAdapter);
                                        // An empty result still installs the empty adapter, which
                                        // clears the old rows, before the toast is shown.
                                        if (jobRoleNamesList.isEmpty()) {
                                            Toast.makeText(mContext, "No item Found", Toast.LENGTH_SHORT).show();
                                        }
                                        // ArrayAdapter's filter keeps titles whose text or any
                                        // word starts with the query, ignoring case, so "dev"
                                        // keeps "Developer" and "Web Developer". Visible positions
                                        // can then differ from list indices, which is why clicks
                                        // look up by title.
                                        arrayAdapter.getFilter().filter(searchString);
                                    }
                                }
                            } catch (Exception exception) {
                                // Failures while building the list are logged rather than thrown,
                                // so a bad item leaves the dialog open.
                                LogPrint.e("TAG", "Exception--> " + exception.toString());
                            }
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * Implemented by the caller to refresh its data after a role has been added.
     */
    public interface SetOnDreamRoleReceivedListener {
        void onOnDreamRoleReceivedListener();
    }
}
