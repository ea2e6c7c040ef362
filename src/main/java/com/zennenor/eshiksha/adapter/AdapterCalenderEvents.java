/*
 * Lists calendar days in a RecyclerView, each row showing the day of the month, the short weekday
 * name and one coloured label per event that day. Each bind clears the row's event labels and
 * rebuilds them from the day's event list. Each label gets a rounded background in a colour picked
 * at random from the first three entries of a resource array. A label tap passes the day's adapter
 * position and the event's index within that day to the listener set through setClickListener.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelSortedEvents;
import com.zennenor.eshiksha.utils.CommonFunctions;

import java.security.SecureRandom;
import java.util.List;

/**
 * The type Adapter calendar events.
 **/
public class AdapterCalenderEvents extends RecyclerView.Adapter<AdapterCalenderEvents.MyViewHolder> {

    private Context mContext;

    private OnItemClickListener mListener = null;

    private List<ModelSortedEvents> sortedEventsList;
    /**
     * Loaded once from resources. Only indices 0 to 2 are ever read, so the array needs at least
     * three parsable colour strings.
     */
    private String[] colorHexArray;
    private SecureRandom random;

    LayoutInflater inflater;



    /**
     * Instantiates a new Adapter calendar events.
     *
     * @param mContext          the m context
     * @param sortedEventsList the events list
     */
    public AdapterCalenderEvents(Context mContext, List<ModelSortedEvents> sortedEventsList) {
        this.mContext = mContext;
        this.sortedEventsList = sortedEventsList;
        colorHexArray = mContext.getResources().getStringArray(R.array.calendarColorArray);
        random = new SecureRandom();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Converts density-independent pixels using the screen's metrics; at a density of 2.0, 10 dp
     * gives 20 px.
     */
    public float dpToPixel(float dp) {
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mContext.getResources().getDisplayMetrics()));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ModelSortedEvents sortedEventsListItem = sortedEventsList.get(position);
        String formatDate = sortedEventsListItem.getDate();
        String day, date;
        // Both values come from the same yyyy-MM-dd string: "dd" gives the two-digit day of the
        // month and "EEE" gives the short weekday name, which is shown upper-cased.
        date = CommonFunctions.getDateFromDiffFormat(formatDate, "yyyy-MM-dd", "dd");
        day = CommonFunctions.getDateFromDiffFormat(formatDate, "yyyy-MM-dd", "EEE");
        holder.displayDay.setText(day.toUpperCase());
        holder.displayDate.setText(date);
        // A recycled holder still carries the event views of its previous item
        holder.eventsLayout.removeAllViews();
        // A day with a null or empty event list shows only its date and weekday.
        if (sortedEventsListItem.getCalenderEventsArrayList() != null && sortedEventsListItem.getCalenderEventsArrayList().size() > 0) {
            for (int i = 0; i < sortedEventsListItem.getCalenderEventsArrayList().size(); i++) {
                String colorHex;
                // Chosen afresh on every bind, so an event may change colour when its row scrolls
                // back into view.
                int randomNumber = random.nextInt(3);
                AppCompatTextView eventName = new AppCompatTextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 10 dp sets the label's inner padding, and half of it sets each outer margin.
                int dpInPixel = (int) dpToPixel(10);
                params.setMargins(dpInPixel / 2, dpInPixel / 2, dpInPixel / 2, dpInPixel / 2);
                eventName.setLayoutParams(params);
                eventName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                eventName.setPadding(dpInPixel, dpInPixel, dpInPixel, dpInPixel);
                eventName.setText(sortedEventsListItem.getCalenderEventsArrayList().get(i).getTitle());
                colorHex = colorHexArray[randomNumber];
                // All three gradient stops get the same colour, so the fill is solid, with a
                // transparent 1 px stroke and 25 px corners.
                eventName.setBackgroundDrawable(new SomeDrawable(Color.parseColor(colorHex), Color.parseColor(colorHex),
                        Color.parseColor(colorHex), 1, Color.TRANSPARENT, 25f));
                eventName.setTextColor(Color.WHITE);
                // The event's index within its day becomes the view id, which the click handler
                // reads back.
                eventName.setId(i);
                eventName.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The position is read when the tap happens, not at bind time, so it stays
                        // correct after rows move.
                        int index = holder.getAdapterPosition();
                        int id = view.getId();
                        mListener.onItemClick(index, id);
                    }
                });
                holder.eventsLayout.addView(eventName);
            }
        }
    }

    @Override
    public int getItemCount() {
        return sortedEventsList.size();
    }

    /**
     * The type My view holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The date and day labels.
         */
        public AppCompatTextView displayDate, displayDay;
        /**
         * The Events layout.
         */
        public LinearLayout eventsLayout;

        /**
         * Instantiates a new My view holder.
         *
         * @param view the view
         */
        public MyViewHolder(final View view) {
            super(view);
            displayDay = view.findViewById(R.id.displayDay);
            displayDate = view.findViewById(R.id.displayDate);
            eventsLayout = view.findViewById(R.id.eventsLayout);
        }
    }

    /**
     * @param clicklistner on the recyclerview item click listener
     */
    public void setClickListener(OnItemClickListener clicklistner) {
        this.mListener = clicklistner;
    }


    /**
     * Interface for item click
     */
    public interface OnItemClickListener {
        /**
         * On item click on recycler view.
         *
         * @param position the position
         */
        void onItemClick(int position, int id);
    }


    /**
     * A rounded rectangle filled with a bottom-to-top gradient of three colours and outlined by a
     * stroke.
     */
    public class SomeDrawable extends GradientDrawable {

        public SomeDrawable(
                int color_start,
                int color_progress,
                int color_end,
                int strokeWidth,
                int strokeColor,
                float cornerRadius) {

            super(Orientation.BOTTOM_TOP,
                    new int[]{color_start, color_progress, color_end}
            );

            setStroke(strokeWidth, strokeColor);
            setShape(RECTANGLE);
            setCornerRadius(cornerRadius);

        }
    }
}
