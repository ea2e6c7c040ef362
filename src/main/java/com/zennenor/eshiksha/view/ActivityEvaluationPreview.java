/*
 * Fills a read-only summary screen from a serialized evaluation preview and an optional presence
 * text, both read from the launching intent, and lists the preview's question-and-answer rows in a
 * vertical RecyclerView. It can also write the same content to a timestamped PDF and hand that
 * file to a viewer app. onCreate must bind the views before any field is touched, and it reads the
 * intent extras before the header fill, setAdapter and setOnClickListeners, because all three
 * depend on evaluationPreview. An export click either asks for a storage permission, and
 * onRequestPermissionsResult resumes at savepdf when request code 1000 comes back granted, or it
 * calls savepdf at once. savepdf then calls openPDFFile with the path it wrote.
 */
package com.zennenor.eshiksha.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterPreviewEvaluation;
import com.zennenor.eshiksha.model.ModelEvaluationPreview;
import com.zennenor.eshiksha.model.ModelPreviewQnA;
import com.zennenor.eshiksha.utils.StaticValues;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;

import com.lowagie.text.pdf.PdfWriter;

/**
 * Shows a read-only preview of a finished evaluation, passed in as "previewData", and can export
 * it to a PDF in the app's external Documents folder. Cancel and back both go to the dashboard
 * and finish this screen.
 */
public class ActivityEvaluationPreview extends ActivityBase {

