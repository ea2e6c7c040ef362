/*
 * Lets the user choose media or a document for a feed, then returns the choice to the caller
 * instead of posting anything. It reads an optional isImageSelectionDefault extra, shows
 * FragmentCreateFeed with that default, and handles the fragment's clicks; image and video clicks
 * start nothing here. A document arrives through either the system chooser or the picker library
 * and is wrapped as a one-item FileMediaDetails list. showAddTextFragment then sends it back with
 * result code 1001 and finishes; ActivityCreateFeed reads that result through its
 * selectedMediaFiles and isImageSelection extras.
 */
package com.zennenor.eshiksha.create_feed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.databinding.ActivityCreateFeedBinding;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.MediaFile;
import com.zennenor.eshiksha.view.ActivityBase;

import droidninja.filepicker.utils.ContentUriUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import droidninja.filepicker.FilePickerBuilder;

public class ActivitySelectMediaFeed extends ActivityBase {

    private static final String TAG = "ActivityCreateFeed";
    private FragmentCreateFeed fragmentCreateFeed;
    private ActivityCreateFeedBinding activityCreateFeedBinding;
    private FragmentAddFeedText fragmentAddFeedText;
    /**
     * Replaced by the picker's list on each request-234 result. onPickDoc uses its size to refuse
     * a second pick and passes it in as the preselection.
     */
    private  ArrayList<Uri> uri = new ArrayList<Uri>();

    private static final int STORAGE_PERMISSION_CODE = 4;
    private static final int SELECT_DOCUMENTS = 3;
    /**
     * Starts true and changes only through the launching intent's extra. It sets the fragment's
     * default selection and is sent back as isImageSelection in every result from
     * showAddTextFragment, whatever the files are.
     */
    private boolean isImageSelectionDefault=true;

    String permission_image;
    String permission_video;
    private static final  int ALL_FILES_ACCESS_PERMISSION =5;
    public static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 102;

