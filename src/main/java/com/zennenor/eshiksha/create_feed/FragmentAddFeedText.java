/*
 * Builds a wall-feed post from a caption plus optional images, videos or cropped bitmaps, and
 * uploads it as one multipart request. onCreateView inflates the binding, then init prepares the
 * API service and the Authorization value, initView wires the buttons, initAdapter shows the
 * chosen media in a grid, and initProfile loads the avatar and user name. The host supplies the
 * media list and a listener through the setters, and the listener must be set before the close or
 * add-document buttons are clicked. On send, postWallFeed turns each media item into a part,
 * preferring a cropped bitmap from CreateFeedImageHolder over the file on disk. On HTTP 200 it
 * resets that holder and finishes the activity with WallFragment.REFRESH_CODE.
 */
package com.zennenor.eshiksha.create_feed;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.databinding.FragmentAddFeedTextBinding;
import com.zennenor.eshiksha.model.ModelUserDetails;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.fragment.WallFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAddFeedText extends Fragment {

    /**
     * Column count for the grid built in initAdapter, so with 6 selected items the grid shows two
     * rows of 4 and 2.
     */
    private static final int NUMBER_OF_COLUMNS = 4;
    // Reference to the view of the layout
    private FragmentAddFeedTextBinding fragmentAddFeedTextBinding;

    /**
     * Held by reference from the host, so later changes the host makes to the same list are seen
     * by postWallFeed; null means no media was chosen.
     */
    private List<FileMediaDetails> fileMediaImageVideosToUpload;

    private APIInterface courseBaseAPIService;

    private CreateFeedCommunicationListener createFeedCommunicationListener;
    /**
     * Stays empty until init runs; initProfile and postWallFeed both send it as the Authorization
     * header, so init has to come first.
     */
    private String access_token = "";
    private ModelUserDetails modelUserDetails;
    private AdapterFilesGrid adapterFilesGrid;

    public FragmentAddFeedText() {
        // Required for creating the fragment instance using reflection
    }

    /**
     * A tap only shows the item's name in a toast, and a long press does nothing.
     */
    private MediaClickListener mediaClickListener = new MediaClickListener() {
        @Override
        public void onItemClick(FileMediaDetails mediaItem) {
            Toast.makeText(getActivity(), mediaItem.getName(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onItemLongClick(FileMediaDetails mediaItem) {

        }
    };

    /**
     * Writes the bitmap as a PNG into the app cache directory under fileName, replacing any
     * earlier content because FileOutputStream truncates. An IOException while writing is
     * swallowed and dest is still returned. Any other exception, including a failed open that
     * leaves fos null, returns null instead, and postWallFeed then skips the item.
     */
    private File getFileFromBitmap(Bitmap bitmap, String fileName){
        try {
            File cacheDir = getContext().getCacheDir();
            File dest = new File(cacheDir, fileName);
            dest.createNewFile();

            //Convert bitmap to byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] bitmapdata = bos.toByteArray();

            //write the bytes in file
            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(dest);
            } catch (FileNotFoundException e) {
                e.getLocalizedMessage();
            }

            try {
                fos.write(bitmapdata);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.getLocalizedMessage();
            }

            return dest;
        }
        catch (Exception e){
            e.getLocalizedMessage();
            return null;
        }
    }



    /**
     * Builds the header from the token type and the token joined by one space, so "Bearer" and
     * "abc" give "Bearer abc".
     */
    private void init() {
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
    }

    private void initAdapter() {
        // A null or empty list leaves the grid untouched, so an earlier adapter stays in place.
        // Each call with items creates a fresh adapter and layout manager.
        if(fileMediaImageVideosToUpload != null && fileMediaImageVideosToUpload.size() > 0) {
            adapterFilesGrid = new AdapterFilesGrid(getContext(), fileMediaImageVideosToUpload, mediaClickListener);
            fragmentAddFeedTextBinding.selectedMediaList.setLayoutManager(new GridLayoutManager(getContext(), NUMBER_OF_COLUMNS));
            fragmentAddFeedTextBinding.selectedMediaList.setAdapter(adapterFilesGrid);
        }
    }

    private void initProfile() {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.profile_gray)
                .placeholder(R.mipmap.profile_gray);
        // Asks the profile-picture endpoint with the same Authorization header. If that fails, it
        // tries SessionStore.Avatar_Url, and profile_gray fills in while loading and on error.
        Glide.with(getActivity())
                .applyDefaultRequestOptions(options)
                .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture",
                        new LazyHeaders.Builder()
                                .addHeader("Authorization", access_token)
                                .build()))
                .error(Glide.with(getActivity()).load(SessionStore.Avatar_Url))
                .into(fragmentAddFeedTextBinding.userProfileImage);

        modelUserDetails = SessionStore.modelUserDetails;
        fragmentAddFeedTextBinding.userName.setText(modelUserDetails.getUserName());
    }

    private void initView() {
        // The uploading flag starts false; the send button sets it true, and every exit path of
        // postWallFeed and its callbacks sets it back to false.
        fragmentAddFeedTextBinding.setUploading(false);

        fragmentAddFeedTextBinding.btnClose.setOnClickListener(view -> {
            createFeedCommunicationListener.onCloseClick();
        });
        fragmentAddFeedTextBinding.btnEnter.setOnClickListener(view -> {
            fragmentAddFeedTextBinding.setUploading(true);
            postWallFeed(fragmentAddFeedTextBinding.getCaptionValue());
        });
        fragmentAddFeedTextBinding.addImage.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), ActivitySelectMediaFeed.class);
            // The flag is true for the image button and false for the video button. Both use
            // request code 1000, so the code alone can't tell which button launched the picker.
            intent.putExtra("isImageSelectionDefault", true);
            startActivityForResult(intent, 1000);
        });
        fragmentAddFeedTextBinding.addVideo.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), ActivitySelectMediaFeed.class);
            intent.putExtra("isImageSelectionDefault", false);
            startActivityForResult(intent, 1000);
        });
        fragmentAddFeedTextBinding.addDocument.setOnClickListener(view -> {
            createFeedCommunicationListener.onAddDocClicked();
        });
    }

    /**
     * Builds one "fileForUpload" part per usable media item and enqueues a single asynchronous
     * call with the caption. The result is handled on the callback, which sets the toast text,
     * clears the uploading flag and may finish the activity. Any exception while building the
     * request lands in the outer catch, which clears the flag and shows the failure toast.
     */
    private void postWallFeed(final String caption) {
        try {
            CreateFeedImageHolder createFeedImageHolder = CreateFeedImageHolder.getInstance();

            List<MultipartBody.Part> fileUploadList = null;
            fileUploadList = new ArrayList<>();

            if (fileMediaImageVideosToUpload != null) {
                for (int i = 0; i < fileMediaImageVideosToUpload.size(); i++) {

                    FileMediaDetails fileMediaDetails = fileMediaImageVideosToUpload.get(i);
                    String filePath = fileMediaDetails.getAbsolutePath(); // Fetching the file path

                    // A cropped bitmap, if the holder has one for this item, wins over the
                    // original file on disk.
                    if (createFeedImageHolder.getCroppedBitmapForFile(fileMediaDetails) == null) {

                        // Items with a null or empty path are skipped silently, so the upload can
                        // carry fewer parts than items were chosen.
                        if (filePath != null && filePath.length() > 0) {
                            File file = new File(filePath);

                            // The content type is guessed from the file name's extension, so
                            // "photo.png" is sent as image/png.
                            RequestBody requestBody = RequestBody.create(
                                    MediaType.parse(URLConnection.guessContentTypeFromName(file.getName())), file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("fileForUpload", file.getName(), requestBody);
                            fileUploadList.add(part);
                        }
                    }
                    else {
                        File file = getFileFromBitmap(createFeedImageHolder.getCroppedBitmapForFile(fileMediaDetails), fileMediaDetails.getName());
                        if(file != null){
                            RequestBody requestBody = RequestBody.create(
                                    MediaType.parse("image/*"), file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("fileForUpload", file.getName(), requestBody);
                            fileUploadList.add(part);
                        }
                    }
                }
            } else {
                // With no media list, a null parts list is passed to the API instead of an empty
                // one.
                fileUploadList = null;
            }

            // Captured so the callback can tell a media upload (one or more parts) from a
            // caption-only post when choosing its toast.
            final List finalFileUploadList = fileUploadList;
            courseBaseAPIService.postWallFeed(access_token, fileUploadList, caption).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    try {
                        fragmentAddFeedTextBinding.setUploading(false);
                        // The response can arrive after the activity is gone; the flag is cleared
                        // first, then the callback stops without toasting or finishing.
                        if (getActivity() == null) return;
                        // Only status 200 counts as success; any other 2xx code falls through to
                        // the generic failure message.
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            if (finalFileUploadList != null && finalFileUploadList.size() > 0)
                                Toast.makeText(getActivity(), "File uploaded successfully...", Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(getActivity(), "Post published successfully...", Toast.LENGTH_SHORT).show();

                            // Resetting the holder object
                            CreateFeedImageHolder.reset();
                            // Result code WallFragment.REFRESH_CODE tells the wall that launched
                            // the composer that a post was published.
                            getActivity().setResult(WallFragment.REFRESH_CODE);
                            getActivity().finish();
                        } else if (response.code() == 412) {
                            Toast.makeText(getActivity(), R.string.msg_file_upload_restriction_on_feed, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        fragmentAddFeedTextBinding.setUploading(false);
                        Toast.makeText(getActivity(), "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    fragmentAddFeedTextBinding.setUploading(false);
                    if (getActivity() == null) return;
                    Toast.makeText(getActivity(), "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            fragmentAddFeedTextBinding.setUploading(false);
            Toast.makeText(getActivity(), "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init must run before initProfile, because the profile request reads access_token.
        fragmentAddFeedTextBinding = FragmentAddFeedTextBinding.inflate(inflater, container, false);

        init();
        initView();
        initAdapter();
        initProfile();

        return fragmentAddFeedTextBinding.getRoot();
    }

    /**
     * The host calls this after changing the media list so the grid is rebuilt from the current
     * contents.
     */
    public void refresh() {
        initAdapter();
    }

    public void setCreateFeedCommunicationListener(CreateFeedCommunicationListener createFeedCommunicationListener) {
        this.createFeedCommunicationListener = createFeedCommunicationListener;
    }

    public void setMediaImageVideosToUpload(List<FileMediaDetails> fileMediaImageVideosToUpload) {
        this.fileMediaImageVideosToUpload = fileMediaImageVideosToUpload;
    }
}
