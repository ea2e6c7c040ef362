/*
 * Assigns the title text, close button, progress bar and list view of a SubCategoryDialog from its
 * layout and clears them on unbind. Each lookup fails at once if its id is missing or has the
 * wrong type, which gives onCreate non-null views.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class SubCategoryDialog_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
        SubCategoryDialog target = this.target;
        // A null target means unbind has already run, so the call fails instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryName = null;
        target.btnClose = null;
        target.progressBar = null;
        target.recyclerSubcategory = null;
    }

    private SubCategoryDialog target;

    public SubCategoryDialog_ViewBinding(SubCategoryDialog target) {
        // This depends on setContentView having already inflated the dialog's layout into the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public SubCategoryDialog_ViewBinding(SubCategoryDialog target, View source) {
        this.target = target;

        // The ids textCategory and recycleSubCategory differ from their field names, so both sides
        // must be renamed together.
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.textCategory, "field 'categoryName'", AppCompatTextView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", AppCompatImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.recyclerSubcategory = Utils.findRequiredViewAsType(source, R.id.recycleSubCategory, "field 'recyclerSubcategory'", RecyclerView.class);
    }
}
