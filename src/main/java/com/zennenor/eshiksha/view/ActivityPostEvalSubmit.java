/*
 * Screen shown after an evaluation is submitted, offering a preview of it or a way out. onCreate
 * reads the evaluation preview and the "auditDoneInPresence" value from the launching intent and
 * then wires the two buttons. Preview forwards both values under the same extra keys to
 * ActivityEvaluationPreview, and close opens the dashboard and finishes this screen.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelEvaluationPreview;
import com.zennenor.eshiksha.utils.StaticValues;

// ActivityPostEvalSubmit activity to perform operations.
public class ActivityPostEvalSubmit extends ActivityBase {
  private static final String TAG = "ActivityPostEvalSubmit";

  @BindView(R.id.button_preview_eval) AppCompatButton btnPreviewEval;
  @BindView(R.id.button_close_eval) AppCompatButton btnCloseEval;

  /**
   * Deserialized from the "previewData" extra; stays null if the extra is missing, has another
   * type or cannot be read, and is then forwarded as null.
   */
  private ModelEvaluationPreview evaluationPreview;
  private String auditDoneInPresence = "";

  private void setClickListeners() {
    btnPreviewEval.setOnClickListener(view -> {
      // The extras are passed on under the keys this screen read them with, so the preview screen
      // receives exactly what this one got.
      Intent intent = new Intent(ActivityPostEvalSubmit.this, ActivityEvaluationPreview.class);
      intent.putExtra("previewData", evaluationPreview);
      intent.putExtra("auditDoneInPresence", auditDoneInPresence);
      startActivity(intent);
    });

    btnCloseEval.setOnClickListener(view -> {
      // finish() removes this screen, so pressing back on the dashboard does not return to it.
      startActivity(new Intent(ActivityPostEvalSubmit.this, UjjivanDashboardActivity.class));
      finish();
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_post_eval_submit);
    if (StaticValues.IS_SCREENSHOT_DISABLED) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
    //attach lib
    ButterKnife.bind(ActivityPostEvalSubmit.this);
    //get received intent data
    try {
      Intent intent = getIntent();
      if (null != intent) {
        evaluationPreview = (ModelEvaluationPreview) intent.getSerializableExtra("previewData");
        // Becomes null, replacing the empty-string default, when the intent lacks this extra.
        auditDoneInPresence = intent.getStringExtra("auditDoneInPresence");
      }
    } catch (Exception ignored) {
    }
    //set click listeners
    setClickListeners();
  }
}
