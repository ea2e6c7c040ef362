/*
 * Binds one course module's data into the views of a module row and passes taps on its buttons and
 * cards to an OnItemClickListener. The caller builds it with a context, the row's root view and a
 * listener, then calls setDataToHolder for each bind. That call looks up the child views,
 * registers click handlers, and sets icons, completion marks, status text and button states from
 * the module and course models. For SCORM, Document, Video and Audio modules the button state
 * comes from a shared in-progress map in StaticValues and from a local file under the app's
 * Document folder. It then animates whichever card is next in the module's progress and locks the
 * row when the course has expired.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCourseModules;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.MediaFile;
import com.zennenor.eshiksha.utils.StaticValues;

import java.io.File;
import java.net.URLConnection;

/**
 * Extends nothing and keeps a plain View handed in by the caller. The child view fields are filled
 * by initView during each bind, so no field except the constructor arguments may be used before
 * the first setDataToHolder call.
 */
public class ModuleViewHolder {
    /**
     * Used for toasts, drawables, colours and the app files directory. It must stay valid for as
     * long as this holder binds rows or handles taps.
     */
    private Context mContext;
    /**
     * Root of the row layout, and every child is looked up under it by id. If an id is missing,
     * findViewById returns null for that field and the first use of the field throws.
     */
    private View view;
    private TextView description;
    private AppCompatTextView btnLaunch, btnOnlineLaunch, btnDelete, btnPreAssessment, btnAssessment, btnFeedback;
    private AppCompatImageView btnDownload, contentCompleted, preAssCompleted, postAssCompleted, moduleCompleted, feedbackCompleted, btnLock;
    private AppCompatImageView contentImage;
    /**
     * May be null. Every click handler then shows the locked toast instead of calling it, so a row
     * with no listener still reacts to taps.
     */
    private OnItemClickListener mListener;
    private AppCompatTextView downloadProgressText;
    private ProgressBar downloadProgress;
    /**
     * The four download branches in setViewForModule show exactly one of these two: the progress
     * row while the module id is marked as downloading, and the button row otherwise.
     */
    private LinearLayout progressLayut, buttonLayout;
    private ConstraintLayout cardModule;
    private AppCompatTextView scheduleDate;
    private AppCompatTextView scheduleCode;
    private AppCompatTextView scheduleTime;
    private AppCompatTextView venueDetails;
    private LinearLayout scheduleCodeLayout, scheduleDetailsLayout, venueLayout;
    /**
     * Replaced on every bind and read by the click lambdas only when a tap happens. A tap
     * therefore reports the module and position of the latest bind, not the bind that registered
     * the handler.
     */
    private ModelCourseModules modelCourseModule;
    private ModelCourseDetails modelCourseDetails;
    /**
     * Position of this row as given by the caller. It is handed back unchanged with every listener
     * callback.
     */
    private int pos;
    private CardView cardCourseModule, cardPreAssessment, cardPostAssessment, cardFeedback;
    /**
     * The existence check on this path, not just whether it is non-null, decides which animation
     * branch runs through localFileExists.
     */
    private File file;
    private AppCompatTextView titleModule, statusPreAss, statusModule, statusPostAss, statusFeedback;
    /**
     * Background panels that are disabled and greyed when the course has expired. Their click
     * listeners are not set here; taps are handled by the card views.
     */
    RelativeLayout layout_module, layoutPreAss, layoutPostAss, layoutFeedback;

    /**
     * Only stores its arguments and performs no view lookups. The holder cannot bind or handle
     * taps until setDataToHolder has run once.
     */
    public ModuleViewHolder(Context mContext, View view, OnItemClickListener listener) {
        this.mContext = mContext;
        this.view = view;
        this.mListener = listener;
    }

    /**
     * Runs on every bind in a fixed order. Models are stored first, because the click lambdas and
     * setViewForModule read the fields rather than parameters. Views are looked up next, then
     * listeners registered, then state applied.
     */
    public void setDataToHolder(ModelCourseModules modelCourseModule, ModelCourseDetails modelCourseDetails, int pos) {
        this.modelCourseModule = modelCourseModule;
        this.modelCourseDetails = modelCourseDetails;
        this.pos = pos;
        // Cleared so that a file found during a previous bind cannot make localFileExists true for
        // a module whose type never reaches a file branch. Streamed types such as YouTube are one
        // example.
        file = null;
        // Must come before the next two calls, because both use the view fields it assigns.
        // Running either call first would dereference null fields.
        initView();
        // setOnClickListener replaces any earlier handler on the same view, so repeated binds
        // leave exactly one handler per view, not a growing set.
        initClickListener();
        // Any exception inside this call is swallowed by its outer catch. A failed bind leaves the
        // row partly updated instead of crashing.
        setViewForModule();

    }

