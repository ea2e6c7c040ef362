/*
 * Shows a menu of cards, each of which opens another screen, and adapts the menu to the
 * organisation in the session. onCreate binds the views, makes this activity the click listener of
 * every card, and reads the EFCP entry of the session's configuration list into EFCP_flag. It then
 * hides, shows, resizes or retitles parts of the layout according to SessionStore.ORG_NAME.
 * onClick picks the target screen by view id, and for the publication card it relies on the flag
 * that onCreate has already set.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelApplicationConfiguraion;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements View.OnClickListener itself, so the single onClick below serves every card and tells
 * them apart by view id.
 */
public class ActivitySocial extends ActivityBase implements View.OnClickListener {

    /**
     * Each bound field is assigned by ButterKnife.bind in onCreate through
     * ActivitySocial_ViewBinding, so it is null before that call and after unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.myActivity)
    AppCompatTextView myActivity;
    @BindView(R.id.linearactivity)
    LinearLayout linearactivity;
    @BindView(R.id.cardNewsUpdate)
    CardView cardNewsUpdate;
    @BindView(R.id.cardMediaLibrary)
    CardView cardMediaLibrary;
    @BindView(R.id.cardInterestingArticle)
    CardView cardInterestingArticle;
    @BindView(R.id.cardQuizCorner)
    CardView cardQuizCorner;
    @BindView(R.id.cardSurveySection)
    CardView cardSurveySection;
    @BindView(R.id.cardOpinionPoll)
    CardView cardOpinionPoll;
    @BindView(R.id.cardPublication)
    CardView cardPublication;
    @BindView(R.id.cardCentralLibrary)
    CardView cardCentralLibrary;
    @BindView(R.id.cardPolicyDocuments)
    CardView cardPolicyDocuments;
    @BindView(R.id.cardOrraEvents)
    CardView cardOrraEvents;
    @BindView(R.id.cardNewsUpdateTitle)
    AppCompatTextView cardNewsUpdateTitle;
    @BindView(R.id.meLearningDevLabel)
    AppCompatTextView meLearningDevLabel;
    @BindView(R.id.publicationLabel)
    AppCompatTextView publicationLabel;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;

    /**
     * The configurable parameter EFCP ("yes": publications by folder), read in onCreate as the
     * publication screens read it.
     */
    boolean EFCP_flag = false;
    /**
     * Each listed card id starts its own screen; a click from any other view falls through the
     * switch and does nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.cardNewsUpdate:

                Intent intUpdate = new Intent(this, NewsUpdateActivity.class);
                this.startActivity(intUpdate);

                break;
            case R.id.cardMediaLibrary:

                Intent intMediaLibrary = new Intent(this, MediaLibraryListActivity.class);
                this.startActivity(intMediaLibrary);

                break;
            case R.id.cardInterestingArticle:

                Intent intInterestingArticle = new Intent(this, InterestingArticleActivity.class);
                this.startActivity(intInterestingArticle);

                break;
            case R.id.cardQuizCorner:

                Intent intQuizCorner = new Intent(this, ActivityQuizCorner.class);
                this.startActivity(intQuizCorner);

                break;
            case R.id.cardSurveySection:

                Intent intSurveySection = new Intent(this, SurveyActivity.class);
                this.startActivity(intSurveySection);

                break;
            case R.id.cardOpinionPoll:

                Intent intOpinionPoll = new Intent(this, OpinionPollListActivity.class);
                this.startActivity(intOpinionPoll);

                break;
            case R.id.cardPublication:

                // With EFCP_flag true the card opens PublicationListActivity, otherwise
                // PublicationActivity; the flag stays false unless a configuration entry with code
                // EFCP has the value "yes".
                if (EFCP_flag) {
                    Intent intPublication = new Intent(this, PublicationListActivity.class);
                    this.startActivity(intPublication);
                } else {
                    Intent intPublication = new Intent(this, PublicationActivity.class);
                    this.startActivity(intPublication);
                }

                break;
            case  R.id.cardCentralLibrary :

                Intent intCentralLibrary = new Intent(this, CentralLibraryActivity.class);
                this.startActivity(intCentralLibrary);

                break;
            case R.id.cardPolicyDocuments:


                Intent intPolicyDocument = new Intent(this, PolicyDocumentsActivity.class);
                this.startActivity(intPolicyDocument);

                break;
            case R.id.cardOrraEvents:

                // Opens the same list screen as the media library card, set apart only by the
                // boolean extra "orra_event" set to true.
                Intent intOrraEvent = new Intent(ActivitySocial.this, MediaLibraryListActivity.class);
                intOrraEvent.putExtra("orra_event", true);
                startActivity(intOrraEvent);

                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);

        // FLAG_SECURE is set on the window before any content is drawn, so screenshots of this
        // screen are blocked whenever the static switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Butter Knife
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because toolbar is null until the binding has run.
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        // If getSupportActionBar returns null, the first call throws and the empty catch lets the
        // screen open without the back arrow.
        try {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {

        }

        // Registration needs the bound card views, so it runs after ButterKnife.bind.
        cardNewsUpdate.setOnClickListener(this);
        cardMediaLibrary.setOnClickListener(this);
        cardInterestingArticle.setOnClickListener(this);
        cardQuizCorner.setOnClickListener(this);
        cardSurveySection.setOnClickListener(this);
        cardOpinionPoll.setOnClickListener(this);
        cardPublication.setOnClickListener(this);
        cardCentralLibrary.setOnClickListener(this);
        cardPolicyDocuments.setOnClickListener(this);
        cardOrraEvents.setOnClickListener(this);
        // Every EFCP entry overwrites the flag, so the last one wins; for example, EFCP=yes
        // followed by EFCP=no leaves false. An exception while iterating stops the loop and keeps
        // whatever value was set so far.
        try {
            for (ModelApplicationConfiguraion config : SessionStore.modelApplicationConfiguraionList) {
                if (config.getCode().equalsIgnoreCase("EFCP")) EFCP_flag = config.getValue().equalsIgnoreCase("yes");
            }
        } catch (Exception ignored) {
        }

        if (SessionStore.ORG_NAME.equalsIgnoreCase("page")) {
            cardPolicyDocuments.setVisibility(View.VISIBLE);

            // For "page" the policy card gets a fixed width of 340 pixels and weight 0, so it does
            // not stretch. Its margins are 20 on the left, 50 on the top and bottom, and 0 on the
            // right. GONE then removes the publication and central library cards along with their
            // space.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(340,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 0;
            params.setMargins(20, 50, 0, 50);
            cardPolicyDocuments.setLayoutParams(params);

            cardPublication.setVisibility(View.GONE);
            cardCentralLibrary.setVisibility(View.GONE);
        }

        // Titles are set after setSupportActionBar, on the toolbar the action bar now uses; the
        // match ignores case.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("shfl"))
            toolbar.setTitle(getResources().getString(R.string.Learning_bytes));

        if (SessionStore.ORG_NAME.equalsIgnoreCase("wnsuat"))
            toolbar.setTitle(getResources().getString(R.string.socialTitle));

        // For "orra" the central library and policy cards become INVISIBLE, so they keep their
        // layout space. The interesting article card and the activity section become GONE and free
        // theirs.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("orra")){
            cardNewsUpdateTitle.setText(getResources().getString(R.string.news_update_orra));
            cardInterestingArticle.setVisibility(View.GONE);
            cardCentralLibrary.setVisibility(View.INVISIBLE);
            cardPolicyDocuments.setVisibility(View.INVISIBLE);
            cardOrraEvents.setVisibility(View.VISIBLE);
            myActivity.setVisibility(View.GONE);
            linearactivity.setVisibility(View.GONE);
        }

        // A second "wnsuat" check runs after the title change above, so that organisation gets
        // both the new title and these hidden labels and layouts.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("wnsuat")){
            meLearningDevLabel.setVisibility(View.GONE);
            top_layout.setVisibility(View.GONE);
            publicationLabel.setVisibility(View.GONE);
            bottom_layout.setVisibility(View.GONE);
        }

    }
}
