/*
 * Assigns and clears the view fields of LearningHsitoryFilterDialog. The constructor looks up
 * twenty-one views by id, including a search box, two buttons, seven spinners, a close icon, two
 * tab labels and eight layout containers. unbind sets each of those fields back to null.
 * ButterKnife.bind on the dialog reaches the single-argument constructor, which searches from the
 * window's decor view.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class LearningHsitoryFilterDialog_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the dialog's fields; setting it to null marks the bindings as
     * cleared.
     */
    private LearningHsitoryFilterDialog target;

    @UiThread
    public LearningHsitoryFilterDialog_ViewBinding(LearningHsitoryFilterDialog target) {
        // Needs the dialog's content view already set, otherwise none of the ids below exist in
        // the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearningHsitoryFilterDialog_ViewBinding(LearningHsitoryFilterDialog target, View source) {
        // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
        // or the view is not of the given class.
        this.target = target;

        // Text entry plus the go and refresh buttons.
        target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'mSearchBox'", AppCompatEditText.class);
        target.mGoButton = Utils.findRequiredViewAsType(source, R.id.goButton, "field 'mGoButton'", AppCompatButton.class);
        target.mRefreshButton = Utils.findRequiredViewAsType(source, R.id.refreshButton, "field 'mRefreshButton'", AppCompatButton.class);
        // Seven spinners follow, for categories, subcategories, subset subcategories, status,
        // type, sort order and provider.
        target.mAllCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allCategoriesSpinner, "field 'mAllCategoriesSpinner'", AppCompatSpinner.class);
        target.mAllSubCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allSubCategoriesSpinner, "field 'mAllSubCategoriesSpinner'", AppCompatSpinner.class);
        target.allSubsetSubCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allSubsetSubCategoriesSpinner, "field 'allSubsetSubCategoriesSpinner'", AppCompatSpinner.class);
        target.mStatusSpinner = Utils.findRequiredViewAsType(source, R.id.statusSpinner, "field 'mStatusSpinner'", AppCompatSpinner.class);
        target.mTypeSpinner = Utils.findRequiredViewAsType(source, R.id.typeSpinner, "field 'mTypeSpinner'", AppCompatSpinner.class);
        target.mSortBySpinner = Utils.findRequiredViewAsType(source, R.id.sortBySpinner, "field 'mSortBySpinner'", AppCompatSpinner.class);
        target.providerSpinner = Utils.findRequiredViewAsType(source, R.id.providerSpinner, "field 'providerSpinner'", AppCompatSpinner.class);
        // The close icon and the two tab labels, whose ids are tabYes and tabNo.
        target.mDialogClose = Utils.findRequiredViewAsType(source, R.id.dialogClose, "field 'mDialogClose'", AppCompatImageView.class);
        target.mTabYes = Utils.findRequiredViewAsType(source, R.id.tabYes, "field 'mTabYes'", AppCompatTextView.class);
        target.mTabNo = Utils.findRequiredViewAsType(source, R.id.tabNo, "field 'mTabNo'", AppCompatTextView.class);
        // Id and field names differ here, so renaming either the layout id or the field means
        // changing this lookup to match.
        target.layoutShowinCatelogue = Utils.findRequiredViewAsType(source, R.id.layoutToggleShowinCatelogue,
                "field 'layoutShowinCatelogue'", RelativeLayout.class);
        // Seven further RelativeLayout containers, each bound by an id equal to its field name.
        target.category_layout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'category_layout'", RelativeLayout.class);
        target.status_layout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'status_layout'", RelativeLayout.class);
        target.type_layout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", RelativeLayout.class);
        target.sortby_layout = Utils.findRequiredViewAsType(source, R.id.sortby_layout, "field 'sortby_layout'", RelativeLayout.class);
        target.allstatus_layout = Utils.findRequiredViewAsType(source, R.id.allstatus_layout, "field 'allstatus_layout'", RelativeLayout.class);
        target.provider_layout = Utils.findRequiredViewAsType(source, R.id.provider_layout, "field 'provider_layout'", RelativeLayout.class);
        target.subset_layout = Utils.findRequiredViewAsType(source, R.id.subset_layout, "field 'subset_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LearningHsitoryFilterDialog target = this.target;
        // Calling unbind twice throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same twenty-one fields the constructor assigned, so a field added there needs
        // a matching line here.
        target.mSearchBox = null;
        target.mGoButton = null;
        target.mRefreshButton = null;
        target.mAllCategoriesSpinner = null;
        target.mAllSubCategoriesSpinner = null;
        target.allSubsetSubCategoriesSpinner = null;
        target.mStatusSpinner = null;
        target.mTypeSpinner = null;
        target.mSortBySpinner = null;
        target.providerSpinner = null;
        target.mDialogClose = null;
        target.mTabYes = null;
        target.mTabNo = null;
        target.layoutShowinCatelogue = null;
        target.category_layout = null;
        target.status_layout = null;
        target.type_layout = null;
        target.sortby_layout = null;
        target.allstatus_layout = null;
        target.provider_layout = null;
        target.subset_layout = null;
    }
}
