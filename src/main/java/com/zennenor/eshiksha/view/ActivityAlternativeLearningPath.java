/*
 * Presents a menu of learning-path tiles. The gamification, video, radio and webinar tiles open
 * AllCoursesActivity with a search tag, while the opinion poll and media library tiles open their
 * own list screens. ButterKnife.bind fills the tile and toolbar fields through
 * ActivityAlternativeLearningPath_ViewBinding, so it must run before setActionListeners, which
 * would otherwise hit null fields.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.utils.StaticValues;

public class ActivityAlternativeLearningPath extends ActivityBase {
    private static final String TAG = "ActivityAlternativeLearning";
    Toolbar toolbar;
    /**
     * Support action bar taken from the toolbar; it is null until onCreate reaches
     * setSupportActionBar.
     */
    public ActionBar actionbar;
    /**
     * Package-visible so the binding class can assign them.
     */
    RelativeLayout layoutVideo, layoutRadio, layoutWebinar, layoutGamification, layoutOpinionPoll;
    RelativeLayout layoutMediaLibrary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alternative_learning_path);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        //butter-knife
        ButterKnife.bind(this);
        setActionListeners();
        setSupportActionBar(toolbar);
        actionbar = getSupportActionBar();
        // A null action bar is swallowed here, leaving the toolbar without an up arrow.
        try {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Attaches one click handler per tile; four of the tiles share getTagBasedCourses and differ
     * only in the tag string.
     */
    private void setActionListeners() {
        /*Gamification*/


        layoutGamification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getTagBasedCourses("gamification");
            }
        });

        /*Video*/
        layoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getTagBasedCourses("video");
            }
        });


        /*Radio*/
        layoutRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getTagBasedCourses("radio");

            }
        });


        /*Webinar*/
        layoutWebinar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getTagBasedCourses("webinar");
            }
        });


        /*Opinion Poll*/
        layoutOpinionPoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityAlternativeLearningPath.this, OpinionPollListActivity.class);
                startActivity(intent);
            }
        });


        /*Media Library*/
        layoutMediaLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityAlternativeLearningPath.this, MediaLibraryListActivity.class));
            }
        });
    }

    /**
     * Opens AllCoursesActivity with the tag under the search extra and the fixed PageTitle value
     * tagsearch; for the radio tile that gives search=radio.
     */
    private void getTagBasedCourses(String tag) {
        Intent intent = new Intent(ActivityAlternativeLearningPath.this, AllCoursesActivity.class);
        intent.putExtra("search", tag);
        intent.putExtra("PageTitle", "tagsearch");
        startActivity(intent);
    }
}
