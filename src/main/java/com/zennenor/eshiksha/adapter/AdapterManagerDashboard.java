/*
 * Builds the manager dashboard list: one row per assessment record, plus a progress row for each
 * null entry, which serves as the load-more placeholder. The constructors install a scroll
 * listener on the RecyclerView. It calls OnLoadMoreListener.onLoadMore when the end comes near and
 * sets a loading flag, and the caller must clear that flag with setLoaded before another load can
 * fire. onBindViewHolder chooses between an "evaluate now" button, a completed label and a pending
 * label from three flags of the model. "Evaluate now" opens ActitvityManagerEvalAssessment with
 * the record's ids.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelManagerDashboard;
import com.zennenor.eshiksha.view.ActitvityManagerEvalAssessment;

import java.util.List;

public class AdapterManagerDashboard extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * When true, set only by the five-argument constructor, the job-role row is relabelled and
     * shows the user's name instead.
     */
    boolean FromMyTeam = false;
    protected ItemListener mListener;
    List<ModelManagerDashboard> managerDashboardList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView course_Title, testresult, percentage,jobrole,jobroleTitle;
        public AppCompatButton evaluate_now, evaluation_completed;
        /**
         * Holds the completed button's text from the layout. onBindViewHolder may overwrite that
         * text with the pending string, so this copy is what puts the completed wording back when
         * the holder is reused.
         */
        private final CharSequence completedText;

            public MyViewHolder(View view) {
                super(view);
                course_Title = view.findViewById(R.id.course_Title);
                testresult = view.findViewById(R.id.testresult);
                percentage = view.findViewById(R.id.percentage);
                jobrole = view.findViewById(R.id.jobrole);
                jobroleTitle = view.findViewById(R.id.jobroleTitle);
                evaluation_completed = view.findViewById(R.id.evaluation_completed);
                completedText = evaluation_completed.getText();
                evaluate_now = view.findViewById(R.id.evaluate_now);
            }

    }

    /**
     * Load more fires once the last visible position is within this many rows of the end of the
     * list.
     */
    private int visibleThreshold = 10;
    private int lastVisibleItem;
    private int totalItemCount;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * The view types are told apart only by whether the list entry is null; see getItemViewType.
     */
    private final int VIEW_PROGRESS = 0;
    private final int VIEW_ITEM = 1;


    /**
     * The scroll listener is added only when the RecyclerView already has a LinearLayoutManager,
     * so the layout manager must be set before this constructor is called, or load-more never
     * fires.
     */
    public AdapterManagerDashboard(Context context, List<ModelManagerDashboard> managerDashboardList, ItemListener itemListener, RecyclerView recyclerView) {
        this.managerDashboardList = managerDashboardList;
        mContext = context;
        mListener = itemListener;
        if (recyclerView.getLayoutManager()instanceof LinearLayoutManager){
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 25 items and last visible position 15, 25 <= 15 + 10, so a
                    // load fires. loading is set to true even if no listener is registered, and it
                    // blocks later triggers until setLoaded is called.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)){
                        if (onLoadMoreListener != null){
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }

    /**
     * Same as the four-argument constructor, and also records fromMyTeam for the row labels.
     */
    public AdapterManagerDashboard(Context context, List<ModelManagerDashboard> managerDashboardList, ItemListener itemListener, RecyclerView recyclerView, boolean fromMyTeam) {
        this.managerDashboardList = managerDashboardList;
        mContext = context;
        mListener = itemListener;
        FromMyTeam = fromMyTeam;
        if (recyclerView.getLayoutManager()instanceof LinearLayoutManager){
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)){
                        if (onLoadMoreListener != null){
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }

    public interface ItemListener{
        void onItemClick(ModelManagerDashboard modelManagerDashboard);
    }

    @Override
    public int getItemCount() {
        return managerDashboardList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry, which the caller adds as a loading placeholder, gets the progress layout;
        // any other entry gets the dashboard row.
        return  managerDashboardList.get(position) != null ? VIEW_ITEM: VIEW_PROGRESS;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MyViewHolder){
            final ModelManagerDashboard modelManagerDashboard = managerDashboardList.get(position);

            ((MyViewHolder) holder).course_Title.setText(modelManagerDashboard.getName());
            ((MyViewHolder) holder).testresult.setText(modelManagerDashboard.getAssessmentResult());
            ((MyViewHolder) holder).percentage.setText(modelManagerDashboard.getAssessmentPercentage());
            ((MyViewHolder) holder).jobrole.setText(modelManagerDashboard.getJobRoleName());

            // Overrides the job-role label and value just set above with the user-name label and
            // the user's name.
            if (FromMyTeam){
                ((MyViewHolder) holder).jobroleTitle.setText(mContext.getResources().getString(R.string.user_name));
                ((MyViewHolder) holder).jobrole.setText(modelManagerDashboard.getUserName());
            }

            // Not a master test, evaluation assigned to the manager and no result yet: offer
            // "evaluate now".
            if (!modelManagerDashboard.isMasterTest() && modelManagerDashboard.isEvaluationToManager() && modelManagerDashboard.getAssessmentResult().isEmpty()){
               ((MyViewHolder) holder).evaluate_now.setVisibility(View.VISIBLE);
               ((MyViewHolder) holder).evaluation_completed.setVisibility(View.GONE);
            }else if (!modelManagerDashboard.isMasterTest() && modelManagerDashboard.isEvaluationToManager() && modelManagerDashboard.getAssessmentResult().isEmpty()
                    || !modelManagerDashboard.isMasterTest() && !modelManagerDashboard.isEvaluationToManager() && !modelManagerDashboard.getAssessmentResult().isEmpty()){
                // The first branch has already failed, so only the second alternative can hold
                // here: not a master test, no manager evaluation, and a result present. The
                // completed label then shows completedText again.
                if (!modelManagerDashboard.isMasterTest() && !modelManagerDashboard.isEvaluationToManager() && !modelManagerDashboard.getAssessmentResult().isEmpty()){
                    ((MyViewHolder) holder).evaluation_completed.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).evaluation_completed.setText(((MyViewHolder) holder).completedText);
                    ((MyViewHolder) holder).evaluate_now.setVisibility(View.GONE);
                }
            }else {
                ((MyViewHolder) holder).evaluation_completed.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).evaluation_completed.setText(mContext.getResources().getString(R.string.pending_for_evaluation));
                ((MyViewHolder) holder).evaluate_now.setVisibility(View.GONE);
            }

            ((MyViewHolder) holder).evaluate_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The receiving activity reads these three extras under the keys "courseID",
                    // "moduleID" and "userID".
                    Intent intent = new Intent(mContext, ActitvityManagerEvalAssessment.class);
                    intent.putExtra("courseID", modelManagerDashboard.getCourseId());
                    intent.putExtra("moduleID", modelManagerDashboard.getModuleId());
                    intent.putExtra("userID", modelManagerDashboard.getUserId());
                    mContext.startActivity(intent);
                }
            });
        }else {
            ((ProgressViewHolder)holder).progressBar.setIndeterminate(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder viewHolder;
        // viewType comes from getItemViewType, so a null entry gets the item_progress layout.
        if (viewType==VIEW_ITEM){
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_dashboard,parent,false);
            viewHolder =new MyViewHolder(itemView);
        }else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress,parent,false);
            viewHolder = new ProgressViewHolder(itemView);
        }
        return viewHolder;
    }

    /**
     * Must be called after each load finishes; until then the scroll listener never triggers
     * onLoadMore again.
     */
    public void setLoaded(){
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener){
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder{
        public ProgressBar progressBar;

        public ProgressViewHolder(View view){
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }


}
