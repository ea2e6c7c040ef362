/*
 * Runs the feed composer. On start it puts a FragmentAddFeedText in the container. The shared
 * listener turns that fragment's clicks into image, video and document pickers or a discard
 * dialog. Each picker answers through onActivityResult, which wraps the returned URI as a one-item
 * FileMediaDetails list for the current fragment. Result code 1001, with the selectedMediaFiles
 * and isImageSelection extras that ActivitySelectMediaFeed sets, either goes straight to the
 * fragment or, for images, passes through CreateFeedImageHolder and ActivityCropImages, whose
 * result code 1002 brings the holder's list back. onCreate must set both permission names before
 * any document pick reads them.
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
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.databinding.ActivityCreateFeedBinding;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.utils.FileSelectionUtils;
import com.zennenor.eshiksha.utils.MediaFile;
import com.zennenor.eshiksha.view.ActivityBase;

import droidninja.filepicker.utils.ContentUriUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import droidninja.filepicker.FilePickerBuilder;

public class ActivityCreateFeed extends ActivityBase {

    private static final String TAG = "ActivityCreateFeed";
    private FragmentCreateFeed fragmentCreateFeed;
    private ActivityCreateFeedBinding activityCreateFeedBinding;
    private FragmentAddFeedText fragmentAddFeedText;
   /**
    * URIs of picked documents. The system chooser branch appends to this list, and the request-234
    * branch replaces it with the picker's list. onPickDoc refuses to open the picker once the list
    * holds one entry; otherwise it passes the list in as the preselection.
    */
   private  ArrayList<Uri> uri = new ArrayList<Uri>();
    private static final int STORAGE_PERMISSION_CODE = 4;
    private static final int SELECT_DOCUMENTS = 3;

    /**
     * Both permission names are set in onCreate: the media permissions on API 33 and above, and
     * the external storage read permission on older devices.
     */
    String permission_image;
    String permission_video;
    private static final int ALL_FILES_ACCESS_PERMISSION = 5;


    /**
     * One listener, attached by showAddTextFragment to each fragment it creates, so every fragment
     * click lands here.
     */
    private CreateFeedCommunicationListener createFeedCommunicationListener = new CreateFeedCommunicationListener() {
        @Override
        public void onCloseClick() {
            // The discard dialog offers Yes and Cancel only. Yes dismisses it and finishes the
            // activity, dropping whatever the fragment holds. Cancel, the back key or a touch
            // outside only closes the dialog.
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

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivityCreateFeed.this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);

            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    ActivityCreateFeed.this.finish();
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
            // Request 9000 accepts any app that can supply an image. onActivityResult resolves its
            // URI to a path the same way as a video from request 8001.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9000);
        }

        @Override
        public void onAddVideoClicked() {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 8001);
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
            // An empty list, unlike the null passed from onCreate, is handed to the new fragment
            // through setMediaImageVideosToUpload.
            showAddTextFragment(new ArrayList<FileMediaDetails>());
        }
    };

    /**
     * Checks only the image and video permissions, although ACCESS_MEDIA_LOCATION is requested
     * with them. Below API 33 both names are READ_EXTERNAL_STORAGE, so the two checks are
     * identical and the request lists it twice. When either check fails, this call only asks under
     * code 4 and does not open the chooser.
     */
    private void initDocSelector() {
            if (!(isStoragePermission() && isVideoPermission())) {
                ActivityCompat.requestPermissions(ActivityCreateFeed.this, new String[]{permission_image, permission_video, Manifest.permission.ACCESS_MEDIA_LOCATION}, STORAGE_PERMISSION_CODE);
            } else {
                onAddDocClicked();
            }
    }




    private boolean isStoragePermission(){
        return ContextCompat.checkSelfPermission(this,permission_image) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isVideoPermission(){
        return ContextCompat.checkSelfPermission(this,permission_video) == PackageManager.PERMISSION_GRANTED;
    }

    private void onAddDocClicked(){
        String[] mimetypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/pdf"};

        Intent intent = new Intent();
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        startActivityForResult(intent, SELECT_DOCUMENTS);
    }

    /**
     * Stores the list in the CreateFeedImageHolder singleton, which ActivityCropImages reads in
     * its onCreate, then starts cropping under request 1002.
     */
    private void processImageFiles(final ArrayList<FileMediaDetails> selectedFiles) {
        //show crop activity
        CreateFeedImageHolder.getInstance().setImageList(selectedFiles);
        startActivityForResult(new Intent(this, ActivityCropImages.class), 1002);


    }



    /**
     * Handles result code 1001. A null intent shows the cancelled toast. Otherwise the
     * isImageSelection flag, false when absent, picks the route: false hands the files straight to
     * the current fragment and refreshes it, and true sends them through cropping first.
     */
    private void processSelectedFiles(Intent data) {

        if (null != data) {
            ArrayList<FileMediaDetails> selectedFiles = data.getParcelableArrayListExtra("selectedMediaFiles");
            boolean isImageSelection = data.getBooleanExtra("isImageSelection", false);
            if (!isImageSelection) {
                fragmentAddFeedText.setMediaImageVideosToUpload(selectedFiles);
                fragmentAddFeedText.refresh();
            } else {
                processImageFiles(selectedFiles);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.cancelled_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on result code 1002 and reads back the holder's image list, which processImageFiles
     * filled before cropping began.
     */
    private void setCroppedImages(){
        fragmentAddFeedText.setMediaImageVideosToUpload(CreateFeedImageHolder.getInstance().getImageList());
        fragmentAddFeedText.refresh();
    }

    /**
     * Replaces any fragment in the container with a fresh one; a non-null selectedFiles is handed
     * to it through setMediaImageVideosToUpload.
     */
    private void showAddTextFragment(List<FileMediaDetails> selectedFiles) {
        // Each call builds a new fragment, so files held by the previous one are dropped.
        // fragmentAddFeedText is reassigned only here, so the result handlers always update the
        // newest fragment.
        fragmentAddFeedText = new FragmentAddFeedText();
        fragmentAddFeedText.setCreateFeedCommunicationListener(createFeedCommunicationListener);
        if (selectedFiles != null) {
            fragmentAddFeedText.setMediaImageVideosToUpload(selectedFiles);
        }

        // commitAllowingStateLoss lets the commit run even after the activity state was saved, at
        // the cost of the transaction not being restored on recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.createFeedContainer, fragmentAddFeedText).commitAllowingStateLoss();
    }


    /**
     * Takes the content URI from the data argument.
     */
    private void uploadSelectedFile(Uri data,String path) throws URISyntaxException {
        // Builds one FileMediaDetails whose absolute and relative paths are both the resolved
        // path, with name and MIME type derived from that path. The fragment receives a list
        // holding only this file.
        List<FileMediaDetails> selectedFiles = new ArrayList<>();

        FileMediaDetails fileMediaDetails = new FileMediaDetails();
        fileMediaDetails.setAbsolutePath(path);
        fileMediaDetails.setName(MediaFile.getFileTitle(path));
        fileMediaDetails.setContentURI(data);
        fileMediaDetails.setRelativePath(path);
        fileMediaDetails.setMimeType(MediaFile.getMimeTypeForFile(path));
        fileMediaDetails.setAbsolutePath(path);
        selectedFiles.add(fileMediaDetails);

        fragmentAddFeedText.setMediaImageVideosToUpload(selectedFiles);
        fragmentAddFeedText.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request codes here are 3 for the document chooser, 234 for the SELECTED_DOCS list,
            // and 9000 and 8001 for image and video. RESULT_OK is -1 and RESULT_CANCELED is 0, so
            // result codes 1001 and 1002 reach their own branches whatever the request code.
            if (resultCode == RESULT_OK) {
                if (requestCode == SELECT_DOCUMENTS) {
                    if (null != data) {
                        Uri documentUri = data.getData();
                        // The URI is stored before the path lookup.
                        uri.add(documentUri);
                        // A null return from getFilePathFromUri throws on getPath() and is
                        // swallowed by the catch below. By then the URI has already been added to
                        // uri.
                        String path = FileSelectionUtils.getFilePathFromUri(this,documentUri).getPath();
                         uploadSelectedFile(documentUri,path);
                    }
                } else if (requestCode == 234 && null != data) {
                    // Replaces the whole URI list with the picker's list and uploads only its
                    // first entry. An empty or null list throws into the catch.
                    uri =data.getParcelableArrayListExtra("SELECTED_DOCS");
                    String path =  ContentUriUtils.INSTANCE.getFilePath(this, uri.get(0));
                    uploadSelectedFile(uri.get(0), path);
                } else if ((requestCode == 9000 || requestCode == 8001) && null != data) {
                    Uri picked = data.getData();
                    String path = FileSelectionUtils.getFilePathFromUri(this, picked).getPath();
                    uploadSelectedFile(picked, path);
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
            } else if (resultCode == 1001) {
                processSelectedFiles(data);
            } else if (resultCode == 1002) {
                setCroppedImages();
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
        // Passing null leaves the new fragment without any files.
        showAddTextFragment(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission_image = Manifest.permission.READ_MEDIA_IMAGES;
            permission_video = Manifest.permission.READ_MEDIA_VIDEO;
        } else {
            permission_image = Manifest.permission.READ_EXTERNAL_STORAGE;
            permission_video = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

    }

    /**
     * EasyPermissions calls this method again once permission request 3 is granted. That code is a
     * permission request code, separate from the SELECT_DOCUMENTS activity request of the same
     * value. It checks READ_EXTERNAL_STORAGE on every API level.
     */
    @AfterPermissionGranted(3)
    public void pickDocClicked() {
        if(EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onPickDoc();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_doc_picker), 3, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }
    /**
     * Limits the picker to one file with uri as the preselection. onActivityResult reads the
     * answer from SELECTED_DOCS under request 234.
     */
    public void onPickDoc() {
        if(uri.size() == 1) {
            Toast.makeText(this,"Cannot select more than 1 items",Toast.LENGTH_SHORT).show();

        } else {
            FilePickerBuilder.Companion.getInstance().setMaxCount(1).setSelectedFiles(uri).enableDocSupport(true).setActivityTheme(R.style.FilePickerTheme).pickFile(this);
        }
    }
}
