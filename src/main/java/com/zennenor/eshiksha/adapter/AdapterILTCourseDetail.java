/*
 * Binds a list of schedule detail models into rows that show the course ID, course title and
 * module title. A tap on a row's floating button sends that row's model and position to the
 * listener set through setClickListener. When the list already has items at construction and the
 * RecyclerView uses a LinearLayoutManager, a scroll listener calls onLoadMore once the last
 * visible row comes within visibleThreshold of the end. The loading flag then blocks further
 * requests until the caller calls setLoaded. The list is stored by reference, so items the caller
 * appends to it show up on the next bind.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelScheduleNewDetails;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class AdapterILTCourseDetail extends RecyclerView.Adapter {

    private List<ModelScheduleNewDetails> scheduleDetailsList;
    private Context mContext;

    /**
     * Set true as soon as a load is requested and cleared only by setLoaded; while true, scrolling
     * asks for nothing more.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private int lastVisibleItem;
    private int totalItemCount;
    /**
     * Distance from the end that triggers a load: with 20 items and last visible position 15, 20
     * <= 15 + 5 holds, so onLoadMore fires.
     */
    private int visibleThreshold = 5;

    private OnItemClickListener mListener = null;

    public AdapterILTCourseDetail(Context mContext, List<ModelScheduleNewDetails> scheduleDetailsList, final RecyclerView recyclerView) {
        this.mContext = mContext;
        this.scheduleDetailsList = scheduleDetailsList;
        // The scroll listener is attached only here, so a list that starts empty or a layout
        // manager that is not a LinearLayoutManager never triggers load-more for this adapter.
        if (scheduleDetailsList.size() > 0) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        // Counts are re-read on every scroll event because the caller may have
                        // added items since the previous one.
                        if (!loading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                            // Marked loading even when no listener is registered, so setLoaded
                            // must still be called before another request can fire.
                            loading = true;
                        }
                    }
                });
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ilt_course, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ModelScheduleNewDetails modelScheduleNewDetails = scheduleDetailsList.get(position);

        ((MyViewHolder) holder).ILTCourseCode.setText(String.valueOf(modelScheduleNewDetails.getCourseID()));
        ((MyViewHolder) holder).ILTCourseTitle.setText(String.valueOf(modelScheduleNewDetails.getCourseTitle()));
        ((MyViewHolder) holder).moduleName.setText(String.valueOf(modelScheduleNewDetails.getModuleTitle()));

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView ILTCourseTitle, ILTCourseCode, moduleName;

        public FloatingActionButton goButton;

        public MyViewHolder(View v) {
            super(v);

            ILTCourseTitle = v.findViewById(R.id.ILTCourseTitle);
            ILTCourseCode = v.findViewById(R.id.ILTCourseCode);
            moduleName = v.findViewById(R.id.moduleName);

            goButton = v.findViewById(R.id.goButton);

            goButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns -1 while the holder has no adapter position, for
                    // example during a pending layout, so such taps are dropped.
                    int position = getAdapterPosition();
                    if (mListener!=null && position>=0){
                        mListener.onItemClick(scheduleDetailsList.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return scheduleDetailsList.size();
    }

    public static interface OnItemClickListener{
        void onItemClick(ModelScheduleNewDetails model, int position);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Call after the loaded items have been added to the list, to let the next near-end scroll
     * request more.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
