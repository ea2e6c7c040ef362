/*
 * Binds each view field of ActivitySocial to the view with its layout id and clears those fields
 * again on unbind. The constructor looks up every view as required and of a fixed type, and the
 * description string names the field in the error when a view is missing or of the wrong class.
 * unbind nulls the stored target before clearing the fields, so the binder can be used only once.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the activity whose fields it filled; this reference is null after unbind.
 */
public class ActivitySocial_ViewBinding implements Unbinder {
  private ActivitySocial target;

  /**
   * Searches the whole window from its decor view, so it only finds the views after setContentView
   * has inflated the layout.
   */
  public ActivitySocial_ViewBinding(ActivitySocial target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view of another class throws at bind time
   * instead of leaving a null field that fails later.
   */
  public ActivitySocial_ViewBinding(ActivitySocial target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.myActivity = Utils.findRequiredViewAsType(source, R.id.myActivity, "field 'myActivity'", AppCompatTextView.class);
    target.linearactivity = Utils.findRequiredViewAsType(source, R.id.linearactivity, "field 'linearactivity'", LinearLayout.class);
    target.cardNewsUpdate = Utils.findRequiredViewAsType(source, R.id.cardNewsUpdate, "field 'cardNewsUpdate'", CardView.class);
    target.cardMediaLibrary = Utils.findRequiredViewAsType(source, R.id.cardMediaLibrary, "field 'cardMediaLibrary'", CardView.class);
    target.cardInterestingArticle = Utils.findRequiredViewAsType(source, R.id.cardInterestingArticle, "field 'cardInterestingArticle'", CardView.class);
    target.cardQuizCorner = Utils.findRequiredViewAsType(source, R.id.cardQuizCorner, "field 'cardQuizCorner'", CardView.class);
    target.cardSurveySection = Utils.findRequiredViewAsType(source, R.id.cardSurveySection, "field 'cardSurveySection'", CardView.class);
    target.cardOpinionPoll = Utils.findRequiredViewAsType(source, R.id.cardOpinionPoll, "field 'cardOpinionPoll'", CardView.class);
    target.cardPublication = Utils.findRequiredViewAsType(source, R.id.cardPublication, "field 'cardPublication'", CardView.class);
    target.cardCentralLibrary = Utils.findRequiredViewAsType(source, R.id.cardCentralLibrary, "field 'cardCentralLibrary'", CardView.class);
    target.cardPolicyDocuments = Utils.findRequiredViewAsType(source, R.id.cardPolicyDocuments, "field 'cardPolicyDocuments'", CardView.class);
    target.cardOrraEvents = Utils.findRequiredViewAsType(source, R.id.cardOrraEvents, "field 'cardOrraEvents'", CardView.class);
    target.cardNewsUpdateTitle = Utils.findRequiredViewAsType(source, R.id.cardNewsUpdateTitle, "field 'cardNewsUpdateTitle'", AppCompatTextView.class);
    target.meLearningDevLabel = Utils.findRequiredViewAsType(source, R.id.meLearningDevLabel, "field 'meLearningDevLabel'", AppCompatTextView.class);
    target.publicationLabel = Utils.findRequiredViewAsType(source, R.id.publicationLabel, "field 'publicationLabel'", AppCompatTextView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
  }

  /**
   * Clearing target first makes a second call fail at the null check with "Bindings already
   * cleared." Afterwards every view field of the activity is null.
   */
  @Override
  public void unbind() {
    ActivitySocial target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.myActivity = null;
    target.linearactivity = null;
    target.cardNewsUpdate = null;
    target.cardMediaLibrary = null;
    target.cardInterestingArticle = null;
    target.cardQuizCorner = null;
    target.cardSurveySection = null;
    target.cardOpinionPoll = null;
    target.cardPublication = null;
    target.cardCentralLibrary = null;
    target.cardPolicyDocuments = null;
    target.cardOrraEvents = null;
    target.cardNewsUpdateTitle = null;
    target.meLearningDevLabel = null;
    target.publicationLabel = null;
    target.top_layout = null;
    target.bottom_layout = null;
  }
}
