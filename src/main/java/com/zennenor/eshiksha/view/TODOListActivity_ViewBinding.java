package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;

public class TODOListActivity_ViewBinding implements Unbinder {
    private TODOListActivity target;

    /**
     * Searches from the window's decor view, so it must run after setContentView or the lookups
     * find nothing.
     */
    public TODOListActivity_ViewBinding(TODOListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TODOListActivity_ViewBinding(TODOListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted field
        // name appears in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mNoToDoList = Utils.findRequiredViewAsType(source, R.id.noToDoList, "field 'mNoToDoList'", AppCompatTextView.class);
        target.titleTodoList = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'titleTodoList'", AppCompatTextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mRecycleToDoList = Utils.findRequiredViewAsType(source, R.id.recycleToDoList, "field 'mRecycleToDoList'", RecyclerView.class);
        target.textSkipToDo = Utils.findRequiredViewAsType(source, R.id.tv_skip_todo, "field 'textSkipToDo'",AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        TODOListActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mNoToDoList = null;
        target.titleTodoList = null;
        target.mProgressBar = null;
        target.mRecycleToDoList = null;
        target.textSkipToDo = null;
    }
}
