/*
 * Renders one list row per requested schedule, showing the academy name, the schedule code, a
 * "start - end" time range, a reformatted date range and the venue address. The host
 * ILTCourseActivity owns the row state: its isRejected, isRequested and isWaiting flags and its
 * matching IDs decide which status icon and label each row shows. Its selectedID marks the row the
 * user picked while none of those flags is set. Tapping a row's pending radio writes that row's id
 * into selectedID, may reveal the activity's request button, and redraws the whole list so only
 * the picked row shows the selected icon.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelRequestScheduleDetails;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.view.ILTCourseActivity;

import java.util.List;

public class AdapterSchedules extends BaseAdapter {

    /**
     * Every status read and selection write goes through this activity, and the constructor casts
     * the given Context to it, so passing any other Context throws a ClassCastException.
     */
    private ILTCourseActivity mActivity;
    private List<ModelRequestScheduleDetails> requestScheduleDetailsList;
    private LayoutInflater inflater;

    public AdapterSchedules(Context activity, List<ModelRequestScheduleDetails> requestScheduleDetailsList) {
        mActivity = (ILTCourseActivity) activity;
        this.requestScheduleDetailsList = requestScheduleDetailsList;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return requestScheduleDetailsList.size();
    }

    @Override
    public Object getItem(int pos) {
        return requestScheduleDetailsList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The id is just the position, so ids shift whenever the backing list is reordered or
        // changes size.
        return pos;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        // A fresh holder is built on each call, but on a recycled row it is replaced by the one
        // stored in the view's tag, so findViewById runs only when a row is first inflated.
        MyHolder holder = new MyHolder();

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_schedules, parent,
                    false);

            holder.mAcademy = convertView.findViewById(R.id.academy);
            holder.mRequestedText = convertView.findViewById(R.id.requestedText);
            holder.mScheduleCode = convertView.findViewById(R.id.scheduleCode);
            holder.mScheduleTime = convertView.findViewById(R.id.scheduleTime);
            holder.mScheduleDate = convertView.findViewById(R.id.scheduleDate);
            holder.mVenueDetails = convertView.findViewById(R.id.venueDetails);

            holder.mRadioRequested = convertView.findViewById(R.id.radioRequested);
            holder.mRadioPending = convertView.findViewById(R.id.radioPending);
            holder.mRadioRejected = convertView.findViewById(R.id.radioRejected);
            holder.mRadioWaiting = convertView.findViewById(R.id.radioWaiting);

            convertView.setTag(holder);

        } else {
            holder = (MyHolder) convertView.getTag();
        }

        // Declared final so the click listener created below captures the model of this row, not
        // of whichever row the recycled view showed before.
        final ModelRequestScheduleDetails modelRequestScheduleDetails = requestScheduleDetailsList.get(i);

        holder.mAcademy.setText(modelRequestScheduleDetails.getAcademyAgencyName());
        holder.mScheduleCode.setText(modelRequestScheduleDetails.getScheduleCode());
        holder.mScheduleTime.setText(modelRequestScheduleDetails.getStartTime());
        // The time label is built in three steps, so a row with start 09:00 and end 11:00 reads
        // "09:00 - 11:00".
        holder.mScheduleTime.append(" - ");
        holder.mScheduleTime.append(modelRequestScheduleDetails.getEndTime());
        // Both dates are passed to the shared converter with the input pattern "yyyy-MM-dd
        // HH:mm:ss" and the output pattern "MMM dd yyyy", and they are joined with " - " like the
        // time range.
        holder.mScheduleDate.setText(CommonFunctions.
                getDateFromDiffFormat(modelRequestScheduleDetails.getStartDate(), "yyyy-MM-dd HH:mm:ss", "MMM dd yyyy"));
        holder.mScheduleDate.append(" - ");
        holder.mScheduleDate.append(CommonFunctions.
                getDateFromDiffFormat(modelRequestScheduleDetails.getEndDate(), "yyyy-MM-dd HH:mm:ss", "MMM dd yyyy"));
        holder.mVenueDetails.setText(modelRequestScheduleDetails.getPostalAddress());

        // With no status flag set, the list is in selection mode and every row starts with only
        // the pending radio visible; the selectedID check further down then swaps in the selected
        // icon for the picked row.
        if (!mActivity.isRejected && !mActivity.isRequested && !mActivity.isWaiting) {

            holder.mRadioRequested.setVisibility(View.GONE);
            holder.mRequestedText.setVisibility(View.GONE);
            holder.mRadioRejected.setVisibility(View.GONE);
            holder.mRadioPending.setVisibility(View.VISIBLE);
            holder.mRadioWaiting.setVisibility(View.GONE);

        } else {

            // In status mode the pending radio is hidden on every row, so no new selection can be
            // made.
            holder.mRadioPending.setVisibility(View.GONE);

            // The flags are checked in a fixed order: rejected first, then requested, then
            // waiting. If several are true, only the first one counts.
            if (mActivity.isRejected) {
                if (mActivity.rejectedID == (modelRequestScheduleDetails.getId())) {

                    holder.mRequestedText.setText(mActivity.getResources().getString(R.string.rejected));
                    holder.mRequestedText.setVisibility(View.VISIBLE);
                    holder.mRadioRejected.setVisibility(View.VISIBLE);
                    holder.mRadioRequested.setVisibility(View.GONE);
                    holder.mRadioWaiting.setVisibility(View.GONE);

                } else {

                    // Non-matching rows must hide the label and every icon explicitly, because a
                    // recycled view may still carry the visible status from the row it showed
                    // before.
                    holder.mRequestedText.setVisibility(View.GONE);
                    holder.mRadioRejected.setVisibility(View.GONE);
                    holder.mRadioRequested.setVisibility(View.GONE);
                    holder.mRadioWaiting.setVisibility(View.GONE);

                }
            } else if (mActivity.isRequested) {
                if (mActivity.requestedID == (modelRequestScheduleDetails.getId())) {

                    holder.mRequestedText.setText(mActivity.getResources().getString(R.string.requested));
                    holder.mRequestedText.setVisibility(View.VISIBLE);
                    holder.mRadioRejected.setVisibility(View.GONE);
                    holder.mRadioRequested.setVisibility(View.VISIBLE);
                    holder.mRadioWaiting.setVisibility(View.GONE);

                } else {

                    holder.mRequestedText.setVisibility(View.GONE);
                    holder.mRadioRejected.setVisibility(View.GONE);
                    holder.mRadioRequested.setVisibility(View.GONE);
                    holder.mRadioWaiting.setVisibility(View.GONE);

                }
            } else {

                // This branch is reached only when isWaiting is the sole reason for leaving
                // selection mode, since the outer condition already ruled out all three flags
                // being false.
                if (mActivity.waitingID == (modelRequestScheduleDetails.getId())) {

                    holder.mRequestedText.setText(mActivity.getResources().getString(R.string.waiting));
                    holder.mRequestedText.setVisibility(View.VISIBLE);
                    holder.mRadioRejected.setVisibility(View.GONE);
                    holder.mRadioRequested.setVisibility(View.GONE);
                    holder.mRadioWaiting.setVisibility(View.VISIBLE);

                } else {

                    holder.mRequestedText.setVisibility(View.GONE);
                    holder.mRadioRejected.setVisibility(View.GONE);
                    holder.mRadioRequested.setVisibility(View.GONE);
                    holder.mRadioWaiting.setVisibility(View.GONE);

                }
            }

        }

        // In selection mode the row whose id equals selectedID shows the requested icon instead of
        // the pending radio. For example, with rows of ids 4, 7 and 9 and selectedID 7, only the
        // middle row shows the requested icon, and the other two keep the pending radio.
        if (!mActivity.isRejected && !mActivity.isRequested && !mActivity.isWaiting) {

            if (mActivity.selectedID == (modelRequestScheduleDetails.getId())) {

                holder.mRadioPending.setVisibility(View.GONE);
                holder.mRadioRequested.setVisibility(View.VISIBLE);

            } else {

                holder.mRadioPending.setVisibility(View.VISIBLE);
                holder.mRadioRequested.setVisibility(View.GONE);

            }
        }

        // The listener is set again on every bind, so a recycled row always reports the id of the
        // model it currently shows.
        holder.mRadioPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mActivity.selectedID = modelRequestScheduleDetails.getId();

                // The request button appears only in selection mode and only for a nonzero id, so
                // picking a row whose id is 0 records the selection without showing the button.
                if (!mActivity.isRejected && !mActivity.isRequested && !mActivity.isWaiting && mActivity.selectedID != 0) {
                    mActivity.mButtonRequest.setVisibility(View.VISIBLE);

                }

                // Redrawing the whole list is what moves the selected icon: the previously picked
                // row falls back to the pending radio on its next getView.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Caches the row's labels and the four status icons, and is stored as the row view's tag for
     * reuse.
     */
    public class MyHolder {

        private AppCompatTextView mAcademy, mRequestedText, mScheduleCode, mScheduleTime, mVenueDetails, mScheduleDate;
        private AppCompatImageView mRadioRequested, mRadioPending, mRadioRejected, mRadioWaiting;
    }

}