    /**
     * Eight handlers with one shared guard. The listener must be non-null and the course must not
     * be expired at the moment of the tap. Because expiry is checked at tap time, a course that
     * expires after binding is still refused.
     */
    private void initClickListener() {
        // Launch reports onLaunchItemClick. setViewForModule shows this button only when the
        // content is local or the type is streamed, but the handler itself does not check that.
        btnLaunch.setOnClickListener(v -> {
            if (mListener == null || modelCourseDetails.isCourseExpired()) {
                moduleLockedToast();
            } else {
                mListener.onLaunchItemClick(modelCourseModule, pos);
            }
        });

        // Reports onLineLaunchItemClick when the guard passes. setViewForModule sets this button
        // to GONE in every type branch, so taps here depend on some other code making it visible.
        btnOnlineLaunch.setOnClickListener(v -> {
            if (mListener == null || modelCourseDetails.isCourseExpired()) {
                moduleLockedToast();
            } else {
                mListener.onLineLaunchItemClick(modelCourseModule, pos);
            }
        });

        // The download control is an image view, not a text view, but it uses the same guard. The
        // listener receives the module and position and starts whatever download it owns.
        btnDownload.setOnClickListener(v -> {
            if (mListener == null || modelCourseDetails.isCourseExpired()) {
                moduleLockedToast();
            } else {
                mListener.onDownloadItemClick(modelCourseModule, pos);
            }
        });

        // Delete is shown only in the local-file states of setViewForModule. The listener decides
        // what is removed; this holder only reports the tap.
        btnDelete.setOnClickListener(v -> {
            if (mListener == null || modelCourseDetails.isCourseExpired()) {
                moduleLockedToast();
            } else {
                mListener.onDeleteItemClick(modelCourseModule, pos);
            }
        });

        // Taps are reported on the whole pre-assessment card, not on btnPreAssessment, which
        // setViewForModule only ever hides or leaves untouched.
        cardPreAssessment.setOnClickListener(v -> {
            if (mListener == null || modelCourseDetails.isCourseExpired()) {
                moduleLockedToast();
            } else {
                mListener.onPreAssessmentClick(modelCourseModule, pos);
            }
        });

        // The post-assessment card maps to onAssessmentClick. The name differs from the card's, so
        // keep the two aligned when renaming.
        cardPostAssessment.setOnClickListener(v -> {
            if (mListener == null || modelCourseDetails.isCourseExpired()) {
                moduleLockedToast();
            } else {
                mListener.onAssessmentClick(modelCourseModule, pos);
            }
        });

        // The feedback card follows the same pattern and reports onFeedbackClick with the bound
        // module.
        cardFeedback.setOnClickListener(v -> {
            if (mListener == null || modelCourseDetails.isCourseExpired()) {
                moduleLockedToast();
            } else {
                mListener.onFeedbackClick(modelCourseModule, pos);
            }
        });

        // The module card is the tappable container around the module row. onCardClick is separate
        // from onLaunchItemClick, so a tap on the card and a tap on the launch button reach
        // different listener methods.
        cardCourseModule.setOnClickListener(v -> {
            if (mListener == null || modelCourseDetails.isCourseExpired()) {
                moduleLockedToast();
            } else {
                mListener.onCardClick(modelCourseModule, pos);
            }
        });
    }

    /**
     * Looks up every child again on each bind instead of caching the lookups. Note that cardModule
     * comes from R.id.layoutModule while layout_module comes from R.id.layout_module; these are
     * different ids and different views.
     */
    private void initView() {
        description = view.findViewById(R.id.textDescription);
        btnLaunch = view.findViewById(R.id.btnLaunch);
        btnOnlineLaunch = view.findViewById(R.id.btnOnlineLaunch);
        btnDownload = view.findViewById(R.id.btnDownload);
        btnDelete = view.findViewById(R.id.btnDelete);
        btnPreAssessment = view.findViewById(R.id.btnPreAssessment);
        btnAssessment = view.findViewById(R.id.btnAssessment);
        btnFeedback = view.findViewById(R.id.btnFeedback);
        downloadProgressText = view.findViewById(R.id.downloadProgressText);
        contentCompleted = view.findViewById(R.id.contentCompleted);
        preAssCompleted = view.findViewById(R.id.preAssCompleted);
        postAssCompleted = view.findViewById(R.id.postAssCompleted);
        moduleCompleted = view.findViewById(R.id.moduleCompleted);
        feedbackCompleted = view.findViewById(R.id.feedbackCompleted);
        btnLock = view.findViewById(R.id.btnLock);
        downloadProgress = view.findViewById(R.id.downloadProgress);
        progressLayut = view.findViewById(R.id.progressLayut);
        buttonLayout = view.findViewById(R.id.buttonLayout);
        scheduleCodeLayout = view.findViewById(R.id.scheduleCodeLayout);
        scheduleDetailsLayout = view.findViewById(R.id.scheduleDetailsLayout);
        venueLayout = view.findViewById(R.id.venueLayout);
        scheduleCode = view.findViewById(R.id.scheduleCode);
        scheduleTime = view.findViewById(R.id.scheduleTime);
        venueDetails = view.findViewById(R.id.venueDetails);
        scheduleDate = view.findViewById(R.id.scheduleDate);
        contentImage = view.findViewById(R.id.contentImage);
        cardCourseModule = view.findViewById(R.id.cardCourseModule);
        cardModule = view.findViewById(R.id.layoutModule);
        cardPreAssessment = view.findViewById(R.id.card_pre_ass);
        cardPostAssessment = view.findViewById(R.id.card_post_ass);
        cardFeedback = view.findViewById(R.id.card_feedback);
        layoutPreAss = view.findViewById(R.id.layout_pre_ass);
        layoutPostAss = view.findViewById(R.id.layout_post_ass);
        layoutFeedback = view.findViewById(R.id.layout_feedback);
        layout_module = view.findViewById(R.id.layout_module);
        titleModule = view.findViewById(R.id.title_module);
        statusPreAss = view.findViewById(R.id.pre_ass_status);
        statusModule = view.findViewById(R.id.module_status);
        statusPostAss = view.findViewById(R.id.post_ass_status);
        statusFeedback = view.findViewById(R.id.feedback_status);
    }

