/*
 * A single RecyclerView switches between two lists: the courses from the offline database, and the
 * modules of the course picked from them. selectedCourse records which list is showing, so back
 * first returns from modules to courses and only then leaves the screen. Picking a module chooses
 * the course player, PDF reader or video player from the extension of its stored path. Deleting a
 * module asks for confirmation, removes its local file and extracted folder, drops its database
 * rows and reloads the module list, which falls back to the course list once it is empty.
 */
package com.zennenor.eshiksha.view;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterOfflineCourseList;
import com.zennenor.eshiksha.adapter.AdapterOfflineModules;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.eshiksha.offline.models.CourseInfo;
import com.zennenor.eshiksha.offline.models.ModuleInfo;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The courses downloaded for the signed-in user (offline database), usable without a network.
 * A course opens its downloaded modules; a module plays from its local file or is deleted.
 * ActivityBase opens this screen when the network goes and offers the dashboard when it returns.
 * Views are bound by ActivityOffline_ViewBinding.
 */
public class ActivityOffline extends ActivityBase {
    /**
     * View fields assigned by ButterKnife.bind in onCreate; they are null before that call.
     */
    Toolbar mToolbar;
    RecyclerView mRecycleCourses;
    ProgressBar mProgressBar;
    AppCompatTextView mTextNoCourse;

