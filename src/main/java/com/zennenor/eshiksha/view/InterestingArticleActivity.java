/*
 * Hosts FragmentInterestingArticle in a screen with its own toolbar and title text. onCreate sets
 * up the layout, the screenshot blocking and the action bar, then places the fragment in its
 * container. The up arrow behaves like back, and setToolbarTitle lets other code change the title
 * text.
 */
package com.zennenor.eshiksha.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.utils.StaticValues;
import com.zennenor.eshiksha.view.fragment.FragmentInterestingArticle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.app.ActionBar;

public class InterestingArticleActivity extends ActivityBase {

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbarArticle)
    Toolbar toolbar;
    @BindView(R.id.imgArticleBack)
    AppCompatImageView imgArticleBackArrow;
    @BindView(R.id.textAricleTitle)
    AppCompatTextView textArticleTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interesting_article);

        // When the static switch is on, FLAG_SECURE keeps the window out of screenshots and
        // non-secure displays.
        if(StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Binding must happen before the toolbar field is used on the next line; otherwise
        // setSupportActionBar receives null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // If there is no action bar, this setup is skipped. Exceptions during setup are swallowed,
        // so the screen still opens.
        if (ab != null) {
            try {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowHomeEnabled(true);
                ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception ex) {
            }
        }
        if(StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentInterestingArticle fragmentInterestingArticle = new FragmentInterestingArticle();
        // replace swaps out whatever is in the container, so a recreated activity ends up with a
        // single fresh article fragment.
        transaction.replace(R.id.interestingArticleFrag, fragmentInterestingArticle);
        transaction.setCustomAnimations(R.anim.fragment_slide_enter, R.anim.fragment_slide_exit);
        // The transaction is not added to the back stack, so back closes the activity instead of
        // popping the fragment.
        transaction.commit();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow, which goes back; any other item is left to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes to the bound title view, so it only works after onCreate has run ButterKnife.bind.
     */
    public void setToolbarTitle(String articleTitle) {
        textArticleTitle.setText(articleTitle);
    }
}
