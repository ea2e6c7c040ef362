/*
 * Finds every bound view of NotificationActivity in a view tree and assigns it to the matching
 * field, then clears those fields again on unbind. ButterKnife.bind(activity) creates it through
 * the one-argument constructor. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws if the id is absent or the view has the wrong class, and names the field in the message.
 * The id-to-field pairs here must match the @BindView annotations in NotificationActivity; for
 * example, R.id.textILT fills textIlt.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    public NotificationActivity_ViewBinding(NotificationActivity target) {
        // The decor view is the root of the activity's whole window, so setContentView must
        // already have run when this is called.
        this(target, target.getWindow().getDecorView());
    }

    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        target.mListNotifications = Utils.findRequiredViewAsType(source, R.id.listNotifications, "field 'mListNotifications'", ListView.class);
        target.mNoNotification = Utils.findRequiredViewAsType(source, R.id.noNotification, "field 'mNoNotification'", AppCompatTextView.class);
        target.progressBarNotification = Utils.findRequiredViewAsType(source, R.id.progressNotification, "field 'progressBarNotification'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.allNotificationLayout = Utils.findRequiredViewAsType(source, R.id.allNotificationLayout, "field 'allNotificationLayout'", RelativeLayout.class);
        target.learnTypeLayout = Utils.findRequiredViewAsType(source, R.id.learnTypeLayout, "field 'learnTypeLayout'", RelativeLayout.class);
        target.surveyTypeLayout = Utils.findRequiredViewAsType(source, R.id.surveyTypeLayout, "field 'surveyTypeLayout'", RelativeLayout.class);
        target.quizTypeLayout = Utils.findRequiredViewAsType(source, R.id.quizTypeLayout, "field 'quizTypeLayout'", RelativeLayout.class);
        target.iltTypeLayout = Utils.findRequiredViewAsType(source, R.id.iltTypeLayout, "field 'iltTypeLayout'", RelativeLayout.class);
        target.allTypeText = Utils.findRequiredViewAsType(source, R.id.allTypeText, "field 'allTypeText'", AppCompatTextView.class);
        target.textLearn = Utils.findRequiredViewAsType(source, R.id.textLearn, "field 'textLearn'", AppCompatTextView.class);
        target.textSurvey = Utils.findRequiredViewAsType(source, R.id.textSurvey, "field 'textSurvey'", AppCompatTextView.class);
        target.textQuiz = Utils.findRequiredViewAsType(source, R.id.textQuiz, "field 'textQuiz'", AppCompatTextView.class);
        target.textIlt = Utils.findRequiredViewAsType(source, R.id.textILT, "field 'textIlt'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListNotifications = null;
        target.mNoNotification = null;
        target.progressBarNotification = null;
        target.toolbar = null;
        target.allNotificationLayout = null;
        target.learnTypeLayout = null;
        target.surveyTypeLayout = null;
        target.quizTypeLayout = null;
        target.iltTypeLayout = null;
        target.allTypeText = null;
        target.textLearn = null;
        target.textSurvey = null;
        target.textQuiz = null;
        target.textIlt = null;
    }
}
