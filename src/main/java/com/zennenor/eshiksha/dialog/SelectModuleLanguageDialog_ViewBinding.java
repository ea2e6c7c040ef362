/*
 * Connects SelectModuleLanguageDialog's three view fields to the views with ids language_list,
 * btnLangGo and btnCloseLang. By default it searches the dialog window's decor view.
 * findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.zennenor.eshiksha.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class SelectModuleLanguageDialog_ViewBinding implements Unbinder {
    private SelectModuleLanguageDialog target;

    public SelectModuleLanguageDialog_ViewBinding(SelectModuleLanguageDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectModuleLanguageDialog_ViewBinding(SelectModuleLanguageDialog target, View source) {
        this.target = target;

        target.moduleLangList = Utils.findRequiredViewAsType(source, R.id.language_list, "field 'moduleLangList'", ListView.class);
        target.btnGoWithLang = Utils.findRequiredViewAsType(source, R.id.btnLangGo, "field 'btnGoWithLang'", AppCompatButton.class);
        target.btnCloseLangDialog = Utils.findRequiredViewAsType(source, R.id.btnCloseLang, "field 'btnCloseLangDialog'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectModuleLanguageDialog target = this.target;
        // Fields are cleared only once; a second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moduleLangList = null;
        target.btnGoWithLang = null;
        target.btnCloseLangDialog = null;
    }
}
