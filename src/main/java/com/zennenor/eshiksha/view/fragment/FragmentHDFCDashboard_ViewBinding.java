/*
 * Attaches nine dashboard views to FragmentHDFCDashboard's fields and later releases them. The
 * constructor keeps the target and performs one lookup per field. unbind clears the target and
 * nulls the same nine fields, and it throws if called a second time.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

/**
 * Binds the dashboard views onto the fields of FragmentHDFCDashboard; each id must exist in the
 * inflated layout or Utils.findRequiredViewAsType reports the quoted field.
 */
public class FragmentHDFCDashboard_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null signals that the bindings are cleared.
   */
  private FragmentHDFCDashboard target;

  public FragmentHDFCDashboard_ViewBinding(FragmentHDFCDashboard target, View source) {
    this.target = target;

    target.textDayWishing = Utils.findRequiredViewAsType(source, R.id.textDayWishes, "field 'textDayWishing'", AppCompatTextView.class);
    // The layout id is spelled textUserNAme, and ids are matched exactly, so renaming it in the
    // layout breaks this lookup.
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.textUserNAme, "field 'textUserName'", AppCompatTextView.class);
    target.recyclerLeaderboard = Utils.findRequiredViewAsType(source, R.id.recyclerHDFCLeaderboard, "field 'recyclerLeaderboard'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbarLeaderboard, "field 'progressBar'", ProgressBar.class);
    target.textNoLeaderboardData = Utils.findRequiredViewAsType(source, R.id.textNoLeaderboardData, "field 'textNoLeaderboardData'", AppCompatTextView.class);
    target.cardLearningPath = Utils.findRequiredViewAsType(source, R.id.cardLearningPath, "field 'cardLearningPath'", CardView.class);
    target.cardAlternativeLearning = Utils.findRequiredViewAsType(source, R.id.cardAlternativeLearning, "field 'cardAlternativeLearning'", CardView.class);
    target.cardOpinionPoll = Utils.findRequiredViewAsType(source, R.id.cardOpinionPoll, "field 'cardOpinionPoll'", CardView.class);
    // The id is cardCatelogue while the field is cardCatalogue; both spellings must stay as they
    // are for the lookup to succeed.
    target.cardCatalogue = Utils.findRequiredViewAsType(source, R.id.cardCatelogue, "field 'cardCatalogue'", CardView.class);
  }

  @Override
  public void unbind() {
    FragmentHDFCDashboard target = this.target;
    // A repeated unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the old view hierarchy; this must cover
    // each field the constructor set.
    target.textDayWishing = null;
    target.textUserName = null;
    target.recyclerLeaderboard = null;
    target.progressBar = null;
    target.textNoLeaderboardData = null;
    target.cardLearningPath = null;
    target.cardAlternativeLearning = null;
    target.cardOpinionPoll = null;
    target.cardCatalogue = null;
  }
}
