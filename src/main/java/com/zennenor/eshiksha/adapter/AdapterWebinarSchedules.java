/*
 * Shows one list of meeting rows from two separate lists, with every MS Teams entry first and
 * every Zoom entry after it. getItemViewType picks the row kind from the position, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder turns the position into an
 * index within the right list. Each holder shows or hides its join text from the entry's
 * enableSchedule flag. On tap, the holder hands the meeting link to the hosting activity's
 * markMeetingAttendance.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelMSTeamsDetails;
import com.zennenor.eshiksha.model.ModelZoomDetails;
import com.zennenor.eshiksha.view.ActivityWebinarSchedules;

import java.util.List;

public class AdapterWebinarSchedules extends RecyclerView.Adapter {
    /**
     * View type codes; getItemViewType returns the teams code for any position below the teams
     * list size.
     */
    final int VIEW_TYPE_TEAMS = 0;
    final int VIEW_TYPE_ZOOM = 1;

    private OnItemClickListener mListener;
    private Context context;
    ActivityWebinarSchedules activityWebinarSchedules;
    private List<ModelMSTeamsDetails> msTeamsDetailsList;
    private List<ModelZoomDetails> zoomDetailsList;

    public AdapterWebinarSchedules(Context context, List<ModelMSTeamsDetails> msTeamsDetailsList, List<ModelZoomDetails> zoomDetailsList) {
        this.context = context;
        // The context must be an ActivityWebinarSchedules instance, or this cast throws
        // ClassCastException; both holders call markMeetingAttendance through this reference.
        this.activityWebinarSchedules = (ActivityWebinarSchedules) context;
        this.msTeamsDetailsList = msTeamsDetailsList;
        this.zoomDetailsList = zoomDetailsList;

    }

    @Override
    public int getItemViewType(int position) {

        // Positions are split by the teams list size: with 3 teams and 2 Zoom entries, positions 0
        // to 2 are teams rows and 3 to 4 are Zoom rows. A position past both lists yields -1.
        if (position < msTeamsDetailsList.size()) {
            return VIEW_TYPE_TEAMS;
        } else if (position - msTeamsDetailsList.size() < zoomDetailsList.size()) {
            return VIEW_TYPE_ZOOM;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any type other than the teams code, -1 included, inflates the Zoom layout.
        if (viewType == VIEW_TYPE_TEAMS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_webinar_schedules, parent, false);
            viewHolder = new TeamsViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_webinar_zoom_mmeting, parent, false);
            viewHolder = new ZoomMeetingViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TeamsViewHolder) {

            TeamsViewHolder teamsViewHolder = (TeamsViewHolder) holder;
            teamsViewHolder.setTeamsLink(msTeamsDetailsList.get(position));
        }

        if (holder instanceof ZoomMeetingViewHolder) {

            ZoomMeetingViewHolder zoomMeetingViewHolder = (ZoomMeetingViewHolder) holder;
            // Zoom rows sit after the teams rows, so the teams count is subtracted: with 3 teams,
            // position 4 maps to Zoom index 1.
            zoomMeetingViewHolder.setZoomLink(zoomDetailsList.get(position - msTeamsDetailsList.size()));

        }
    }

    @Override
    public int getItemCount() {
        // The row count is the sum of both lists, so both lists must be non-null.
        return msTeamsDetailsList.size() + zoomDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        public void onClickListner(int position);
    }

    public class TeamsViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView btnJoinMeeting;

        public TeamsViewHolder(View itemView) {
            super(itemView);
            btnJoinMeeting = (AppCompatTextView) itemView.findViewById(R.id.joinTeamsMeeting);
        }

        public void setTeamsLink(ModelMSTeamsDetails msTeamsDetails) {

            // Nothing is changed unless the teams list holds entries.
            if (msTeamsDetailsList != null && msTeamsDetailsList.size() > 0) {
                if (msTeamsDetails.isEnableSchedule()) {
                    btnJoinMeeting.setVisibility(View.VISIBLE);

                    // Only the resource string is formatted; the schedule time is appended after, so
                    // a '%' in the schedule time stays literal.
                    String text = String.format(context.getString(R.string.click_here_to_join)) + " " + msTeamsDetails.getScheduleTime().trim();
                    // Html.fromHtml parses markup in the combined text, and LinkMovementMethod
                    // below makes any links in it respond to taps.
                    btnJoinMeeting.setText(Html.fromHtml(text));
                    btnJoinMeeting.setLinkTextColor(context.getResources().getColor(R.color.colorWhite));
                    btnJoinMeeting.setMovementMethod(LinkMovementMethod.getInstance());

                    // Each bind installs a new listener that captures this row's entry, so a
                    // recycled holder opens the link of the entry it now shows.
                    btnJoinMeeting.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activityWebinarSchedules.markMeetingAttendance(msTeamsDetails.getTeamsLink());
                        }
                    });

                } else {

                    // Hiding the button in the disabled case keeps a recycled row from showing a
                    // previous entry's join text.
                    btnJoinMeeting.setVisibility(View.GONE);

                }
            }
        }
    }

    public class ZoomMeetingViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView btnJoinZoomMeeting;

        public ZoomMeetingViewHolder(View itemView) {
            super(itemView);
            btnJoinZoomMeeting = (AppCompatTextView) itemView.findViewById(R.id.joinZoomMeeting);

            // This toast listener stays in place until setZoomLink installs the attendance
            // listener for an enabled schedule.
            btnJoinZoomMeeting.setOnClickListener(v -> {
                Toast.makeText(context, "You clicked on Zoom Buttom", Toast.LENGTH_SHORT).show();
            });
        }

        public void setZoomLink(ModelZoomDetails zoomDetails) {

            if (zoomDetailsList != null && zoomDetailsList.size() > 0) {
                if (zoomDetails.isEnableSchedule()) {
                    btnJoinZoomMeeting.setVisibility(View.VISIBLE);

                    // getScheduleTime must not return null, since its result is trimmed here.
                    String text = String.format(context.getString(R.string.click_here_to_join)) + " " + zoomDetails.getScheduleTime().trim();
                    btnJoinZoomMeeting.setText(Html.fromHtml(text));
                    btnJoinZoomMeeting.setLinkTextColor(context.getResources().getColor(R.color.colorWhite));
                    btnJoinZoomMeeting.setMovementMethod(LinkMovementMethod.getInstance());

                    btnJoinZoomMeeting.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap passes the Zoom link to the same attendance method that the
                            // teams rows use.
                            activityWebinarSchedules.markMeetingAttendance(zoomDetails.getZoomLink());
                        }
                    });

                } else {
                    btnJoinZoomMeeting.setVisibility(View.GONE);
                }
            }
        }
    }
}