    /**
     * The single refusal path for every handler. It is used both for a missing listener and for an
     * expired course, so the user sees the same module-locked message in both cases.
     */
    private void moduleLockedToast() {
        Toast.makeText(mContext, mContext.getString(R.string.module_locked), Toast.LENGTH_SHORT).show();
    }

    /**
     * True only when a file path was built during this bind and that file exists on disk now. The
     * field is null for types without a download branch and for bodies that threw before assigning
     * it.
     */
    private boolean localFileExists() {
        return file != null && file.exists();
    }

    /**
     * Applies the whole visual state in this order: icon, online launch, optional cards,
     * completion marks, download state, animation, classroom details, expiry lock. The animation
     * step reads the file chosen by the download step, so those two must keep their order.
     */
    private void setViewForModule() {
        // Any exception from here to the end aborts the remaining steps silently. For example, a
        // null module type throws at the first equalsIgnoreCase, so only the title has been set by
        // then.
        try {
            titleModule.setText(modelCourseModule.getModuleName());

            // Module types are matched case-insensitively. Any unlisted type falls back to the
            // same e-learning icon as Microlearning, so a new type still shows an icon even
            // without its own branch.
            if (modelCourseModule.getModuleType().equalsIgnoreCase("assessment")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_assessment));
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("classroom")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_classroom));
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("youtube")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_youtube));
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("externallink")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_external_link));
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("document")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_doc));
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("webinar")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_video_icon));
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("video")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_video));
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("audio")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_audio));
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("Microlearning")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_ic_elearning));
            } else {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_ic_elearning));
            }

            // online launch is hidden for every module type
            if (modelCourseModule.getModuleType().equalsIgnoreCase("SCORM")) {
                btnOnlineLaunch.setVisibility(View.GONE);
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("AUDIO")
                    || modelCourseModule.getModuleType().equalsIgnoreCase("VIDEO")) {
                btnOnlineLaunch.setVisibility(View.GONE);
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("Document")) {
                // guessContentTypeFromName works only from the extension of the raw, undecrypted
                // path and may return null. Here the result only selects among branches that all
                // set the same visibility.
                String mimeType = URLConnection.guessContentTypeFromName(modelCourseModule.getPath());
                if (MediaFile.isImageFileType(MediaFile.getFileTypeForMimeType(mimeType))) {
                    btnOnlineLaunch.setVisibility(View.GONE);
                } else if (MediaFile.isVideoFileType(MediaFile.getFileTypeForMimeType(mimeType))) {
                    btnOnlineLaunch.setVisibility(View.GONE);
                } else if (MediaFile.isAudioFileType(MediaFile.getFileTypeForMimeType(mimeType))) {
                    btnOnlineLaunch.setVisibility(View.GONE);
                } else {
                    btnOnlineLaunch.setVisibility(View.GONE);
                }
            } else {
                btnOnlineLaunch.setVisibility(View.GONE);
            }

            // btnAssessment is changed only when the module has no post-assessment. When the
            // module has one, the button keeps whatever state the layout or an earlier bind left
            // on this view.
            if (modelCourseModule.isAssessment()) {
                cardPostAssessment.setVisibility(View.VISIBLE);
            } else {
                cardPostAssessment.setVisibility(View.GONE);
                btnAssessment.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.assessment_disabled));
                btnAssessment.setEnabled(false);
                btnAssessment.setVisibility(View.GONE);
            }

            // Same pattern for the pre-assessment card. The card becomes visible on the true path,
            // and btnPreAssessment is disabled and hidden only on the false path.
            if (modelCourseModule.isPreAssessment()) {
                cardPreAssessment.setVisibility(View.VISIBLE);
            } else {
                cardPreAssessment.setVisibility(View.GONE);
                btnPreAssessment.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.preassessment_disabled));
                btnPreAssessment.setEnabled(false);
                btnPreAssessment.setVisibility(View.GONE);
            }

            // Same pattern for feedback, with cardFeedback as the visible target and btnFeedback
            // changed only when feedback is absent.
            if (modelCourseModule.isFeedback()) {
                cardFeedback.setVisibility(View.VISIBLE);
            } else {
                cardFeedback.setVisibility(View.GONE);
                btnFeedback.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.feedback_disabled));
                btnFeedback.setEnabled(false);
                btnFeedback.setVisibility(View.GONE);
            }

            // The null case, the completed case and every other status all hide contentCompleted.
            // The status value does not change its visibility.
            if (null == modelCourseModule.getStatus()) {
                contentCompleted.setVisibility(View.GONE);
            } else {
                if (modelCourseModule.getStatus().equalsIgnoreCase("completed")) {
                    contentCompleted.setVisibility(View.GONE);
                } else {
                    contentCompleted.setVisibility(View.GONE);
                }
            }

            // Both conditions are needed: the module must define a pre-assessment and
            // CommonFunctions must report it completed. On the else path only the check mark is
            // hidden, and statusPreAss keeps its previous visibility.
            if (modelCourseModule.isPreAssessment() && CommonFunctions.isModulePreAssessmentCompleted(modelCourseModule)) {
                statusPreAss.setVisibility(View.GONE);
                preAssCompleted.setVisibility(View.VISIBLE);
            } else {
                preAssCompleted.setVisibility(View.GONE);
            }

            // Status precedence: CommonFunctions.isModuleCompleted wins first. Otherwise the
            // status "incompleted", in any case, shows "Incomplete". Anything else, including a
            // null status, shows "Inprogress", because "incompleted".equalsIgnoreCase(null)
            // returns false.
            if (CommonFunctions.isModuleCompleted(modelCourseModule)) {
                moduleCompleted.setVisibility(View.VISIBLE);
                statusModule.setVisibility(View.GONE);
            } else if ("incompleted".equalsIgnoreCase(modelCourseModule.getStatus())) {
                moduleCompleted.setVisibility(View.GONE);
                statusModule.setVisibility(View.VISIBLE);
                statusModule.setText("Incomplete");
            } else {
                moduleCompleted.setVisibility(View.GONE);
                statusModule.setVisibility(View.VISIBLE);
                statusModule.setText("Inprogress");
            }

            // The post-assessment check mark needs both an assessment on the module and a
            // completed post-assessment. Otherwise it is hidden.
            if (modelCourseModule.isAssessment() && CommonFunctions.isModulePostAssessmentCompleted(modelCourseModule)) {
                postAssCompleted.setVisibility(View.VISIBLE);
            } else {
                postAssCompleted.setVisibility(View.GONE);
            }

            // Same rule for the feedback check mark: shown only when feedback is defined for the
            // module and reported completed.
            if (modelCourseModule.isFeedback() && CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)) {
                feedbackCompleted.setVisibility(View.VISIBLE);
            } else {
                feedbackCompleted.setVisibility(View.GONE);
            }

            // downloadable SCORM module
            if (modelCourseModule.getModuleType().equalsIgnoreCase("SCORM") &&
                    modelCourseModule.getZipPath().length() > 0) {
                //check content downloading or not
                if (null != StaticValues.downloadingFiles &&
                        StaticValues.downloadingFiles.containsKey(modelCourseModule.getModuleId()) && StaticValues.downloadingFiles.get(modelCourseModule.getModuleId())) {
                    // Downloading state. The module id maps to true in
                    // StaticValues.downloadingFiles; a null map or a missing key both count as not
                    // downloading. All three actions are disabled and hidden, and the progress row
                    // replaces the button row.
                    btnLaunch.setEnabled(false);
                    btnLaunch.setVisibility(View.GONE);
                    btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.launch_disabled));
                    btnDownload.setEnabled(false);
                    btnDownload.setVisibility(View.GONE);
                    btnDownload.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.download_disabled));
                    btnDelete.setEnabled(false);
                    btnDelete.setVisibility(View.GONE);
                    btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                    progressLayut.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.GONE);
                } else {
                    //check content exist or not
                    String filePath = "";
                    // The expected local copy lives in the app-private files directory under a
                    // Document subfolder, whatever the module type. SCORM, Video and Audio files
                    // sit next to documents there.
                    ContextWrapper cw = new ContextWrapper(mContext);
                    File rootDirectory = cw.getFilesDir();
                    File directory = new File(rootDirectory, "Document");
                    // Placeholder name used if decryption of a non-SCORM path throws. It contains
                    // no dot, so the extension step below throws and the outer catch ends this
                    // bind.
                    String fileName = "NA";
                    if (modelCourseModule.getModuleType().equalsIgnoreCase("SCORM")) {
                        try {
                            // In this branch the type is SCORM, so the zip path is decrypted. If
                            // decryption throws, filePath stays empty, fileName becomes empty too,
                            // and the extension step below throws.
                            filePath = DataSecurity.DecryptServerResponce(modelCourseModule.getZipPath());
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                        // Takes the text after the last slash. For example, a decrypted path
                        // ending in /lessons/unit1.zip gives unit1.zip; a path with no slash is
                        // used whole, because lastIndexOf returns -1 and -1 + 1 is 0.
                        fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                    } else {
                        try {
                            filePath = DataSecurity.DecryptServerResponce(modelCourseModule.getPath());
                            fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                    }
                    // Precondition: the name must contain a dot. For unit1.zip, lastIndexOf(".")
                    // is 5 and the extension is .zip; with no dot, substring(-1) throws
                    // StringIndexOutOfBoundsException, which the outer catch absorbs.
                    String extension = fileName.substring(fileName.lastIndexOf("."));
                    // The server file name is discarded and only its extension is kept. Course id
                    // 12 and module id 7 with .zip give 12_7.zip, so the same module in two
                    // courses maps to two different files.
                    fileName = String.valueOf(modelCourseDetails.getCourseId() + "_" + modelCourseModule.getModuleId() + extension);
                    // The field file is only assigned on these local-file branches; for other
                    // module types it stays null from setDataToHolder, and the animation block
                    // below treats null as no local file.
                    file = new File(directory, fileName);
                    // Content is on disk, so launch and delete are enabled and shown, download is
                    // hidden, and the button row is shown.
                    if (file.exists()) {
                        //content available
                        btnLaunch.setEnabled(true);
                        btnLaunch.setVisibility(View.VISIBLE);
                        btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_play_course));
                        btnDownload.setEnabled(false);
                        btnDownload.setVisibility(View.GONE);
                        btnDownload.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.download_disabled));
                        btnDelete.setEnabled(true);
                        btnDelete.setVisibility(View.VISIBLE);
                        btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_delete_course));
                        progressLayut.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        //content dont exist
                        btnLaunch.setEnabled(false);
                        btnLaunch.setVisibility(View.GONE);
                        btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.launch_disabled));
                        btnDownload.setEnabled(true);
                        btnDownload.setVisibility(View.VISIBLE);
                        // Unlike the other states, the download icon is set here as the image
                        // content, not as the background. The disabled states only change the
                        // background, so this image stays on the view afterwards.
                        btnDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ionic_download));
                        btnDelete.setEnabled(false);
                        btnDelete.setVisibility(View.GONE);
                        btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                        progressLayut.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                    }

                }
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("Document") &&
                    modelCourseModule.getPath().length() > 0) {
                //check content downloading or not
                if (null != StaticValues.downloadingFiles &&
                        StaticValues.downloadingFiles.containsKey(modelCourseModule.getModuleId()) && StaticValues.downloadingFiles.get(modelCourseModule.getModuleId())) {
                    // Document branch. It uses the same three states as SCORM, but is entered only
                    // when getPath is non-empty, and an in-progress download is checked first.
                    btnLaunch.setEnabled(false);
                    btnLaunch.setVisibility(View.GONE);
                    btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.launch_disabled));
                    btnDownload.setEnabled(false);
                    btnDownload.setVisibility(View.GONE);
                    btnDownload.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.download_disabled));
                    btnDelete.setEnabled(false);
                    btnDelete.setVisibility(View.GONE);
                    btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                    progressLayut.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.GONE);
                } else {
                    //check content exist or not
                    String filePath = "";
                    ContextWrapper cw = new ContextWrapper(mContext);
                    File rootDirectory = cw.getFilesDir();
                    File directory = new File(rootDirectory, "Document");
                    String fileName = "NA";
                    // This test is false inside the Document branch, so the file name always comes
                    // from the decrypted getPath through the else arm.
                    if (modelCourseModule.getModuleType().equalsIgnoreCase("SCORM")) {
                        try {
                            filePath = DataSecurity.DecryptServerResponce(modelCourseModule.getZipPath());
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                        fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                    } else {
                        try {
                            filePath = DataSecurity.DecryptServerResponce(modelCourseModule.getPath());
                            fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                    }
                    // Same dot precondition as in the SCORM branch. A decrypted document path such
                    // as notes.pdf, with course id 12 and module id 7, looks for 12_7.pdf in the
                    // Document folder.
                    String extension = fileName.substring(fileName.lastIndexOf("."));
                    fileName = String.valueOf(modelCourseDetails.getCourseId() + "_" + modelCourseModule.getModuleId() + extension);
                    file = new File(directory, fileName);
                    // The file's presence switches between launch-and-delete and download, exactly
                    // as in the SCORM branch.
                    if (file.exists()) {
                        //content available
                        btnLaunch.setEnabled(true);
                        btnLaunch.setVisibility(View.VISIBLE);
                        btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_play_course));
                        btnDownload.setEnabled(false);
                        btnDownload.setVisibility(View.GONE);
                        btnDownload.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.download_disabled));
                        btnDelete.setEnabled(true);
                        btnDelete.setVisibility(View.VISIBLE);
                        btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_delete_course));
                        progressLayut.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        //content dont exist
                        btnLaunch.setEnabled(false);
                        btnLaunch.setVisibility(View.GONE);
                        btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.launch_disabled));
                        btnDownload.setEnabled(true);
                        btnDownload.setVisibility(View.VISIBLE);
                        btnDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ionic_download));
                        btnDelete.setEnabled(false);
                        btnDelete.setVisibility(View.GONE);
                        btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                        progressLayut.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("Video") &&
                    modelCourseModule.getPath().length() > 0) {
                //check content downloading or not
                if (null != StaticValues.downloadingFiles &&
                        StaticValues.downloadingFiles.containsKey(modelCourseModule.getModuleId()) && StaticValues.downloadingFiles.get(modelCourseModule.getModuleId())) {
                    // Video branch. Same in-progress check against StaticValues.downloadingFiles,
                    // keyed by module id, with the progress row shown while the value is true.
                    btnLaunch.setEnabled(false);
                    btnLaunch.setVisibility(View.GONE);
                    btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.launch_disabled));
                    btnDownload.setEnabled(false);
                    btnDownload.setVisibility(View.GONE);
                    btnDownload.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.download_disabled));
                    btnDelete.setEnabled(false);
                    btnDelete.setVisibility(View.GONE);
                    btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                    progressLayut.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.GONE);
                } else {
                    //check content exist or not
                    String filePath = "";
                    ContextWrapper cw = new ContextWrapper(mContext);
                    File rootDirectory = cw.getFilesDir();
                    File directory = new File(rootDirectory, "Document");
                    String fileName = "NA";
                    // False for Video, so the decrypted getPath supplies the name and extension of
                    // the local file.
                    if (modelCourseModule.getModuleType().equalsIgnoreCase("SCORM")) {
                        try {
                            filePath = DataSecurity.DecryptServerResponce(modelCourseModule.getZipPath());
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                        fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                    } else {
                        try {
                            filePath = DataSecurity.DecryptServerResponce(modelCourseModule.getPath());
                            fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                    }
                    String extension = fileName.substring(fileName.lastIndexOf("."));
                    fileName = String.valueOf(modelCourseDetails.getCourseId() + "_" + modelCourseModule.getModuleId() + extension);
                    // Video files are stored in the same Document folder under courseId_moduleId
                    // plus the original extension, for example 12_7.mp4.
                    file = new File(directory, fileName);
                    if (file.exists()) {
                        //content available
                        btnLaunch.setEnabled(true);
                        btnLaunch.setVisibility(View.VISIBLE);
                        btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_play_course));
                        btnDownload.setEnabled(false);
                        btnDownload.setVisibility(View.GONE);
                        btnDownload.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.download_disabled));
                        btnDelete.setEnabled(true);
                        btnDelete.setVisibility(View.VISIBLE);
                        btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_delete_course));
                        progressLayut.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        //content dont exist
                        btnLaunch.setEnabled(false);
                        btnLaunch.setVisibility(View.GONE);
                        btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.launch_disabled));
                        btnDownload.setEnabled(true);
                        btnDownload.setVisibility(View.VISIBLE);
                        btnDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ionic_download));
                        btnDelete.setEnabled(false);
                        btnDelete.setVisibility(View.GONE);
                        btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                        progressLayut.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("Audio") &&
                    modelCourseModule.getPath().length() > 0) {
                //check content downloading or not
                if (null != StaticValues.downloadingFiles &&
                        StaticValues.downloadingFiles.containsKey(modelCourseModule.getModuleId()) && StaticValues.downloadingFiles.get(modelCourseModule.getModuleId())) {
                    // Audio branch. It repeats the Video logic; only the type name tested above
                    // differs.
                    btnLaunch.setEnabled(false);
                    btnLaunch.setVisibility(View.GONE);
                    btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.launch_disabled));
                    btnDownload.setEnabled(false);
                    btnDownload.setVisibility(View.GONE);
                    btnDownload.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.download_disabled));
                    btnDelete.setEnabled(false);
                    btnDelete.setVisibility(View.GONE);
                    btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                    progressLayut.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.GONE);
                } else {
                    //check content exist or not
                    String filePath = "";
                    ContextWrapper cw = new ContextWrapper(mContext);
                    File rootDirectory = cw.getFilesDir();
                    File directory = new File(rootDirectory, "Document");
                    String fileName = "NA";
                    if (modelCourseModule.getModuleType().equalsIgnoreCase("SCORM")) {
                        try {
                            filePath = DataSecurity.DecryptServerResponce(modelCourseModule.getZipPath());
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                        fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                    } else {
                        try {
                            filePath = DataSecurity.DecryptServerResponce(modelCourseModule.getPath());
                            fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                    }
                    String extension = fileName.substring(fileName.lastIndexOf("."));
                    fileName = String.valueOf(modelCourseDetails.getCourseId() + "_" + modelCourseModule.getModuleId() + extension);
                    // Audio files follow the same naming, so an mp3 source for course 12, module 7
                    // is looked for as 12_7.mp3.
                    file = new File(directory, fileName);
                    if (file.exists()) {
                        //content available
                        btnLaunch.setEnabled(true);
                        btnLaunch.setVisibility(View.VISIBLE);
                        btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_play_course));
                        btnDownload.setEnabled(false);
                        btnDownload.setVisibility(View.GONE);
                        btnDownload.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.download_disabled));
                        btnDelete.setEnabled(true);
                        btnDelete.setVisibility(View.VISIBLE);
                        btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_delete_course));
                        progressLayut.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                    } else {
                        //content dont exist
                        btnLaunch.setEnabled(false);
                        btnLaunch.setVisibility(View.GONE);
                        btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.launch_disabled));
                        btnDownload.setEnabled(true);
                        btnDownload.setVisibility(View.VISIBLE);
                        btnDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ionic_download));
                        btnDelete.setEnabled(false);
                        btnDelete.setVisibility(View.GONE);
                        btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                        progressLayut.setVisibility(View.GONE);
                        buttonLayout.setVisibility(View.VISIBLE);
                    }

                }
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("YouTube")
                    || modelCourseModule.getModuleType().equalsIgnoreCase("ExternalLink")
                    || modelCourseModule.getModuleType().equalsIgnoreCase("Assessment")
                    || modelCourseModule.getModuleType().equalsIgnoreCase("Classroom")
                    || modelCourseModule.getModuleType().equalsIgnoreCase("Microlearning")) {
                // Streamed or online types need no local copy, so only launch is offered and file
                // stays null. The animation step therefore treats these types as having no local
                // file.
                btnLaunch.setEnabled(true);
                btnLaunch.setVisibility(View.VISIBLE);
                btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_play_course));
                btnDownload.setEnabled(false);
                btnDownload.setVisibility(View.GONE);
                btnDownload.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.download_disabled));
                btnDelete.setEnabled(false);
                btnDelete.setVisibility(View.GONE);
                btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                progressLayut.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
            } else {
                // Reached by unlisted types and by SCORM, Document, Video or Audio modules whose
                // path is empty. For example, a SCORM module with an empty zip path lands here
                // with no action buttons and file still null.
                btnLaunch.setEnabled(false);
                btnLaunch.setVisibility(View.GONE);
                btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.launch_disabled));
                btnDownload.setEnabled(false);
                btnDownload.setVisibility(View.GONE);
                btnDownload.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.download_disabled));
                btnDelete.setEnabled(false);
                btnDelete.setVisibility(View.GONE);
                btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                progressLayut.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
            }

            // Separate try, so a failure while choosing an animation skips only the animation
            // step, and the classroom and expiry steps below still run.
            try {
                //start stop animation
                if (modelCourseModule.isPreAssessment()
                        && !CommonFunctions.isModulePreAssessmentCompleted(modelCourseModule)
                        && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    // First match wins; each branch starts one card and stops the other three.
                    // Here the module has its own pre-assessment, not yet done, and the
                    // course-level pre-assessment is reported complete, so the pre-assessment card
                    // is highlighted before anything else.
                    CommonFunctions.startAnimation(cardPreAssessment);
                    CommonFunctions.stopAnimation(cardCourseModule);
                    CommonFunctions.stopAnimation(cardPostAssessment);
                    CommonFunctions.stopAnimation(cardFeedback);

                } else if (!localFileExists() && modelCourseModule.isPreAssessment()
                            && CommonFunctions.isModulePreAssessmentCompleted(modelCourseModule)
                            && !CommonFunctions.isContentCompleted(modelCourseModule)
                            && modelCourseDetails.isPreAssessment()
                            && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                            && CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModule)
                        ||
                        !localFileExists() && !modelCourseModule.isPreAssessment()
                            && !CommonFunctions.isContentCompleted(modelCourseModule)
                            && modelCourseDetails.isPreAssessment()
                            && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                            && CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModule)
                        ||
                        !localFileExists() && modelCourseDetails.isPreAssessment()
                            && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                            && !CommonFunctions.isContentCompleted(modelCourseModule)
                        ||
                        !localFileExists() && !CommonFunctions.isContentCompleted(modelCourseModule)
                            && !modelCourseDetails.isPreAssessment()
                            && CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModule)) {
                        // Because && binds tighter than ||, the condition is four AND-groups
                        // joined by OR. Each group needs no local file and incomplete content, and
                        // the first two are contained in the third. Taken together: course
                        // pre-assessment present and done, or no course pre-assessment and the
                        // prerequisite done.
                        CommonFunctions.startAnimation(cardCourseModule);
                        CommonFunctions.stopAnimation(cardPreAssessment);
                        CommonFunctions.stopAnimation(cardPostAssessment);
                        CommonFunctions.stopAnimation(cardFeedback);
                } else if (localFileExists() && modelCourseModule.isPreAssessment()
                        && CommonFunctions.isModulePreAssessmentCompleted(modelCourseModule)
                        && !CommonFunctions.isContentCompleted(modelCourseModule)
                        && CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModule)
                        ||
                        localFileExists() && !modelCourseModule.isPreAssessment()
                        && modelCourseDetails.isPreAssessment()
                        && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                        &&  !CommonFunctions.isContentCompleted(modelCourseModule)
                        && CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModule)
                        ||
                        localFileExists() && !modelCourseModule.isPreAssessment()
                        && !modelCourseDetails.isPreAssessment()
                        &&  !CommonFunctions.isContentCompleted(modelCourseModule)
                        && CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModule)) {
                    // Local file present and content incomplete, with the prerequisite done and
                    // any module or course pre-assessment satisfied. The launch, delete and
                    // download states are applied again here, then the module card is animated.
                    btnLaunch.setVisibility(View.VISIBLE);
                    btnDelete.setEnabled(true);
                    btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_delete_course));
                    btnDelete.setVisibility(View.VISIBLE);
                    btnDownload.setVisibility(View.GONE);
                    btnLaunch.setEnabled(true);
                    btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_play_course));
                    CommonFunctions.stopAnimation(cardPreAssessment);
                    CommonFunctions.startAnimation(cardCourseModule);
                    CommonFunctions.stopAnimation(cardPostAssessment);
                    CommonFunctions.stopAnimation(cardFeedback);
                } else if (modelCourseModule.isAssessment()
                        && !CommonFunctions.isModulePostAssessmentCompleted(modelCourseModule)
                        && CommonFunctions.isContentCompleted(modelCourseModule)
                        && modelCourseModule.isPreAssessment()
                        && CommonFunctions.isModulePreAssessmentCompleted(modelCourseModule)
                        ||
                        modelCourseModule.isAssessment()
                        && !CommonFunctions.isModulePostAssessmentCompleted(modelCourseModule)
                        && !modelCourseModule.isPreAssessment()
                        && CommonFunctions.isContentCompleted(modelCourseModule)) {
                    // Post-assessment is next when the module has one that is not done, the
                    // content is complete, and either the module has no pre-assessment or it is
                    // completed. For example, with no pre-assessment, finished content and an open
                    // post-assessment, this card animates.
                    CommonFunctions.stopAnimation(cardPreAssessment);
                    CommonFunctions.stopAnimation(cardCourseModule);
                    CommonFunctions.startAnimation(cardPostAssessment);
                    CommonFunctions.stopAnimation(cardFeedback);
                } else if (modelCourseModule.isFeedback()
                        && !CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)
                        && modelCourseModule.isAssessment()
                        && CommonFunctions.isModulePostAssessmentCompleted(modelCourseModule)
                        && CommonFunctions.isContentCompleted(modelCourseModule)
                        ||
                        modelCourseModule.isFeedback()
                        && !CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)
                        && !modelCourseModule.isPreAssessment()
                        && !modelCourseModule.isAssessment()
                        && CommonFunctions.isContentCompleted(modelCourseModule)
                        ||
                        modelCourseModule.isFeedback()
                        && !CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)
                        && modelCourseModule.isPreAssessment()
                        && CommonFunctions.isModulePreAssessmentCompleted(modelCourseModule)
                        && CommonFunctions.isContentCompleted(modelCourseModule)
                        ||
                        modelCourseModule.isFeedback()
                        && !CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)
                        && !modelCourseModule.isPreAssessment()
                        && CommonFunctions.isContentCompleted(modelCourseModule)
                        && modelCourseModule.isAssessment()
                        && CommonFunctions.isModulePostAssessmentCompleted(modelCourseModule)
                        ||
                        modelCourseModule.isFeedback()
                        && !CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)
                        && !modelCourseModule.isPreAssessment()
                        && CommonFunctions.isContentCompleted(modelCourseModule)
                        ||
                        modelCourseModule.isFeedback()
                        && !CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)
                        && !modelCourseModule.isPreAssessment()
                        && !modelCourseModule.isAssessment()
                        && CommonFunctions.isContentCompleted(modelCourseModule)) {
                    // Reached only when the earlier branches failed. Together the groups need
                    // feedback pending and content complete, plus one of these: no module
                    // pre-assessment, a completed pre-assessment, or a completed post-assessment.
                    // If nothing matches, no animation call is made in this bind.
                    CommonFunctions.stopAnimation(cardPreAssessment);
                    CommonFunctions.stopAnimation(cardCourseModule);
                    CommonFunctions.stopAnimation(cardPostAssessment);
                    CommonFunctions.startAnimation(cardFeedback);
                }
            } catch (Exception e) {
            }

            //for Module of type classroom only
            if (modelCourseModule.getModuleType().equalsIgnoreCase("Classroom")) {
                // Matches either status case-insensitively. A null training status throws here,
                // and the outer catch then skips the expiry styling below.
                if (modelCourseModule.getTrainingRequestStatus().equalsIgnoreCase("Registered")
                        || modelCourseModule.getTrainingRequestStatus().equalsIgnoreCase("Approved")) {
                    scheduleCode.setText(modelCourseModule.getScheduleCode());
                    // Both dates go through CommonFunctions.getScheduleDate and are joined with "
                    // - ". Times are joined raw, without formatting.
                    scheduleDate.setText(CommonFunctions.getScheduleDate(modelCourseModule.getStartDate()) + " - "
                            + CommonFunctions.getScheduleDate(modelCourseModule.getEndDate()));
                    scheduleTime.setText(modelCourseModule.getStartTime() + " - " + modelCourseModule.getEndTime());
                    // The venue is built by appending: address A, place P and city C read as "A P,
                    // C". setText first resets any text from an earlier bind.
                    venueDetails.setText(modelCourseModule.getAddress());
                    venueDetails.append(" ");
                    venueDetails.append(modelCourseModule.getPlaceName());
                    venueDetails.append(", ");
                    venueDetails.append(modelCourseModule.getCity());
                    // The texts above are filled in, but their containers are set to GONE just as
                    // in the other two paths, so the details stay hidden.
                    scheduleCodeLayout.setVisibility(View.GONE);
                    scheduleDetailsLayout.setVisibility(View.GONE);
                    venueLayout.setVisibility(View.GONE);
                } else {
                    scheduleCodeLayout.setVisibility(View.GONE);
                    scheduleDetailsLayout.setVisibility(View.GONE);
                    venueLayout.setVisibility(View.GONE);
                }
            } else {
                scheduleCodeLayout.setVisibility(View.GONE);
                scheduleDetailsLayout.setVisibility(View.GONE);
                venueLayout.setVisibility(View.GONE);
            }

            // Expired courses are already refused on tap by every click handler. This block adds
            // the visual lock: launch and download are hidden, a lock icon is shown, and the four
            // panels are greyed and made non-clickable.
            if (modelCourseDetails.isCourseExpired()) {
                btnLaunch.setVisibility(View.GONE);
                btnDownload.setVisibility(View.GONE);

                // One ColorDrawable instance is created and set as the background of all four
                // panels below, all in the colorLockedGray resource colour.
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(mContext, R.color.colorLockedGray));

                // Shown only on this path; nothing in this class sets btnLock to another
                // visibility.
                btnLock.setVisibility(View.VISIBLE);
                // Disabling only layout_module and the panel layouts does not remove the card
                // listeners, which is why the handlers check expiry themselves.
                layout_module.setEnabled(false);
                layout_module.setClickable(false);
                layout_module.setBackground(colorDrawable);

                layoutPreAss.setEnabled(false);
                layoutPreAss.setClickable(false);
                layoutPreAss.setBackground(colorDrawable);

                layoutPostAss.setEnabled(false);
                layoutPostAss.setClickable(false);
                layoutPostAss.setBackground(colorDrawable);

                layoutFeedback.setEnabled(false);
                layoutFeedback.setClickable(false);
                layoutFeedback.setBackground(colorDrawable);

            }

        } catch (Exception e) {

        }
    }
}
