/*
 * Lists surveys in a RecyclerView, showing each ModelSurvey's subject in a survey_item row. The
 * whole row is clickable. The holder looks up the model at its current adapter position and passes
 * it, with that position, to the listener from setClickListener. The backing list belongs to the
 * caller and is read directly on each bind and count.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelSurvey;

import java.util.List;

public class AdapterSurveyList extends RecyclerView.Adapter<AdapterSurveyList.MyViewHolder> {

    private Context mContext;
    private List<ModelSurvey> modelSurveyList;

    private OnItemClickListener mListener = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView surveySubject;

        public MyViewHolder(View view) {
            super(view);

            surveySubject = view.findViewById(R.id.surveySubject);

            // The listener is registered once per holder rather than in onBindViewHolder, so
            // rebinding a recycled view does not stack extra listeners.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // A negative position means the holder no longer maps to a row, for example
                    // during a removal animation, so the click is ignored.
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(modelSurveyList.get(position), position);
                    }
                }
            });
        }
    }

    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ModelSurvey survey = modelSurveyList.get(position);

        holder.surveySubject.setText(survey.getSurveySubject());
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.survey_item, parent, false);

        return new MyViewHolder(v);
    }

    public AdapterSurveyList(Context mContext, List<ModelSurvey> modelSurveyList) {
        this.mContext = mContext;
        this.modelSurveyList = modelSurveyList;
    }

    @Override
    public int getItemCount() {
        return modelSurveyList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ModelSurvey data, int position);
    }

    public void setClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
