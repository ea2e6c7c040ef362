/*
 * Shows the score of a manager evaluation that was just submitted, using intent extras on the
 * shared assessment result layout. It hides the loader, the details block and the retake and
 * review buttons, then shows either the pass panel or the fail panel. The back key and the bottom
 * button both end in onBackPressed, which sets the static flag before the screen closes.
 */
package com.zennenor.eshiksha.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.utils.StaticValues;

/**
 * Result of a manager evaluation that was just submitted (extras from ActitvityManagerEvalAssessment), on the
 * assessment result layout. Leaving it sets BacktoTeamList, so the team member's screen closes as well and the
 * manager is back on the team list.
 */
public class AssessmentManagerResultActivity extends ActivityBase {

    /**
     * Only this class's code sets the flag, and it only ever sets it to true; resetting it is left
     * to whatever reads it.
     */
    public static boolean BacktoTeamList = false;

    @Override
    public void onBackPressed() {
        // Set before finish() so that the flag is already true when this screen goes away; the
        // bottom button also comes through here.
        BacktoTeamList = true;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_result);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((AppCompatTextView) findViewById(R.id.textTitle)).setText(getResources().getString(R.string.y_score));

        String assessmentResult = getIntent().getStringExtra("assessmentResult");
        // A missing extra gives 0. Marks are a float and the total is an int.
        float marksObtained = getIntent().getFloatExtra("marksObtained", 0);
        int totalMarks = getIntent().getIntExtra("totalMarks", 0);
        // The percentage is shown rounded with Math.round, so 66.5 displays as 67. The marks keep
        // their float form, so 7 displays as "7.0".
        float percentage = getIntent().getFloatExtra("percentage", 0);

        ((ProgressBar) findViewById(R.id.progressBar)).setVisibility(View.GONE);
        ((RelativeLayout) findViewById(R.id.layout_ass_details)).setVisibility(View.GONE);
        findViewById(R.id.buttonRetake).setVisibility(View.GONE);
        findViewById(R.id.buttonReviewAnswer).setVisibility(View.GONE);
        LinearLayout passLayout = findViewById(R.id.passLayout);
        LinearLayout failLayout = findViewById(R.id.failLayout);
        // The literal is the receiver, so a missing (null) extra is handled. The match ignores
        // case, and any value other than "passed" shows the fail panel.
        if ("passed".equalsIgnoreCase(assessmentResult)) {
            passLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
            ((AppCompatTextView) findViewById(R.id.passResultText)).setText(R.string.assessment_cleared);
        } else {
            passLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
            ((AppCompatTextView) findViewById(R.id.failResultText)).setText(R.string.assessment_fail_result);
        }
        ((AppCompatTextView) findViewById(R.id.obtainedMarks)).setText("" + marksObtained);
        ((AppCompatTextView) findViewById(R.id.totalMarks)).setText(String.valueOf(totalMarks));
        ((AppCompatTextView) findViewById(R.id.percentage)).setText(String.valueOf(Math.round(percentage)));

        // The layout's back-to-course button is relabelled and routed through onBackPressed, so it
        // sets the flag too.
        AppCompatButton buttonBack = findViewById(R.id.buttonBackToCourse);
        buttonBack.setText(R.string.back);
        buttonBack.setOnClickListener(view -> onBackPressed());
    }
}
