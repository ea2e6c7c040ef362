/*
 * Binds the poll screen's views into OpinionPollActivity's fields, and later clears them, through
 * the ButterKnife Unbinder contract. A constructor looks up each view by resource id under a root
 * view and assigns it to the matching activity field. unbind() then nulls those same fields and
 * drops the activity reference. Binding and unbinding must pair one to one, since a second unbind
 * throws.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.github.mikephil.charting.charts.PieChart;

public class OpinionPollActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind() sets this to null, which is how a repeated unbind
     * is detected.
     */
    private OpinionPollActivity target;

    /**
     * Uses the window's decor view as the search root, so every view in the activity's content can
     * be found. setContentView must already have run, or the required lookups throw.
     */
    public OpinionPollActivity_ViewBinding(OpinionPollActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup below throws if the id is absent under source or the view is not of the
     * requested class. The quoted field name is used in that error message. The assignments are
     * independent of one another, so their order carries no meaning.
     */
    public OpinionPollActivity_ViewBinding(OpinionPollActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'mQuestionText'", AppCompatTextView.class);
        target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.buttonSubmit, "field 'mButtonSubmit'", AppCompatButton.class);
        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mRadioOption1 = Utils.findRequiredViewAsType(source, R.id.radioOption1, "field 'mRadioOption1'", AppCompatRadioButton.class);
        target.mRadioOption2 = Utils.findRequiredViewAsType(source, R.id.radioOption2, "field 'mRadioOption2'", AppCompatRadioButton.class);
        target.mRadioOption3 = Utils.findRequiredViewAsType(source, R.id.radioOption3, "field 'mRadioOption3'", AppCompatRadioButton.class);
        target.mRadioOption4 = Utils.findRequiredViewAsType(source, R.id.radioOption4, "field 'mRadioOption4'", AppCompatRadioButton.class);
        target.mRadioOption5 = Utils.findRequiredViewAsType(source, R.id.radioOption5, "field 'mRadioOption5'", AppCompatRadioButton.class);
        target.mNoPolls = Utils.findRequiredViewAsType(source, R.id.noPolls, "field 'mNoPolls'", AppCompatTextView.class);
        target.mQuestionLabel = Utils.findRequiredViewAsType(source, R.id.questionLabel, "field 'mQuestionLabel'", AppCompatTextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        // The five viewOption fields are looked up as plain View with no class check, unlike the
        // other fields, which are cast to a specific widget type.
        target.viewOption1 = Utils.findRequiredView(source, R.id.viewOption1, "field 'viewOption1'");
        target.optionText1 = Utils.findRequiredViewAsType(source, R.id.optionText1, "field 'optionText1'", AppCompatTextView.class);
        target.viewOption2 = Utils.findRequiredView(source, R.id.viewOption2, "field 'viewOption2'");
        target.optionText2 = Utils.findRequiredViewAsType(source, R.id.optionText2, "field 'optionText2'", AppCompatTextView.class);
        target.viewOption3 = Utils.findRequiredView(source, R.id.viewOption3, "field 'viewOption3'");
        target.optionText3 = Utils.findRequiredViewAsType(source, R.id.optionText3, "field 'optionText3'", AppCompatTextView.class);
        target.viewOption4 = Utils.findRequiredView(source, R.id.viewOption4, "field 'viewOption4'");
        target.optionText4 = Utils.findRequiredViewAsType(source, R.id.optionText4, "field 'optionText4'", AppCompatTextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.viewOption5 = Utils.findRequiredView(source, R.id.viewOption5, "field 'viewOption5'");
        target.optionText5 = Utils.findRequiredViewAsType(source, R.id.optionText5, "field 'optionText5'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local so its fields can still be cleared after the shared reference
        // is dropped.
        OpinionPollActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is nulled here so the activity no longer holds
        // its views. A field added to the binding must also be cleared in this list.
        target.toolbar = null;
        target.mQuestionText = null;
        target.mButtonSubmit = null;
        target.mPieChart = null;
        target.mRadioGroup = null;
        target.mRadioOption1 = null;
        target.mRadioOption2 = null;
        target.mRadioOption3 = null;
        target.mRadioOption4 = null;
        target.mRadioOption5 = null;
        target.mNoPolls = null;
        target.mQuestionLabel = null;
        target.mProgressBar = null;
        target.viewOption1 = null;
        target.optionText1 = null;
        target.viewOption2 = null;
        target.optionText2 = null;
        target.viewOption3 = null;
        target.optionText3 = null;
        target.viewOption4 = null;
        target.optionText4 = null;
        target.scrollView = null;
        target.viewOption5 = null;
        target.optionText5 = null;
    }
}
