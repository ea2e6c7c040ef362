/*
 * Sets the dashboard activity's toolbar, drawer, navigation and bottom-bar view fields from its
 * layout, and nulls them all in unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches the given view. Each field is looked up by a resource
 * id that often differs from the field name, so renaming either side means changing its lookup
 * here. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.zennenor.eshiksha.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.eshiksha.R;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UjjivanDashboardActivity_ViewBinding implements Unbinder {
    /**
     * Set only from construction until unbind. Null afterwards marks the bindings as cleared.
     */
    private UjjivanDashboardActivity target;

    public UjjivanDashboardActivity_ViewBinding(UjjivanDashboardActivity target) {
        // The decor view is the window's root, so any view in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public UjjivanDashboardActivity_ViewBinding(UjjivanDashboardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent from the layout or its view is not of
        // the requested class, so every view listed here must exist in the dashboard layout.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        // The field searchtollbar and the id searchtoolbar differ in spelling. Both must stay as
        // written for the lookup to match.
        target.searchtollbar = Utils.findRequiredViewAsType(source, R.id.searchtoolbar, "field 'searchtollbar'", Toolbar.class);
        target.mListMenuItem = Utils.findRequiredViewAsType(source, R.id.list_menu_items, "field 'mListMenuItem'", ListView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        // The drawer's NavigationView comes from the Material components library.
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.menuIcon = Utils.findRequiredViewAsType(source, R.id.menuIcon, "field 'menuIcon'", AppCompatImageView.class);
        // The profile image is a CircleImageView from the de.hdodenhof library, so the layout must
        // use that class at this id.
        target.profilePic = Utils.findRequiredViewAsType(source, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
        // The field textUserName is bound to the id textName.
        target.textUserName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textUserName'", AppCompatTextView.class);
        // layout_footer reads the id layout_footer_new, not layout_footer.
        target.layout_footer = Utils.findRequiredViewAsType(source, R.id.layout_footer_new, "field 'layout_footer'", LinearLayout.class);
        // The id bottom_nav_home fills navigation_home, while the id navigation_home fills
        // navigation_lxp_home a few lines below, so the two are easy to swap.
        target.navigation_home = Utils.findRequiredViewAsType(source, R.id.bottom_nav_home, "field 'navigation_home'", LinearLayout.class);
        target.navigation_my_courses = Utils.findRequiredViewAsType(source, R.id.bottom_nav_my_courses, "field 'navigation_my_courses'", LinearLayout.class);
        target.navigation_todo = Utils.findRequiredViewAsType(source, R.id.bottom_nav_todo, "field 'navigation_todo'", LinearLayout.class);
        target.navigation_profile = Utils.findRequiredViewAsType(source, R.id.bottom_nav_profile, "field 'navigation_profile'", LinearLayout.class);
        target.navigation_lxp_home = Utils.findRequiredViewAsType(source, R.id.navigation_home, "field 'navigation_lxp_home'", LinearLayout.class);
        target.bottom_nav_wall = Utils.findRequiredViewAsType(source, R.id.bottom_nav_wall, "field 'bottom_nav_wall'", LinearLayout.class);
        target.orgLogo = Utils.findRequiredViewAsType(source, R.id.orgLogo, "field 'orgLogo'", AppCompatImageView.class);
        target.imgLearn = Utils.findRequiredViewAsType(source, R.id.img_learn, "field 'imgLearn'", AppCompatImageView.class);
        // imgDash is bound to the id img_home.
        target.imgDash = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgDash'", AppCompatImageView.class);
        target.imgWall = Utils.findRequiredViewAsType(source, R.id.img_wall, "field 'imgWall'", AppCompatImageView.class);
        target.img_gamification = Utils.findRequiredViewAsType(source, R.id.img_gamification, "field 'img_gamification'", AppCompatImageView.class);
        target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", AppCompatImageView.class);
        target.img_setting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'img_setting'", AppCompatImageView.class);
        target.home_title = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'home_title'", AppCompatTextView.class);
        target.gamification_title = Utils.findRequiredViewAsType(source, R.id.gamification_title, "field 'gamification_title'", AppCompatTextView.class);
        target.profile_title = Utils.findRequiredViewAsType(source, R.id.profile_title, "field 'profile_title'", AppCompatTextView.class);
        target.setting_title = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'setting_title'", AppCompatTextView.class);
        target.learn_title = Utils.findRequiredViewAsType(source, R.id.learn_title, "field 'learn_title'", AppCompatTextView.class);
        target.wall_title = Utils.findRequiredViewAsType(source, R.id.wall_title, "field 'wall_title'", AppCompatTextView.class);
        // This is the last lookup. A new bound field needs a lookup here and a matching null in
        // unbind.
        target.bottom_nav_setting = Utils.findRequiredViewAsType(source, R.id.bottom_nav_setting, "field 'bottom_nav_setting'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UjjivanDashboardActivity target = this.target;
        // The check runs before this.target is cleared, so only the first call gets through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, so any use of them
        // after unbind meets null.
        target.toolbar = null;
        target.container = null;
        target.searchtollbar = null;
        target.mListMenuItem = null;
        target.mDrawerLayout = null;
        target.navigationView = null;
        target.menuIcon = null;
        target.profilePic = null;
        target.textUserName = null;
        target.layout_footer = null;
        target.navigation_home = null;
        target.navigation_my_courses = null;
        target.navigation_todo = null;
        target.navigation_profile = null;
        target.navigation_lxp_home = null;
        target.bottom_nav_wall = null;
        target.orgLogo = null;
        target.imgLearn = null;
        target.imgDash = null;
        target.imgWall = null;
        target.img_gamification = null;
        target.img_profile = null;
        target.img_setting = null;
        target.home_title = null;
        target.gamification_title = null;
        target.profile_title = null;
        target.setting_title = null;
        target.learn_title = null;
        target.wall_title = null;
        target.bottom_nav_setting = null;
    }
}