    private CreateFeedCommunicationListener createFeedCommunicationListener = new CreateFeedCommunicationListener() {
        @Override
        public void onCloseClick() {
            // Yes finishes without setting a result, so the caller receives RESULT_CANCELED, for
            // which ActivityCreateFeed shows its Cancelled toast.
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(true);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.title_discard));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.msg_discard));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(true);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
            modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivitySelectMediaFeed.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);

            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    ActivitySelectMediaFeed.this.finish();
                }
            });

            customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                }
            });

            customAlertDialog.show();
        }

        @Override
        public void onAddImageClicked() {
        }

        @Override
        public void onAddVideoClicked() {
        }

        @Override
        public void onAddDocClicked() {
            initDocSelector();
        }

        @Override
        public void onCreateFeedClick(ArrayList<FileMediaDetails> selectedFiles) {
            showAddTextFragment(selectedFiles);
        }

        @Override
        public void onShowTextFragmentClicked() {
            showAddTextFragment(new ArrayList<FileMediaDetails>());
        }
    };


    /**
     * The permission branch runs only on API 29 exactly; every other level goes to pickDocClicked
     * and the picker library. On API 29 both permission names are READ_EXTERNAL_STORAGE. Because
     * the three checks are joined with &&, the request under code 102 is made only when none is
     * granted, and if any one is granted the chooser opens. A call that makes the request does not
     * open the chooser.
     */
    private void initDocSelector() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {

            if (ContextCompat.checkSelfPermission(ActivitySelectMediaFeed.this, permission_image) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ActivitySelectMediaFeed.this, permission_video) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(ActivitySelectMediaFeed.this, Manifest.permission.ACCESS_MEDIA_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {

                requestPermissions(new String[]{permission_image,
                                permission_video,
                                Manifest.permission.ACCESS_MEDIA_LOCATION}, MY_PERMISSIONS_REQUEST_READ_STORAGE);
            } else {
                onAddDocClicked();
            }
        } else {
            pickDocClicked();
        }
    }

    private boolean isStoragePermission(){
        return ContextCompat.checkSelfPermission(ActivitySelectMediaFeed.this,permission_image) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The same chooser as in ActivityCreateFeed, with text/plain added to EXTRA_MIME_TYPES; the
     * single URI returns under SELECT_DOCUMENTS.
     */
    private void onAddDocClicked(){
        String[] mimetypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet","text/plain", "application/pdf"};

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        startActivityForResult(intent, SELECT_DOCUMENTS);
    }


    /**
     * Shows no fragment. It packs the files and isImageSelectionDefault into the result under the
     * keys ActivityCreateFeed reads, sets result code 1001 and finishes. A null list is stored as
     * null.
     */
    private void showAddTextFragment(ArrayList<FileMediaDetails> selectedFiles) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("selectedMediaFiles", selectedFiles);
        args.putBoolean("isImageSelection", isImageSelectionDefault);

        Intent data = new Intent();
        data.putExtras(args);
        setResult(1001,data);
        finish();
    }

    private void showFragment() {
        fragmentCreateFeed = new FragmentCreateFeed();
        fragmentCreateFeed.setDefaultSelection(isImageSelectionDefault);
        fragmentCreateFeed.setCreateFeedCommunicationListener(createFeedCommunicationListener);

        getSupportFragmentManager().beginTransaction().add(R.id.createFeedContainer, fragmentCreateFeed).commitAllowingStateLoss();
    }
    private void checkIntent() {
        if(getIntent() != null ){
            if(getIntent().hasExtra("isImageSelectionDefault")) {
                isImageSelectionDefault = getIntent().getBooleanExtra("isImageSelectionDefault", true);
            }
        }
    }


    /**
     * The path and the stored content URI both come from the URI passed in.
     */
    private void uploadSelectedFile(Uri data) throws URISyntaxException {
        // Resolves the path with ContentUriUtils for URIs from both the chooser and the picker. A
        // failure throws into onActivityResult's catch, so no result is set and the activity stays
        // open.
        String path = ContentUriUtils.INSTANCE.getFilePath(this, data);

        ArrayList<FileMediaDetails> selectedFiles = new ArrayList<>();

        FileMediaDetails fileMediaDetails = new FileMediaDetails();
        fileMediaDetails.setAbsolutePath(path);
        fileMediaDetails.setName(MediaFile.getFileTitle(path));
        fileMediaDetails.setContentURI(data);
        fileMediaDetails.setRelativePath(path);
        fileMediaDetails.setMimeType(MediaFile.getMimeTypeForFile(path));
        fileMediaDetails.setAbsolutePath(path);
        selectedFiles.add(fileMediaDetails);

        showAddTextFragment(selectedFiles);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
             // Request 234 is the third-party picker and SELECT_DOCUMENTS is the system
             // chooser.
             if (requestCode == 234 && resultCode == RESULT_OK) {
                if (null != data) {
                    // Takes only the first URI of the picker's list; an empty or null list throws
                    // into the catch below.
                    uri =data.getParcelableArrayListExtra("SELECTED_DOCS");
                    uploadSelectedFile(uri.get(0));
                }

            } else if (requestCode == SELECT_DOCUMENTS && resultCode == RESULT_OK) {
                if (null != data) {
                    Uri u = data.getData();
                    LogPrint.i(TAG,"Doc Path--> "+getExternalFilesDir(String.valueOf(u)).getAbsolutePath());
                    uploadSelectedFile(u);
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e){
            // failures while reading the picked files are ignored
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCreateFeedBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_feed);

        // checkIntent must run before showFragment so the fragment gets the intent's default
        // selection rather than true.
        checkIntent();
        showFragment();
        // The media permission names are used on API 33 and above; below that both fall back to
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission_image = Manifest.permission.READ_MEDIA_IMAGES;
            permission_video = Manifest.permission.READ_MEDIA_VIDEO;
        } else {
            permission_image = Manifest.permission.READ_EXTERNAL_STORAGE;
            permission_video = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

    }

    /**
     * EasyPermissions calls this method again once permission request 3 is granted, so a pick
     * continues after the first request. Code 3 is a permission request code, separate from the
     * SELECT_DOCUMENTS activity request of the same value.
     */
    @AfterPermissionGranted(3)
    public void pickDocClicked() {
        if(EasyPermissions.hasPermissions(ActivitySelectMediaFeed.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onPickDoc();
        } else {
            EasyPermissions.requestPermissions(ActivitySelectMediaFeed.this, getString(R.string.rationale_doc_picker), 3, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }
    /**
     * A one-file picker with uri as the preselection. The answer is read from SELECTED_DOCS under
     * request 234, and on success this activity finishes with result 1001.
     */
    public void onPickDoc() {
        if(uri.size() == 1) {
            Toast.makeText(this,"Cannot select more than 1 items",Toast.LENGTH_SHORT).show();

        } else {
        FilePickerBuilder.Companion.getInstance().setMaxCount(1).setSelectedFiles(uri).enableDocSupport(true).setActivityTheme(R.style.FilePickerTheme).pickFile(ActivitySelectMediaFeed.this);
        }
    }
}
