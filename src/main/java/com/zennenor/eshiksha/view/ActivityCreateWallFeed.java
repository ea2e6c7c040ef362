/*
 * Lets a user write a wall-feed caption, attach images (up to five), one video or a document, and
 * upload them in one multipart request. Each add button checks a storage or media permission, then
 * opens a system picker or the file picker; onActivityResult turns each picked content URI into a
 * filesystem path. It adds the URI to uri, which the preview strip's adapter shows, and the path
 * to imagesToUploadList, which postWallFeed reads. It also disables the other add buttons after a
 * pick. The post button sends the caption and files through Retrofit; a 200 reply clears the form
 * and closes the screen.
 */
package com.zennenor.eshiksha.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.FileSelectionUtils;
import com.zennenor.eshiksha.utils.FileUtils;
import com.zennenor.eshiksha.utils.HorizontalRecyclerView;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.utils.ContentUriUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements EasyPermissions callbacks for the permission request made in pickDocClicked; other
 * requests go through ActivityCompat.requestPermissions.
 */
public class ActivityCreateWallFeed extends ActivityBase implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "ActivityCreateWallFeed";
    /**
     * Request codes matched in onActivityResult; SELECT_DOCUMENTS, whose value is 3, is also the
     * EasyPermissions request code in pickDocClicked.
     */
    private static final int SELECT_IMAGE = 2;
    private static final int SELECT_DOCUMENTS = 3;
    private static final int STORAGE_PERMISSION_CODE = 4;
    private static final int SELECT_VIDEO = 9;
    private static final int ALL_FILES_ACCESS_PERMISSION = 5;

    /**
     * ButterKnife.bind(this) in onCreate fills these fields through
     * ActivityCreateWallFeed_ViewBinding, so they are null before that call.
     */
    @BindView(R.id.write_wall_post)
    AppCompatEditText editFeedCaption;

    @BindView(R.id.btn_add_photos)
    AppCompatButton buttonAddPhotos;

    @BindView(R.id.btn_add_videos)
    AppCompatButton buttonAddVideos;

    @BindView(R.id.btn_add_docs)
    AppCompatButton buttonAddDocs;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycleImageGridList)
    RecyclerView horizontalRecyclerView;

    @BindView(R.id.action_post_feed)
    AppCompatButton buttonPostFeed;

    private Bitmap bitmap;
    ProgressDialog pDialog;
    HorizontalRecyclerView horizontalImageAdapter;
    /**
     * The same list object is handed to the preview adapter, so appending here and calling
     * notifyDataSetChanged shows the new preview; replacing the reference needs a new adapter.
     */
    ArrayList<Uri> uri = new ArrayList<>();
    /**
     * File paths to upload; null means nothing is attached, which the post button's empty check
     * relies on.
     */
    private List<String> imagesToUploadList;

    private boolean isFileFound = true;
    private boolean anotherError = false;
    private boolean isMemAvail = true;
    private String feedContentType = "";
    String permission_image;
    String permission_video;
    /**
     * Authorization header value made of the token type, a space and the token, e.g. type "T" and
     * token "X" give "T X".
     */
    private String access_token = "";
    private String fileTobeUpload = "";
    private APIInterface courseBaseAPIService;
    /**
     * Selects how postWallFeed turns each stored path into a File: true uses getFileFromCache,
     * false a plain new File.
     */
    private boolean isDoc = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_wall_feed);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // An exception here, such as a missing action bar or login session, is swallowed; the
        // service then stays null and a later post ends in postWallFeed's failure toast.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }

        // The adapter shares the uri list object, so later appends only need a notify call to
        // appear.
        horizontalImageAdapter = new HorizontalRecyclerView(uri, feedContentType, this);
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        horizontalRecyclerView.setAdapter(horizontalImageAdapter);

        // Below TIRAMISU both permission strings fall back to READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission_image = Manifest.permission.READ_MEDIA_IMAGES;
            permission_video = Manifest.permission.READ_MEDIA_VIDEO;
        } else {
            permission_image = Manifest.permission.READ_EXTERNAL_STORAGE;
            permission_video = Manifest.permission.READ_EXTERNAL_STORAGE;
        }


        // When a preview's close button is tapped, the matching upload path is dropped as well,
        // then the strip is redrawn.
        horizontalImageAdapter.setCloseClickListener((itemUri, position) -> {
            try {
                removeAttachment(position);
                horizontalImageAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        });

        // Photos are read back as plain file paths, so isDoc is cleared first.
        buttonAddPhotos.setOnClickListener(view -> {
            isDoc = false;

            if (isStoragePermission()) {
                galleryClicked();
            } else {
                ActivityCompat.requestPermissions(ActivityCreateWallFeed.this, new String[]{permission_image, permission_video, Manifest.permission.ACCESS_MEDIA_LOCATION},
                        STORAGE_PERMISSION_CODE);
            }
        });

        buttonAddVideos.setOnClickListener(view -> {
            isDoc = false;

            if (isVideoPermission()) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("video/*");
                startActivityForResult(Intent.createChooser(intent, "Please pick a video"), SELECT_VIDEO);
            } else {
                ActivityCompat.requestPermissions(ActivityCreateWallFeed.this, new String[]{permission_image, permission_video, Manifest.permission.ACCESS_MEDIA_LOCATION},
                        STORAGE_PERMISSION_CODE);
            }
        });


        // isDoc is set only once the permission check passes, just before the document picker
        // opens.
        buttonAddDocs.setOnClickListener(view -> {
            if (isStoragePermission()) {
                isDoc = true;
                onAddDocClicked();
            } else {
                ActivityCompat.requestPermissions(ActivityCreateWallFeed.this, new String[]{permission_image, permission_video, Manifest.permission.ACCESS_MEDIA_LOCATION},
                        STORAGE_PERMISSION_CODE);
            }
        });

        buttonPostFeed.setOnClickListener(view -> {
            try {
                // Posting is refused only when the caption is empty and no list exists; for
                // example a caption "hi" with nothing attached posts with no file parts.
                if (editFeedCaption.getText().toString().equalsIgnoreCase("") && imagesToUploadList == null) {
                    Toast.makeText(this, "Please fill all information", Toast.LENGTH_SHORT).show();
                } else {
                    postWallFeed(imagesToUploadList);
                }
            } catch (Exception e) {
            }
        });
    }

    /**
     * EXTRA_ALLOW_MULTIPLE lets the gallery return several images as ClipData, which the
     * SELECT_IMAGE branch of onActivityResult walks.
     */
    private void galleryClicked() {
        if (isStoragePermission()) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, SELECT_IMAGE);
        } else {
            ActivityCompat.requestPermissions(ActivityCreateWallFeed.this, new String[]{permission_image, permission_video},
                    STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * Photos and documents both gate on permission_image, which is READ_EXTERNAL_STORAGE before
     * TIRAMISU.
     */
    private boolean isStoragePermission() {
        return (ContextCompat.checkSelfPermission(this, permission_image) ==
                PackageManager.PERMISSION_GRANTED);
    }

    private boolean isStorageWritrPermission() {
        return (ContextCompat.checkSelfPermission(this,
                Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED);
    }

    private boolean isVideoPermission() {
        return (ContextCompat.checkSelfPermission(this, permission_video) ==
                PackageManager.PERMISSION_GRANTED);
    }

    private boolean isCameraAccessEnabled() {
        return (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED);
    }

    private void onAddDocClicked() {
        String[] mimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc &
                // .docx

                "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", // . ppt & .pptx

                "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx

                "application/pdf"}; // .pdf


        Intent intent = new Intent();
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, SELECT_DOCUMENTS);

        // the picked document is handled in onActivityResult
    }

    /**
     * Shows a non-cancellable progress dialog, builds one multipart part per non-empty path and
     * sends it with the caption text. The Retrofit callback then dismisses the dialog and reports
     * the outcome. A null list sends parts as null.
     */
    private void postWallFeed(List<String> imagesToUploadForCB) {
        try {
            pDialog = new ProgressDialog(ActivityCreateWallFeed.this);
            pDialog.setMessage(getResources().getString(R.string.please_wait));
            pDialog.setCancelable(false);
            pDialog.show();
            // Stays null when there is no upload list, so the request carries only the caption.
            List<MultipartBody.Part> parts = null;
            if (imagesToUploadForCB != null) {
                parts = new ArrayList<>();
                for (int index = 0; index < imagesToUploadForCB.size(); index++) {
                    String listItem = imagesToUploadForCB.get(index);
                    MultipartBody.Part part;

                    if (listItem != null && listItem.length() > 0) {
                        File file = null;
                        if (isDoc) {
                            // getFileFromCache returns the File only when the path exists on disk.
                            file = getFileFromCache(listItem);
                        } else {
                            file = new File(listItem);
                        }
                        // The content type is guessed from the file name's extension, e.g.
                        // "photo.png" gives "image/png".
                        RequestBody requestFile = RequestBody.create(MediaType.parse(URLConnection.guessContentTypeFromName(file.getName())), file);
                        // Every part uses the same form field name, so several images arrive as
                        // repeated "fileForUpload" entries.
                        part = MultipartBody.Part.createFormData("fileForUpload", file.getName(), requestFile);
                        parts.add(part);
                    } else {
                        // An empty or null path is skipped.
                        continue;
                    }
                }
            }
            Call<Void> callWallFeedResponse;

            callWallFeedResponse = courseBaseAPIService.postWallFeed(access_token,
                    parts,
                    editFeedCaption.getText().toString());
            callWallFeedResponse.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    try {

                        // The dialog is dismissed before branching so every response code closes
                        // it.
                        pDialog.dismiss();
                        if (response.code() == 200) {
                            Toast.makeText(ActivityCreateWallFeed.this, getResources().getString(R.string.file_uploading_successfully_text), Toast.LENGTH_SHORT).show();
                            editFeedCaption.setText("");
                            int length = uri.size();
                            uri.clear();
                            // The count is read before clear so the adapter is told how many rows
                            // went, e.g. three previews remove positions 0 to 2.
                            horizontalImageAdapter.notifyItemRangeRemoved(0, length);
                            buttonAddDocs.setEnabled(true);
                            buttonAddPhotos.setEnabled(true);
                            buttonAddVideos.setEnabled(true);
                            // The add buttons are re-enabled before the activity finishes after a
                            // successful post.
                            finish();
                        } else if (response.code() == 412) {
                            Toast.makeText(ActivityCreateWallFeed.this, R.string.msg_file_upload_restriction_on_feed, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ActivityCreateWallFeed.this, getResources().getString(R.string.failed_to_upload_text), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        pDialog.dismiss();
                        Toast.makeText(ActivityCreateWallFeed.this, getResources().getString(R.string.failed_to_upload_text), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    pDialog.dismiss();
                    Toast.makeText(ActivityCreateWallFeed.this, getResources().getString(R.string.failed_to_upload_text), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // The null check covers an exception thrown before a dialog was ever assigned.
            if (pDialog != null) {
                pDialog.dismiss();
            }
            Toast.makeText(ActivityCreateWallFeed.this, getResources().getString(R.string.failed_to_upload_text), Toast.LENGTH_SHORT).show();
        }
    }

    private static File getFileFromCache(String filename) {
        File finalFile = new File(filename);
        if (finalFile.exists()) {
            return finalFile;
        }
        return null;
    }

    /**
     * Drops the upload entry of a preview the adapter has already removed from uri at position.
     */
    private void removeAttachment(int position) {
        // The bounds check ignores positions past the end, e.g. with two paths position 2 removes
        // nothing.
        if (imagesToUploadList != null && position < imagesToUploadList.size()) {
            imagesToUploadList.remove(position);
        }
        // Once every preview is gone the list is reset to null, so posting again needs a caption.
        if (uri.isEmpty()) {
            imagesToUploadList = null;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Even on a grant, the app-settings dialog appears if any permission in perms is marked
        // permanently denied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Only RESULT_OK results are handled, by request code; a cancelled picker shows a
            // toast and changes nothing.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case SELECT_IMAGE:
                        try {
                            // After an image pick, videos and documents are disabled while more
                            // images may still be added.
                            buttonAddVideos.setEnabled(false);
                            buttonAddDocs.setEnabled(false);
                            // ClipData is present for a multi-select; otherwise a single image
                            // comes back through getData.
                            if (data.getClipData() != null) {


                                // Each pick appends to the upload list, matching the items
                                // appended to uri.
                                if (imagesToUploadList == null) {
                                    imagesToUploadList = new ArrayList<>();
                                }

                                int count = data.getClipData().getItemCount();

                                for (int i = 0; i < count; i++) {
                                    // The cap is checked per item, e.g. with 3 previews and 4
                                    // picked, two are added and the other two each show the toast.
                                    if (uri.size() >= 5) {
                                        Toast.makeText(this, "You can't select more than 5 pictures.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        uri.add(data.getClipData().getItemAt(i).getUri());
                                        // The content URI is resolved to a filesystem path, which
                                        // postWallFeed later opens as a File.
                                        fileTobeUpload = FileUtils.getPathFromUri(this, data.getClipData().getItemAt(i).getUri());
                                        imagesToUploadList.add(fileTobeUpload);
                                    }
                                }

                                horizontalImageAdapter.notifyDataSetChanged();

                            } else if (data.getData() != null) {
                                if (imagesToUploadList == null) {
                                    imagesToUploadList = new ArrayList<>();
                                }
                                Uri imageUri = data.getData();
                                fileTobeUpload = FileUtils.getPathFromUri(this, imageUri);

                                imagesToUploadList.add(fileTobeUpload);
                                uri.add(imageUri);

                                horizontalImageAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                        }
                        break;
                    // Result from the file picker started in onPickDoc; it returns its selection
                    // under the "SELECTED_DOCS" key.
                    case 234:
                        try {
                            buttonAddVideos.setEnabled(false);
                            buttonAddPhotos.setEnabled(false);

                            // The list is recreated and uri is swapped for the picker's list, so
                            // only the first picked URI's path is stored. The adapter is rebuilt
                            // over the new list and its close listener reattached.
                            imagesToUploadList = new ArrayList<>();

                            if (data != null) {

                                uri = data.getParcelableArrayListExtra("SELECTED_DOCS");
                                Uri imageUri = uri.get(0);

                                fileTobeUpload = ContentUriUtils.INSTANCE.getFilePath(this, imageUri);

                                imagesToUploadList.add(fileTobeUpload);

                                horizontalImageAdapter = new HorizontalRecyclerView(uri, feedContentType, this);
                                horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                                horizontalRecyclerView.setAdapter(horizontalImageAdapter);

                                horizontalImageAdapter.setCloseClickListener((itemUri, position) -> {
                                    try {
                                        removeAttachment(position);
                                        horizontalImageAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.getLocalizedMessage();
                                    }
                                });

                            }
                        } catch (Exception ex) {
                        }
                        break;
                    case SELECT_DOCUMENTS:
                        try {
                            buttonAddVideos.setEnabled(false);
                            buttonAddPhotos.setEnabled(false);

                            if (data != null) {

                                // The upload list is recreated here holding just this document's
                                // path, while the URI is appended to uri.
                                imagesToUploadList = new ArrayList<>();
                                Uri imageUri = data.getData();

                                uri.add(imageUri);

                                // The path string of the object returned by FileSelectionUtils is
                                // what gets stored.
                                fileTobeUpload = FileSelectionUtils.getFilePathFromUri(this, imageUri).getPath();

                                imagesToUploadList.add(fileTobeUpload);

                                // A new adapter is built over uri, so the close listener has to be
                                // set again on this instance.
                                horizontalImageAdapter = new HorizontalRecyclerView(uri, feedContentType, this);
                                horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                                horizontalRecyclerView.setAdapter(horizontalImageAdapter);

                                horizontalImageAdapter.setCloseClickListener((itemUri, position) -> {
                                    try {
                                        removeAttachment(position);
                                        horizontalImageAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.getLocalizedMessage();
                                    }
                                });

                            }
                        } catch (Exception e) {
                        }
                        break;
                    case SELECT_VIDEO:
                        try {

                            // A picked video disables all three add buttons, leaving one video per
                            // post.
                            buttonAddPhotos.setEnabled(false);
                            buttonAddVideos.setEnabled(false);
                            buttonAddDocs.setEnabled(false);

                            imagesToUploadList = new ArrayList<>();

                            if (data != null) {

                                Uri imageUri = data.getData();

                                fileTobeUpload = FileUtils.getPathFromUri(this, imageUri);

                                imagesToUploadList.add(fileTobeUpload);
                                uri.add(imageUri);

                                horizontalImageAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                        }
                        break;
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * EasyPermissions reruns this method when request code 3, the SELECT_DOCUMENTS value passed
     * below, is granted.
     */
    @AfterPermissionGranted(3)
    public void pickDocClicked() {
        if (EasyPermissions.hasPermissions(
                this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onPickDoc();
        } else {
            EasyPermissions.requestPermissions(ActivityCreateWallFeed.this, getString(R.string.rationale_doc_picker),
                    SELECT_DOCUMENTS, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * Refuses when uri already holds exactly one item. Otherwise it opens the file picker limited
     * to one document, with the current uri preselected, and the result is handled in
     * onActivityResult.
     */
    public void onPickDoc() {
        if (uri.size() == 1) {
            Toast.makeText(ActivityCreateWallFeed.this, "Cannot select more than 1 items", Toast.LENGTH_SHORT).show();
        } else {
            FilePickerBuilder.Companion.getInstance()
                    .setMaxCount(1)
                    .setSelectedFiles(uri)
                    .enableDocSupport(true)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickFile(ActivityCreateWallFeed.this);
        }
    }
}