    /**
     * Created in onCreate; every list query and every delete goes through it.
     */
    private CRUDOperationsCourse crudOperationsCourse;
    /**
     * Replaced by each showCourses call.
     */
    private List<CourseInfo> courseInfoList = new ArrayList<>();
    /**
     * Replaced by each showModules call; the module adapter is built from it.
     */
    private List<ModuleInfo> moduleInfoList = new ArrayList<>();
    /** The course whose modules are shown, or null while the course list is shown. */
    private CourseInfo selectedCourse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        // FLAG_SECURE is set before the window is shown, so screenshots and the recent-apps
        // thumbnail are blank.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Must come before mToolbar and mRecycleCourses are used below, since it assigns those
        // fields.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // The toolbar arrow goes through onBackPressed, so from a module list it returns to the
        // courses.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mRecycleCourses.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        crudOperationsCourse = new CRUDOperationsCourse(this);
        showCourses();
    }

    /** The courses assigned to the signed-in user that have downloaded modules. */
    private void showCourses() {
        // Clearing the selection first makes back leave the screen from the course list.
        selectedCourse = null;
        mToolbar.setTitle(getResources().getString(R.string.offline_courses));
        // The top-level list has no back arrow.
        mToolbar.setNavigationIcon(null);
        mProgressBar.setVisibility(View.VISIBLE);
        // The signed-in user id and org name from SessionStore choose which downloaded courses are
        // listed.
        courseInfoList = crudOperationsCourse.getUserWiseCourse(SessionStore.USER_ID, SessionStore.ORG_NAME);
        mProgressBar.setVisibility(View.GONE);
        // An empty result hides the list and shows the no-course text instead.
        if (courseInfoList.isEmpty()) {
            mRecycleCourses.setVisibility(View.GONE);
            mTextNoCourse.setText(getResources().getString(R.string.noCourseAvail));
            mTextNoCourse.setVisibility(View.VISIBLE);
            return;
        }
        mTextNoCourse.setVisibility(View.GONE);
        mRecycleCourses.setVisibility(View.VISIBLE);
        AdapterOfflineCourseList adapterOfflineCourseList = new AdapterOfflineCourseList(this, courseInfoList);
        // A tap on a course hands its CourseInfo to showModules.
        adapterOfflineCourseList.setOnCourseClickListener(this::showModules);
        mRecycleCourses.setAdapter(adapterOfflineCourseList);
    }

    /** The downloaded modules of a course, with their sections. */
    private void showModules(CourseInfo courseInfo) {
        // Set first so back and deleteModule know which course is open.
        selectedCourse = courseInfo;
        mToolbar.setTitle(courseInfo.getCourseTitle());
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        moduleInfoList = crudOperationsCourse.getCourseWiseModule(courseInfo.getCourseID());
        // A course with no modules left, for example after its last one was deleted, shows the
        // course list instead.
        if (moduleInfoList.isEmpty()) {
            showCourses();
            return;
        }
        AdapterOfflineModules adapterOfflineModules = new AdapterOfflineModules(this, moduleInfoList);
        adapterOfflineModules.setOnItemClickListener(new AdapterOfflineModules.OnItemClickListener() {
            @Override
            public void onDeleteItemClick(ModuleInfo moduleInfo, int i) {
                confirmDelete(moduleInfo);
            }

            @Override
            public void onLaunchItemClick(ModuleInfo moduleInfo, int i) {
                launchModule(moduleInfo);
            }
        });
        // The same RecyclerView now holds the module adapter in place of the course adapter.
        mRecycleCourses.setAdapter(adapterOfflineModules);
    }

    /**
     * Plays a module from its local file as the course page does: zipped content in the course
     * player, video and audio in the video player, PDF in the PDF reader.
     */
    private void launchModule(ModuleInfo moduleInfo) {
        // The extension decides the player, for example ".../intro.zip" gives ".zip" and the
        // course player.
        String extension = getExtension(moduleInfo);
        // A null content type is treated as empty so the comparisons below cannot throw.
        String type = moduleInfo.getContentType() == null ? "" : moduleInfo.getContentType();
        Intent intent;
        // Zip content goes to the course player with the stored content path, undecrypted, as both
        // the module path and the online path, and isOnLinePlay false.
        if (extension.equalsIgnoreCase(".zip")) {
            intent = new Intent(this, CoursePlayerActivity.class);
            intent.putExtra("ModuleID", moduleInfo.getModuleID());
            intent.putExtra("courseID", moduleInfo.getCourseID());
            intent.putExtra("ContentType", type);
            intent.putExtra("ModulePath", moduleInfo.getContentPath());
            intent.putExtra("ModulePathOnline", moduleInfo.getContentPath());
            intent.putExtra("isOnLinePlay", false);
        } else if (extension.equalsIgnoreCase(".pdf") || type.equalsIgnoreCase("pdf")) {
            intent = new Intent(this, CoursePdfOpenerActivity.class);
            intent.putExtra("COURSE_PDF_PATH", moduleInfo.getContentLocalPath());
        } else {
            // Everything else, audio and video alike, goes to the video player with the local name
            // <courseID>_<moduleID><extension>, for example "12_3.mp4", the same name deleteModule
            // removes from Document.
            intent = new Intent(this, VideoOpenerActivity.class);
            intent.putExtra("Type", type);
            intent.putExtra("IsOnline", false);
            intent.putExtra("FileName", moduleInfo.getCourseID() + "_" + moduleInfo.getModuleID() + extension);
            intent.putExtra("courseID", moduleInfo.getCourseID());
        }
        startActivity(intent);
    }

    /** The extension (with its dot) of the module's server path, which names the local file too. */
    private String getExtension(ModuleInfo moduleInfo) {
        // The stored server path is decrypted first; if that gives nothing, the local path is used
        // instead, and null becomes empty.
        String path = DataSecurity.DecryptServerResponce(moduleInfo.getContentPath());
        if (path == null || path.isEmpty()) {
            path = moduleInfo.getContentLocalPath() == null ? "" : moduleInfo.getContentLocalPath();
        }
        // With no slash, lastIndexOf gives -1 and the whole path is the name; "a/b.v1/clip" gives
        // "clip" and so no extension.
        String name = path.substring(path.lastIndexOf("/") + 1);
        // The dot is kept: "clip.mp4" gives ".mp4", "pack.tar.gz" gives ".gz", and a name with no
        // dot gives "".
        return name.contains(".") ? name.substring(name.lastIndexOf(".")) : "";
    }

    private void confirmDelete(ModuleInfo moduleInfo) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.offline_courses));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.delete_offline_module));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The module is deleted only on yes; no just closes the dialog.
        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            deleteModule(moduleInfo);
        });
        customAlertDialog.setOnNegativeButtonClickListener(customAlertDialog::dismiss);
        customAlertDialog.show();
    }

    /** Removes the module's file (and the folder its zip was extracted to) and its rows. */
    private void deleteModule(ModuleInfo moduleInfo) {
        String extension = getExtension(moduleInfo);
        // Downloaded module files are kept under files/Document.
        File document = new File(new ContextWrapper(this).getFilesDir(), "Document");
        String name = moduleInfo.getCourseID() + "_" + moduleInfo.getModuleID();
        // File.delete returns false for a missing file, so deleting both the named file and the
        // stored local path covers whichever of them exists.
        new File(document, name + extension).delete();
        if (moduleInfo.getContentLocalPath() != null) {
            new File(moduleInfo.getContentLocalPath()).delete();
        }
        // The folder a zip was extracted to has the same name without the extension, for example
        // Document/12_3.
        CommonFunctions.deleteDirectory(new File(document, name));
        // The rows go only after the files, keyed by course, module and section.
        crudOperationsCourse.deleteModuleAndData(moduleInfo.getCourseID(), moduleInfo.getModuleID(), moduleInfo.getSectionID());
        // Reloads from the database; if that was the last module, showModules falls back to the
        // course list.
        showModules(selectedCourse);
    }

    @Override
    public void onBackPressed() {
        // From a module list back shows the courses; from the course list it leaves the screen.
        if (selectedCourse != null) {
            showCourses();
        } else {
            super.onBackPressed();
        }
    }
}
