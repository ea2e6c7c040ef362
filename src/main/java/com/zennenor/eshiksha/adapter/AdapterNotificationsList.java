/*
 * Renders notifications as rows with an icon chosen from the notification type and message text
 * coloured by read state. getView inflates a fresh row each time, sets the message, maps the type
 * case-insensitively to one of five icons, then picks the text colour.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelNotification;

import java.util.List;

public class AdapterNotificationsList extends BaseAdapter {
    private Context mContext;
    private List<ModelNotification> notificationList;
    private LayoutInflater inflater;

    public AdapterNotificationsList(Context mContext, List<ModelNotification> notificationList){
        this.mContext = mContext;
        this.notificationList = notificationList;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return notificationList.size();
    }

    @Override
    public Object getItem(int position) {
        return notificationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay tied to an entry only while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; the recycled view passed in is overwritten, not
        // reused.
        convertView = inflater.inflate(R.layout.item_notification,viewGroup,false);
        AppCompatImageView mNotificationTypeIcon = convertView.findViewById(R.id.notificationTypeIcon);
        AppCompatTextView mNotificationMessage = convertView.findViewById(R.id.notificationMessage);
        ModelNotification notification = notificationList.get(position);
        mNotificationMessage.setText(notification.getMessage());
        // Course and wallfeed share the course icon, Survey and Assessment share the survey icon,
        // and only Enrollment1 (in any case) gets notification_ilt_icon; any other type, e.g.
        // Webinar, falls through to the eLearning icon.
        if (notification.getType().equalsIgnoreCase("Course") || notification.getType().equalsIgnoreCase("wallfeed")){
            mNotificationTypeIcon.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.notification_course_icon));
        }else if (notification.getType().equalsIgnoreCase("Quiz")){
            mNotificationTypeIcon.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.notification_quiz_icon));
        }else if (notification.getType().equalsIgnoreCase("Survey") || notification.getType().equalsIgnoreCase("Assessment")){
            mNotificationTypeIcon.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.notification_survey_icon));
        }else if (notification.getType().equalsIgnoreCase("Enrollment1")){
            mNotificationTypeIcon.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.notification_ilt_icon));
        }else{
            mNotificationTypeIcon.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_elearning_type));
        }
        // Read notifications use colorAccent and unread ones colorPrimaryDark, so the colour alone
        // marks read state.
        if (notification.isRead()){
            mNotificationMessage.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
        }else {
            mNotificationMessage.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimaryDark));
        }
        return convertView;
    }

}
