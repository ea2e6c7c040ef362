/*
 * Declares a RecyclerView adapter for course sections built from the course details and a section
 * list, whose holder looks up every widget of the module card layout. It also declares the
 * callback interface through which a module card reports its actions. Card actions such as launch,
 * download, delete, the assessments and feedback pass the module model with its position, while
 * the move-up and move-down buttons pass the clicked view with its position.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelCourseDetails;
import com.zennenor.eshiksha.model.ModelCourseModules;
import com.zennenor.eshiksha.model.ModelSection;
import com.zennenor.eshiksha.service.APIInterface;

import java.util.List;

public class AdapterSections extends RecyclerView.Adapter<AdapterSections.SectionsHolder> {

    private Context mContext;
    private List<ModelSection> modelSectionList;
    private ModelCourseDetails modelCourseDetails;
    private String access_token;
    private APIInterface courseBaseAPIService;

    private boolean isSection;

    public AdapterSections(Context context, ModelCourseDetails modelCourseDetails, List<ModelSection> modelSectionList) {
        this.mContext = context;
        this.modelCourseDetails = modelCourseDetails;
        this.modelSectionList = modelSectionList;
    }


    @Override
    public SectionsHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every holder is inflated from the same module card layout, whatever the view type.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module, parent, false);
        return new SectionsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SectionsHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holds direct references to the card's widgets, looked up once when the holder is created, so
     * binding code can set text, icons and visibility without searching the view tree again.
     */
    public class SectionsHolder extends RecyclerView.ViewHolder {

        private TextView title, description;
        private AppCompatTextView btnLaunch, btnOnlineLaunch, btnDownload, btnDelete, btnPreAssessment, btnAssessment, btnFeedback, downloadProgressText;
        /**
         * Completion markers for the module's content, pre-assessment, post-assessment, the module
         * as a whole and feedback.
         */
        private AppCompatImageView contentCompleted, preAssCompleted, postAssCompleted, moduleCompleted, feedbackCompleted;
        /**
         * Download progress bar, paired with downloadProgressText for a textual progress value.
         */
        private ProgressBar downloadProgress;
        /**
         * Containers that group the progress widgets, the action buttons and the schedule and
         * venue details, so each group can be shown or hidden as a unit.
         */
        private LinearLayout progressLayut, buttonLayout, scheduleCodeLayout, scheduleDetailsLayout, venueLayout;
        /**
         * Schedule code, time, date and venue labels, matching the fields shown by the schedule
         * list rows.
         */
        private AppCompatTextView scheduleCode, scheduleTime, venueDetails, scheduleDate;
        private AppCompatImageView contentImage;
        private CardView cardCourseModule;
        /**
         * Image buttons that move a module up or down within the list.
         */
        private AppCompatImageButton btnModuleUp, btnModuleDown;

        public SectionsHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.textTitle);
            description = itemView.findViewById(R.id.textDescription);
            btnLaunch = itemView.findViewById(R.id.btnLaunch);
            btnOnlineLaunch = itemView.findViewById(R.id.btnOnlineLaunch);
            contentCompleted = itemView.findViewById(R.id.contentCompleted);

            preAssCompleted = itemView.findViewById(R.id.preAssCompleted);
            postAssCompleted = itemView.findViewById(R.id.postAssCompleted);
            moduleCompleted = itemView.findViewById(R.id.moduleCompleted);
            feedbackCompleted = itemView.findViewById(R.id.feedbackCompleted);

            downloadProgress = itemView.findViewById(R.id.downloadProgress);
            btnDownload = itemView.findViewById(R.id.btnDownload);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            btnPreAssessment = itemView.findViewById(R.id.btnPreAssessment);
            btnAssessment = itemView.findViewById(R.id.btnAssessment);
            btnFeedback = itemView.findViewById(R.id.btnFeedback);
            downloadProgressText = itemView.findViewById(R.id.downloadProgressText);
            progressLayut = itemView.findViewById(R.id.progressLayut);
            buttonLayout = itemView.findViewById(R.id.buttonLayout);

            scheduleCodeLayout = itemView.findViewById(R.id.scheduleCodeLayout);
            scheduleDetailsLayout = itemView.findViewById(R.id.scheduleDetailsLayout);
            venueLayout = itemView.findViewById(R.id.venueLayout);

            scheduleCode = itemView.findViewById(R.id.scheduleCode);
            scheduleTime = itemView.findViewById(R.id.scheduleTime);
            venueDetails = itemView.findViewById(R.id.venueDetails);
            scheduleDate = itemView.findViewById(R.id.scheduleDate);

            contentImage = itemView.findViewById(R.id.contentImage);
            cardCourseModule = itemView.findViewById(R.id.cardCourseModule);

            btnModuleUp = itemView.findViewById(R.id.img_module_up);
            btnModuleDown = itemView.findViewById(R.id.img_module_down);

            // The pre-assessment, post-assessment and feedback containers are looked up into
            // locals, so the holder keeps no reference to them after the constructor returns.
            RelativeLayout preAssLayout = itemView.findViewById(R.id.layout_pre_ass);

            RelativeLayout postAssLayout = itemView.findViewById(R.id.layout_post_ass);

            RelativeLayout feedbackLayout = itemView.findViewById(R.id.layout_feedback);


        }

    }

    /**
     * Callbacks for module card actions; each receives the adapter position so the receiver can
     * tell which card was used.
     */
    public interface OnItemClickListener {
        /**
         * The reorder callbacks receive the clicked view rather than a module model, so a receiver
         * must look up the module by position.
         */
        void onSectionModuleUpClick(View view, int position);

        void onSectionModuleDownClick(View view, int position);

        /**
         * Reports a tap on the card itself, as opposed to one of its buttons.
         */
        void onSectionCardClick(ModelCourseModules modelCourseModules, int position);

        void onDownloadItemClick(ModelCourseModules modelCourseModules, int position);

        void onSectionLaunchItemClick(ModelCourseModules modelCourseModules, int position);

        /**
         * Separate from the plain launch callback, matching the card's distinct online launch
         * button.
         */
        void onLineSectionLaunchItemClick(ModelCourseModules modelCourseModules, int position);

        void onSectionDeleteItemClick(ModelCourseModules modelCourseModules, int position);

        void onSectionPreAssessmentClick(ModelCourseModules modelCourseModules, int position);

        void onSectionFeedbackClick(ModelCourseModules modelCourseModules, int position);

        void onSectionAssessmentClick(ModelCourseModules modelCourseModules, int position);
    }

}