    private static final String TAG = "ActivityEvaluationPreview";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerPreviewEval)
    RecyclerView recyclerView;
    @BindView(R.id.btnExportToPdf)
    AppCompatButton buttonExportToPDF;
    @BindView(R.id.btnCancelPreview)
    AppCompatButton buttonCancelPreview;

    @BindView(R.id.autherName)
    AppCompatTextView textAuthName;
    @BindView(R.id.storeName)
    AppCompatTextView textStoreName;
    @BindView(R.id.evalDate)
    AppCompatTextView textEvalDate;
    @BindView(R.id.totalScore)
    AppCompatTextView textTotalScore;
    @BindView(R.id.obtainedMarks)
    AppCompatTextView textObtainedMarks;
    @BindView(R.id.extremeViolationCount)
    AppCompatTextView extremeViolationCount;
    @BindView(R.id.starRating)
    AppCompatTextView starRating;

    @BindView(R.id.auditInPresenseOf)
    AppCompatTextView auditInPresenseOf;
    @BindView(R.id.auditType)
    AppCompatTextView auditType;

    /**
     * Set once in onCreate from the "previewData" extra and stays null when the intent lacks it.
     * The header fields, setAdapter and savepdf all read it.
     */
    private ModelEvaluationPreview evaluationPreview;
    /**
     * The question rows shown on screen; savepdf walks this list by index and numbers the
     * questions from 1.
     */
    private List<ModelPreviewQnA> modelPreviewQnAList;
    private DividerItemDecoration itemDecorator;
    private AdapterPreviewEvaluation adapterPreviewEvaluation;

    /**
     * Reassigned on every export click from the API level, and used as the single permission both
     * checked and requested.
     */
    String permission;
    /**
     * Starts as an empty string and is replaced by the "auditDoneInPresence" extra, which is null
     * when that extra is absent. It is shown on screen and also written into the PDF header.
     */
    private String textDoneInPresence = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_preview);
        // With FLAG_SECURE set, the window content is kept out of screenshots and off non-secure
        // displays.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Binding must come before any use of the annotated view fields, which are null until this
        // call.
        ButterKnife.bind(this);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, and this catch keeps a missing action bar from
        // stopping the rest of setup.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {
        }

        try {
            Intent intent = getIntent();
            if (intent != null) {
                // A value of another type throws ClassCastException here; the catch below then
                // skips the whole header fill.
                evaluationPreview = (ModelEvaluationPreview) intent.getSerializableExtra("previewData");
                textDoneInPresence = intent.getStringExtra("auditDoneInPresence");
            }
            /*setting data to objects on the UI*/
            textAuthName.setText(evaluationPreview.getAuthName());
            textStoreName.setText(evaluationPreview.getStoreName());
            textEvalDate.setText(evaluationPreview.getEvalDate());
            auditInPresenseOf.setText(textDoneInPresence);
            auditType.setText(evaluationPreview.getAuditType());
            textObtainedMarks.setText(evaluationPreview.getMarksObtained());
            textTotalScore.setText(evaluationPreview.getTotalMarks());
            // Example: a star rating of 4 is shown as "4 Star".
            starRating.setText(evaluationPreview.getStarRating()+" Star");
            // setText with a bare int looks up a string resource, so the count is turned into text
            // first.
            extremeViolationCount.setText(String.valueOf(evaluationPreview.getCountOfExtremeViolation()));
        } catch (Exception ignored) {
        }
        // These calls sit outside the try, so they run even when the header fill failed.
        setAdapter();
        setOnClickListeners();
    }

    /**
     * Hands the preview's question list to AdapterPreviewEvaluation and shows it under a vertical,
     * non-reversed LinearLayoutManager.
     */
    private void setAdapter() {
        /*get question data from ModelEvaluationPreview class and set it to list*/
        modelPreviewQnAList = evaluationPreview.getPreviewQnAList();
        //setting devider
        itemDecorator = new DividerItemDecoration(ActivityEvaluationPreview.this, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(ActivityEvaluationPreview.this, R.drawable.divider));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        adapterPreviewEvaluation = new AdapterPreviewEvaluation(modelPreviewQnAList);
        // The layout manager is attached before the adapter, so rows can be laid out as soon as
        // the adapter is set.
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapterPreviewEvaluation);

    }

    private void setOnClickListeners() {
        buttonCancelPreview.setOnClickListener(v -> navigateToHome());
        buttonExportToPDF.setOnClickListener(v -> {
            // The permission checked depends on the running API level: READ_MEDIA_IMAGES from
            // TIRAMISU on, and WRITE_EXTERNAL_STORAGE below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = Manifest.permission.READ_MEDIA_IMAGES;
            } else {
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                // 1000 is the request code that onRequestPermissionsResult matches. On this path
                // no file is written until that callback reports a grant.
                ActivityCompat.requestPermissions(this, new String[]{permission},
                        1000);
            } else {
                savepdf();
            }
        });
    }

    /**
     * Starts the dashboard and then finishes this screen, so the screen is not left on the back
     * stack.
     */
    private void navigateToHome() {
        startActivity(new Intent(ActivityEvaluationPreview.this, UjjivanDashboardActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigateToHome();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only request code 1000 is handled. grantResults can be empty when the request is
        // interrupted, so its length is checked before it is indexed. A denial leaves the screen
        // unchanged and shows no message.
        switch (requestCode) {
            case 1000:
                if ((grantResults.length > 0) && ((grantResults[0] == PackageManager.PERMISSION_GRANTED))) {
                    savepdf();
                }
        }
    }

    /**
     * Builds the PDF with the com.lowagie iText API: a bold 15-point header block, one bold
     * 12-point paragraph for each question, and a bold 15-point result block. The file is then
     * opened in a viewer.
     */
    private void savepdf() {
        Document doc = new Document();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        // The stamp has the form yyyyMMdd_HHmmss, so the file is named like
        // <stamp>_Evaluation.pdf. Exports made in different seconds get distinct files, while two
        // exports in the same second write to the same name.
        String timeStamp = dateFormat.format(System.currentTimeMillis());
        // The file goes in the app's own external Documents folder, which scoped storage leaves
        // writable. This path must be covered by the FileProvider paths, or openPDFFile cannot
        // share it.
        String storagePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + timeStamp +
                "_" + "Evaluation" + ".pdf";
        Font fontMessage = new Font(Font.TIMES_ROMAN, 12, Font.BOLD);
        Font fontTitle = new Font(Font.TIMES_ROMAN, 15, Font.BOLD);
        try {
            // getInstance ties the writer to doc and to the output stream. It has to run before
            // doc.open, or content added afterwards would not reach the file.
            PdfWriter.getInstance(doc, new FileOutputStream(storagePath));
            doc.open();
            String strMessage = "Author's Name: " + evaluationPreview.getAuthName() + "\n" + getResources().getString(R.string.title_audit_in_presence_of) + " " + textDoneInPresence + "\nStore Name: " + evaluationPreview.getStoreName() + "\nAudit Type: " + evaluationPreview.getAuditType() + "\nStart Date: " + evaluationPreview.getEvalDate() + "\n\n\n";
            doc.add(new Paragraph(strMessage, fontTitle));
            // Numbering uses i + 1, so the first question prints as "Que: 1.".
            for (int i = 0; i < modelPreviewQnAList.size(); i++) {
                String actualAnswer = "";
                // A question whose type equals "Subjective" in any letter case prints its
                // free-text answer; every other type prints its given answer.
                if (modelPreviewQnAList.get(i).getQuestionType().equalsIgnoreCase("Subjective")) {
                    actualAnswer = modelPreviewQnAList.get(i).getSubjectiveAnswer();
                } else {
                    actualAnswer = modelPreviewQnAList.get(i).getGivenAnswer();
                }
                String answerReview = modelPreviewQnAList.get(i).getAnswerReview();
                String strQuestion = "Que: " + (i + 1) + ". " + modelPreviewQnAList.get(i).getQuestionText() + "\nAnswer: " + actualAnswer + "\nReview: " + answerReview + "\n\n\n";
                Paragraph paragraph = new Paragraph(strQuestion, fontMessage);
                doc.add(paragraph);
            }
            String finalResult = getResources().getString(R.string.title_eval_result) + "\n" + getResources().getString(R.string.title_obtained) + " " + evaluationPreview.getMarksObtained() + "\n" + getResources().getString(R.string.title_total_score) + " " + evaluationPreview.getTotalMarks() + " \n" + getResources().getString(R.string.title_star_rating) + " " + evaluationPreview.getStarRating() + " Star\n" + getResources().getString(R.string.title_extreme_violation_count) + " " + evaluationPreview.getCountOfExtremeViolation();
            Paragraph paragraphFinalRes = new Paragraph(finalResult, fontTitle);
            doc.add(paragraphFinalRes);
            // close finishes and flushes the PDF. The viewer is opened only after this, so it sees
            // the complete file.
            doc.close();
            openPDFFile(storagePath);
        } catch (Exception e) {
            // Any failure while writing, including a null preview or a null list, ends here as a
            // short toast that shows the exception message.
            Toast.makeText(this, "This is Error msg : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Wraps the path in a content URI from the "com.zennenor.eshiksha.fileprovider" authority and
     * asks an app that handles ACTION_VIEW to show it.
     */
    public void openPDFFile(String filePath) {
        try {
            Uri uri = FileProvider.getUriForFile(ActivityEvaluationPreview.this, "com.zennenor.eshiksha.fileprovider", new File(filePath));
            Intent pdfViewIntent = new Intent(Intent.ACTION_VIEW);
            pdfViewIntent.setData(uri);
            // Grants the receiving app temporary read access to the content URI; without this
            // grant the viewer could not open the file.
            pdfViewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // When no app can handle the intent, startActivity throws ActivityNotFoundException,
            // which the catch drops without any message.
            startActivity(pdfViewIntent);
        } catch (Exception ignored) {
        }
    }
}
