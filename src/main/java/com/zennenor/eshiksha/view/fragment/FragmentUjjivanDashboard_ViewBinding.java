/*
 * Wires the dashboard fragment's views. The constructor looks up 50 views by id in the inflated
 * layout, casts each to the type its field expects and assigns it to the fragment. unbind nulls
 * those same 50 fields so the fragment keeps no views after its layout is released. The
 * constructor must run on the UI thread after the layout is inflated and before the fragment
 * touches any of these fields. unbind may run only once per instance.
 */
package com.zennenor.eshiksha.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentUjjivanDashboard_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null target marks that the bindings
   * were cleared.
   */
  private FragmentUjjivanDashboard target;

  /**
   * Every lookup is required: if an id is absent from source, or the view there is not of the
   * field's type, construction stops with an exception whose message includes the quoted field
   * label. Fields assigned before that point stay set.
   */
  @UiThread
  public FragmentUjjivanDashboard_ViewBinding(FragmentUjjivanDashboard target, View source) {
    this.target = target;

    // Field and id names differ here: the leaderboard list and its progress bar come from
    // recyclerHDFCLeaderboard and progressbarLeaderboard, so a layout search must use the id, not
    // the field name.
    target.recyclerLeaderboard = Utils.findRequiredViewAsType(source, R.id.recyclerHDFCLeaderboard, "field 'recyclerLeaderboard'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbarLeaderboard, "field 'progressBar'", ProgressBar.class);
    target.textNoLeaderboardData = Utils.findRequiredViewAsType(source, R.id.textNoLeaderboardData, "field 'textNoLeaderboardData'", AppCompatTextView.class);
    // cardMyCourses and cardMyProgress are typed LinearLayout, not CardView, so the layout
    // elements with these ids must be LinearLayout or a subclass.
    target.cardMyCourses = Utils.findRequiredViewAsType(source, R.id.cardMyCourses, "field 'cardMyCourses'", LinearLayout.class);
    target.cardMyProgress = Utils.findRequiredViewAsType(source, R.id.cardMyProgress, "field 'cardMyProgress'", LinearLayout.class);
    target.menuToDo = Utils.findRequiredViewAsType(source, R.id.layout_to_do, "field 'menuToDo'", RelativeLayout.class);
    target.leaderboardTextLayout = Utils.findRequiredViewAsType(source, R.id.leaderboard_text_layout, "field 'leaderboardTextLayout'", RelativeLayout.class);
    target.titleTodoList = Utils.findRequiredViewAsType(source, R.id.titleTodoList, "field 'titleTodoList'", AppCompatTextView.class);
    target.menuExplore = Utils.findRequiredViewAsType(source, R.id.layout_explore, "field 'menuExplore'", RelativeLayout.class);
    // layout_ilt and layout_help are RelativeLayouts from ids layout_ilt and layout_help, while
    // layoutILT and layoutHelp further down are separate LinearLayout fields from ids layoutILT
    // and layoutHelp; the pairs differ only in case and underscores, so check which one is meant
    // before changing either.
    target.layout_ilt = Utils.findRequiredViewAsType(source, R.id.layout_ilt, "field 'layout_ilt'", RelativeLayout.class);
    target.layout_help = Utils.findRequiredViewAsType(source, R.id.layout_help, "field 'layout_help'", RelativeLayout.class);
    target.menuKnowledgeCafe = Utils.findRequiredViewAsType(source, R.id.layout_knowledge_cafe, "field 'menuKnowledgeCafe'", RelativeLayout.class);
    // The id textLeaderProfilePic points at a CircleImageView, not a text view, and it is the only
    // view here typed from that image library.
    target.userLeaderProfilePic = Utils.findRequiredViewAsType(source, R.id.textLeaderProfilePic, "field 'userLeaderProfilePic'", CircleImageView.class);
    // Rank, name and points for the user's leaderboard row come from ids textMyRank,
    // textLeaderName and textPointsEarned.
    target.userLeaderRank = Utils.findRequiredViewAsType(source, R.id.textMyRank, "field 'userLeaderRank'", AppCompatTextView.class);
    target.userLeaderName = Utils.findRequiredViewAsType(source, R.id.textLeaderName, "field 'userLeaderName'", AppCompatTextView.class);
    target.userLeaderPointsEarned = Utils.findRequiredViewAsType(source, R.id.textPointsEarned, "field 'userLeaderPointsEarned'", AppCompatTextView.class);
    target.textViewAllLeaders = Utils.findRequiredViewAsType(source, R.id.text_view_all_leaders, "field 'textViewAllLeaders'", AppCompatTextView.class);
    target.layoutILT = Utils.findRequiredViewAsType(source, R.id.layoutILT, "field 'layoutILT'", LinearLayout.class);
    target.layoutHRSaathi = Utils.findRequiredViewAsType(source, R.id.layout_HR_saathi, "field 'layoutHRSaathi'", LinearLayout.class);
    target.layoutSurvey = Utils.findRequiredViewAsType(source, R.id.layout_survey, "field 'layoutSurvey'", RelativeLayout.class);
    target.layoutHelp = Utils.findRequiredViewAsType(source, R.id.layoutHelp, "field 'layoutHelp'", LinearLayout.class);
    target.middle_layout = Utils.findRequiredViewAsType(source, R.id.middle_layout, "field 'middle_layout'", LinearLayout.class);
    target.footer_layout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footer_layout'", LinearLayout.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.top_layout_cspl = Utils.findRequiredViewAsType(source, R.id.top_layout_cspl, "field 'top_layout_cspl'", LinearLayout.class);
    target.cardContinueLearning = Utils.findRequiredViewAsType(source, R.id.card_continue_learning, "field 'cardContinueLearning'", CardView.class);
    // card_footer is a CardView but card_footer_cspl on the next line is a LinearLayout, so the
    // two footers cannot be handled through one CardView reference.
    target.card_footer = Utils.findRequiredViewAsType(source, R.id.card_footer, "field 'card_footer'", CardView.class);
    target.card_footer_cspl = Utils.findRequiredViewAsType(source, R.id.card_footer_cspl, "field 'card_footer_cspl'", LinearLayout.class);
    target.LCPTCPDetailsLayout = Utils.findRequiredViewAsType(source, R.id.LCPTCPDetailsLayout, "field 'LCPTCPDetailsLayout'", LinearLayout.class);
    target.cardSurvey = Utils.findRequiredViewAsType(source, R.id.card_survey, "field 'cardSurvey'", CardView.class);
    target.cardCalender = Utils.findRequiredViewAsType(source, R.id.card_calender, "field 'cardCalender'", CardView.class);
    target.cardTeam = Utils.findRequiredViewAsType(source, R.id.card_my_team, "field 'cardTeam'", CardView.class);
    // The generic name recyclerView maps to the id recyclerviewimages, separate from the
    // recyclerLeaderboard list bound above.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerviewimages, "field 'recyclerView'", RecyclerView.class);
    target.leaderboard_back = Utils.findRequiredViewAsType(source, R.id.leaderboard_back, "field 'leaderboard_back'", RelativeLayout.class);
    target.pictureLayout = Utils.findRequiredViewAsType(source, R.id.pictureLayout, "field 'pictureLayout'", RelativeLayout.class);
    target.profab_layout = Utils.findRequiredViewAsType(source, R.id.profab_layout, "field 'profab_layout'", RelativeLayout.class);
    target.titleKnowledgeCafe = Utils.findRequiredViewAsType(source, R.id.titleKnowledgeCafe, "field 'titleKnowledgeCafe'", AppCompatTextView.class);
    target.LCPDescription = Utils.findRequiredViewAsType(source, R.id.LCPDescription, "field 'LCPDescription'", AppCompatTextView.class);
    target.LCPdescriptionPoints = Utils.findRequiredViewAsType(source, R.id.LCPdescriptionPoints, "field 'LCPdescriptionPoints'", AppCompatTextView.class);
    target.TCPDescription = Utils.findRequiredViewAsType(source, R.id.TCPDescription, "field 'TCPDescription'", AppCompatTextView.class);
    target.TCPdescriptionPoints = Utils.findRequiredViewAsType(source, R.id.TCPdescriptionPoints, "field 'TCPdescriptionPoints'", AppCompatTextView.class);
    target.viewall_lcp = Utils.findRequiredViewAsType(source, R.id.viewall_lcp, "field 'viewall_lcp'", AppCompatTextView.class);
    target.viewall_tcp = Utils.findRequiredViewAsType(source, R.id.viewall_tcp, "field 'viewall_tcp'", AppCompatTextView.class);
    target.TeamCsplLayout = Utils.findRequiredViewAsType(source, R.id.TeamCsplLayout, "field 'TeamCsplLayout'", RelativeLayout.class);
    target.cardTeamCspl = Utils.findRequiredViewAsType(source, R.id.card_my_team_cspl, "field 'cardTeamCspl'", CardView.class);
    target.menuToDo_cspl = Utils.findRequiredViewAsType(source, R.id.layout_to_do_cspl, "field 'menuToDo_cspl'", RelativeLayout.class);
    target.menuKnowledgeCafe_cspl = Utils.findRequiredViewAsType(source, R.id.layout_knowledge_cafe_cspl, "field 'menuKnowledgeCafe_cspl'", RelativeLayout.class);
    // setting_cspl reads the id layout_hr_sarathi_cspl, another field whose name does not match
    // its id.
    target.setting_cspl = Utils.findRequiredViewAsType(source, R.id.layout_hr_sarathi_cspl, "field 'setting_cspl'", RelativeLayout.class);
    target.menuExplore_cspl = Utils.findRequiredViewAsType(source, R.id.layout_explore_cspl, "field 'menuExplore_cspl'", RelativeLayout.class);
    target.menuCourses = Utils.findRequiredViewAsType(source, R.id.menuCourses, "field 'menuCourses'", AppCompatImageView.class);
  }

  /**
   * May be called at most once; afterwards the fragment's view fields read as null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentUjjivanDashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeat call is rejected even if a later line
    // here failed.
    this.target = null;

    // Nulls the same 50 fields in the order the constructor assigned them; a field added to the
    // constructor must be added here too, or the fragment keeps that view reachable after unbind.
    target.recyclerLeaderboard = null;
    target.progressBar = null;
    target.textNoLeaderboardData = null;
    target.cardMyCourses = null;
    target.cardMyProgress = null;
    target.menuToDo = null;
    target.leaderboardTextLayout = null;
    target.titleTodoList = null;
    target.menuExplore = null;
    target.layout_ilt = null;
    target.layout_help = null;
    target.menuKnowledgeCafe = null;
    target.userLeaderProfilePic = null;
    target.userLeaderRank = null;
    target.userLeaderName = null;
    target.userLeaderPointsEarned = null;
    target.textViewAllLeaders = null;
    target.layoutILT = null;
    target.layoutHRSaathi = null;
    target.layoutSurvey = null;
    target.layoutHelp = null;
    target.middle_layout = null;
    target.footer_layout = null;
    target.top_layout = null;
    target.top_layout_cspl = null;
    target.cardContinueLearning = null;
    target.card_footer = null;
    target.card_footer_cspl = null;
    target.LCPTCPDetailsLayout = null;
    target.cardSurvey = null;
    target.cardCalender = null;
    target.cardTeam = null;
    target.recyclerView = null;
    target.leaderboard_back = null;
    target.pictureLayout = null;
    target.profab_layout = null;
    target.titleKnowledgeCafe = null;
    target.LCPDescription = null;
    target.LCPdescriptionPoints = null;
    target.TCPDescription = null;
    target.TCPdescriptionPoints = null;
    target.viewall_lcp = null;
    target.viewall_tcp = null;
    target.TeamCsplLayout = null;
    target.cardTeamCspl = null;
    target.menuToDo_cspl = null;
    target.menuKnowledgeCafe_cspl = null;
    target.setting_cspl = null;
    target.menuExplore_cspl = null;
    target.menuCourses = null;
  }
}
