/*
 * Lets the user pick several images or one video from the device's media store to start a new feed
 * post. When the view is created, it queries MediaStore for images and videos, groups them by
 * parent folder name, picks a starting folder and fills a four-column grid from it. Grid taps go
 * through mediaClickListener to setSelectedImageFile or setSelectedVideoFile. These update the
 * grid highlights and rebuild the preview pager or video view, and all of them read the same
 * selectedImageFiles list. The enter and close buttons call the CreateFeedCommunicationListener
 * without a null check, so setCreateFeedCommunicationListener must be called before the user can
 * tap them.
 */
package com.zennenor.eshiksha.create_feed;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.databinding.FragmentCreateFeedBinding;
import com.zennenor.eshiksha.wall.model.WallUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentCreateFeed extends Fragment {
    private static final int NUMBER_OF_COLUMNS = 4;
    private AdapterFilesGrid adapterFilesGrid;
    private FragmentCreateFeedBinding fragmentCreateFeedBinding;
    private CreateFeedCommunicationListener createFeedCommunicationListener;

    //Selected video file
    private FileMediaDetails selectedVideoFile;

    //Files of all the folders
    private Map<String, List<FileMediaDetails>> deviceMediaImageFiles = new HashMap<>();
    /**
     * Both maps key on the bare parent directory name, so two directories with the same name share
     * one entry. Each list is created with one file and only grows, so it is never empty, and it
     * keeps the query's newest-first order.
     */
    private Map<String, List<FileMediaDetails>> deviceMediaVideoFiles = new HashMap<>();

    //Selected image files
    private ArrayList<FileMediaDetails> selectedImageFiles = new ArrayList<>();

    /**
     * Recreated by initViewPager each time the image selection changes, always over the shared
     * selectedImageFiles list.
     */
    private SelectedImageViewPagerAdapter selectedImageViewPagerAdapter;

    //Folder lists for each type
    private List<String> allImageFolder = new ArrayList<>();
    private List<String> allVideoFolder = new ArrayList<>();

    //Selected folder for each type
    private String selectedImageFolder;
    private String selectedVideoFolder;

    /**
     * Type code passed to WallUtils.isImageType; setDefaultSelection writes
     * WallUtils.SELECTION_TYPE_IMAGE (2) for images and 3 for videos, and it must be set before
     * onCreateView because the views and adapter are built from it there.
     */
    private int selectedType = WallUtils.SELECTION_TYPE_IMAGE;
    /**
     * Holds the files of the folder now shown in the grid; positions passed to notifyItemChanged
     * are indexes into this list.
     */
    private List<FileMediaDetails> currentShownList = new ArrayList<>();
    /**
     * Changed only by the multipleSelectionView click handler. When true, image taps add or remove
     * files, up to 10; when false, a tap replaces the whole selection.
     */
    private boolean isMultipleSelectionEnabled = false;

    private MediaClickListener mediaClickListener = new MediaClickListener() {
        @Override
        public void onItemClick(FileMediaDetails file) {
            if (WallUtils.isImageType(selectedType)) {
                setSelectedImageFile(file);
            } else {
                selectedVideoFile = file;
                setSelectedVideoFile();
            }
        }

        @Override
        public void onItemLongClick(FileMediaDetails file) {
            if (WallUtils.isImageType(selectedType)) {
                setSelectedImageFile(file);
                // The file is selected first, which in single mode replaces the selection. The
                // simulated click then turns multiple mode on, so the pressed file starts the new
                // multi selection.
                if (!isMultipleSelectionEnabled) {
                    fragmentCreateFeedBinding.galleryView.multipleSelectionView.performClick();
                }
            } else {
                selectedVideoFile = file;
                setSelectedVideoFile();
            }
        }
    };

    /**
     * Rebuilds the grid for the folder of the current type, and runs again whenever the user picks
     * another folder. If no folder is selected or the key is missing, the grid is left empty.
     */
    private void initAdapter() {
        currentShownList.clear();
        if (WallUtils.isImageType(selectedType)) {
            if (deviceMediaImageFiles != null && deviceMediaImageFiles.containsKey(selectedImageFolder)) {
                currentShownList.addAll(deviceMediaImageFiles.get(selectedImageFolder));
                fragmentCreateFeedBinding.galleryView.setSelectedFolder(selectedImageFolder);
            }
        } else {
            if (deviceMediaVideoFiles != null && deviceMediaVideoFiles.containsKey(selectedVideoFolder)) {
                currentShownList.addAll(deviceMediaVideoFiles.get(selectedVideoFolder));
                fragmentCreateFeedBinding.galleryView.setSelectedFolder(selectedVideoFolder);
            }
        }
        // A new adapter is built on every call; it is handed the shared selection so highlights
        // survive a folder change.
        adapterFilesGrid = new AdapterFilesGrid(getContext(), currentShownList, mediaClickListener);
        adapterFilesGrid.setSelectedImageFiles(selectedImageFiles);
        adapterFilesGrid.setSelectedVideoFile(selectedVideoFile);

        fragmentCreateFeedBinding.galleryView.imageList.setLayoutManager(new GridLayoutManager(getContext(), NUMBER_OF_COLUMNS));
        fragmentCreateFeedBinding.galleryView.imageList.setAdapter(adapterFilesGrid);
        // Runs only after adapterFilesGrid exists, because setSelectedVideoFile calls into the
        // adapter.
        setDefaultSelectedMediaFile();
    }

    /**
     * Folder order comes from HashMap key iteration, so it is not sorted by name or date.
     * loadAllMedia clears these lists first so the names are not added twice.
     */
    private void initAllFolders() {
        allImageFolder.addAll(deviceMediaImageFiles.keySet());
        allVideoFolder.addAll(deviceMediaVideoFiles.keySet());
    }

    private void initClick() {
        fragmentCreateFeedBinding.selectedMedia.btnClose.setOnClickListener(v -> {
            createFeedCommunicationListener.onCloseClick();
        });
        fragmentCreateFeedBinding.galleryView.selectedFolderView.setOnClickListener(v -> {
            BottomPageFolderSelection bottomPageFolderSelection = new BottomPageFolderSelection(getContext(), R.style.AppBottomSheetDialogTheme);
            List<String> allFolders = null;
            if (WallUtils.isImageType(selectedType)) {
                allFolders = allImageFolder;
            } else {
                allFolders = allVideoFolder;
            }
            bottomPageFolderSelection.initValues(allFolders, selected -> {
                if (WallUtils.isImageType(selectedType)) {
                    selectedImageFolder = selected;
                } else {
                    // A new folder drops the chosen video, so setDefaultSelectedMediaFile then
                    // picks that folder's newest video. Image selections are kept across folder
                    // changes.
                    if (!selectedVideoFolder.equals(selected)) {
                        selectedVideoFile = null;
                    }
                    selectedVideoFolder = selected;
                }
                initAdapter();
            });
            bottomPageFolderSelection.show();
        });

        fragmentCreateFeedBinding.selectedMedia.btnEnter.setOnClickListener(v -> {
            if (WallUtils.isImageType(selectedType)) {
                if (!selectedImageFiles.isEmpty()) {
                    // Passes the live selection list itself; nothing is sent while it is empty.
                    createFeedCommunicationListener.onCreateFeedClick(selectedImageFiles);
                }
            } else {
                if (selectedVideoFile != null) {
                    // A single video is wrapped in a one-element list so both types reach the same
                    // callback.
                    ArrayList<FileMediaDetails> videoFiles = new ArrayList<>();
                    videoFiles.add(selectedVideoFile);
                    createFeedCommunicationListener.onCreateFeedClick(videoFiles);
                }
            }
        });

        fragmentCreateFeedBinding.galleryView.multipleSelectionView.setOnClickListener(v -> {
            if (isMultipleSelectionEnabled) {
                isMultipleSelectionEnabled = false;
                fragmentCreateFeedBinding.galleryView.multipleSelectionView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_disable_multiple));
                // Turning multiple mode off keeps only the most recently added image. The flag is
                // already false here, so setSelectedImageFile takes its replace path; for example,
                // [a, b, c] becomes [c].
                if (!selectedImageFiles.isEmpty()) {
                    FileMediaDetails selectedFile = selectedImageFiles.get(selectedImageFiles.size() - 1);
                    setSelectedImageFile(selectedFile);
                }
            } else {
                isMultipleSelectionEnabled = true;
                fragmentCreateFeedBinding.galleryView.multipleSelectionView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_enable_multiple));
            }
        });

    }

    private void initSelectionView() {
        fragmentCreateFeedBinding.selectedMedia.setIsImageSelection(WallUtils.isImageType(selectedType));
        fragmentCreateFeedBinding.setSelectionType(selectedType);

        if (WallUtils.isImageType(selectedType)) {
            fragmentCreateFeedBinding.galleryView.multipleSelectionView.setVisibility(View.VISIBLE);
        } else {
            fragmentCreateFeedBinding.galleryView.multipleSelectionView.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing until a video is chosen. Otherwise it loads the file path into the preview and
     * attaches a new controller.
     */
    private void initVideoView() {
        if (selectedVideoFile != null) {
            fragmentCreateFeedBinding.selectedMedia.videoView.setVideoPath(selectedVideoFile.getAbsolutePath());
            MediaController mediaController = new MediaController(getActivity());
            mediaController.setAnchorView(fragmentCreateFeedBinding.selectedMedia.videoView);
            fragmentCreateFeedBinding.selectedMedia.videoView.setMediaController(mediaController);
            View anchor = fragmentCreateFeedBinding.selectedMedia.videoView;
            // After 1.5 s the controller is shown for 1.5 s, but only if the video view is still
            // attached to a window.
            new Handler().postDelayed(() -> {
                if (anchor.isAttachedToWindow()) {
                    mediaController.show(1500);
                }
            }, 1500);
        }
    }

    private void initViewPager() {
        selectedImageViewPagerAdapter = new SelectedImageViewPagerAdapter(getContext(), selectedImageFiles);
        fragmentCreateFeedBinding.selectedMedia.viewPagerImages.setAdapter(selectedImageViewPagerAdapter);
        // The "1/N" label appears only for two or more images, and the pager always starts on the
        // first page.
        if (selectedImageFiles.size() > 1) {
            fragmentCreateFeedBinding.selectedMedia.currentPageLabel.setText("1/" + selectedImageFiles.size());
            fragmentCreateFeedBinding.selectedMedia.currentPageLabel.setVisibility(View.VISIBLE);
        } else {
            fragmentCreateFeedBinding.selectedMedia.currentPageLabel.setVisibility(View.GONE);
        }
        fragmentCreateFeedBinding.selectedMedia.viewPagerImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label is one-based; for example, the third page of four shows "3/4".
                fragmentCreateFeedBinding.selectedMedia.currentPageLabel.setText((position + 1) + "/" + selectedImageFiles.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Groups the queried images under their parent directory name, for example
     * /sdcard/DCIM/Camera/a.jpg under "Camera".
     */
    private void listAllImages() {
        List<FileMediaDetails> allImages = queryStorageForImage();
        List<String> duplicateFolder = new ArrayList<>();
        for (FileMediaDetails mediaFileInfo : allImages) {
            String path = mediaFileInfo.getAbsolutePath();
            String folder = new File(path).getParentFile().getName();
            if (deviceMediaImageFiles.containsKey(folder)) {
                deviceMediaImageFiles.get(folder).add(mediaFileInfo);
            } else {
                List<FileMediaDetails> folderFiles = new ArrayList<>();
                folderFiles.add(mediaFileInfo);
                deviceMediaImageFiles.put(folder, folderFiles);
            }
        }
    }

    private void listAllVideos() {
        List<FileMediaDetails> allVideos = queryStorageForVideos();
        for (FileMediaDetails mediaFileInfo : allVideos) {
            String path = mediaFileInfo.getAbsolutePath();
            String folder = new File(path).getParentFile().getName();
            if (deviceMediaVideoFiles.containsKey(folder)) {
                deviceMediaVideoFiles.get(folder).add(mediaFileInfo);
            } else {
                List<FileMediaDetails> folderFiles = new ArrayList<>();
                folderFiles.add(mediaFileInfo);
                deviceMediaVideoFiles.put(folder, folderFiles);
            }
        }
    }

    /**
     * Clears everything first so that each new view starts from a fresh scan. The order matters:
     * the maps must be filled before the folder names are collected, and the names before a folder
     * is selected.
     */
    private void loadAllMedia() {
        deviceMediaImageFiles.clear();
        deviceMediaVideoFiles.clear();
        allImageFolder.clear();
        allVideoFolder.clear();
        listAllImages();
        listAllVideos();
        initAllFolders();
        setSelectedFolder();
    }

    /**
     * Reads every external-volume image into FileMediaDetails, with the content URI, name, MIME
     * type, date added, size, file path and relative path.
     */
    private List<FileMediaDetails> queryStorageForImage() {
        List<FileMediaDetails> mediaFileInfoList = new ArrayList<>();
        String[] projection;
        Uri contentUri;
        projection = new String[]{
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.MIME_TYPE,
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
        };
        contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);

        // Slot 6 starts as a second DISPLAY_NAME and is replaced here, so the query asks for
        // RELATIVE_PATH.
        projection[6] = MediaStore.Images.ImageColumns.RELATIVE_PATH;
        // Newest first, so index 0 of each folder list is the newest file, which is the default
        // selection.
        String sortBy = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC";
        try (Cursor cursor = getActivity().getContentResolver().query(contentUri, projection, null, null, sortBy)) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the
            // column.
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME);
            int mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE);
            int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE);
            int absolutePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            int relativePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.RELATIVE_PATH);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                // Image URIs are built on EXTERNAL_CONTENT_URI, while videos append the id to the
                // queried contentUri.
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                FileMediaDetails mediaFileInfo = new FileMediaDetails();
                mediaFileInfo.setContentURI(uri);
                mediaFileInfo.setName(cursor.getString(nameColumn));
                mediaFileInfo.setMimeType(cursor.getString(mimeColumn));
                mediaFileInfo.setDateAdded(cursor.getString(dateColumn));
                mediaFileInfo.setSize(cursor.getInt(sizeColumn));
                mediaFileInfo.setAbsolutePath(cursor.getString(absolutePathColumn));
                mediaFileInfo.setRelativePath(cursor.getString(relativePathColumn));
                mediaFileInfoList.add(mediaFileInfo);
            }
        }
        return mediaFileInfoList;
    }

    /**
     * Same steps as queryStorageForImage, but for the external video collection.
     */
    private List<FileMediaDetails> queryStorageForVideos() {
        List<FileMediaDetails> mediaFileInfoList = new ArrayList<>();
        String[] projection = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
        };

        Uri contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        projection[6] = MediaStore.Video.Media.RELATIVE_PATH;
        String sortBy = MediaStore.Video.Media.DATE_ADDED + " DESC";
        try (Cursor cursor = getActivity().getContentResolver().query(contentUri, projection, null, null, sortBy)) {
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            int mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE);
            int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
            int absolutePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int relativePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH);
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                Uri uri = ContentUris.withAppendedId(contentUri, id);
                FileMediaDetails mediaFileInfo = new FileMediaDetails();
                mediaFileInfo.setContentURI(uri);
                mediaFileInfo.setName(cursor.getString(nameColumn));
                mediaFileInfo.setMimeType(cursor.getString(mimeColumn));
                mediaFileInfo.setDateAdded(cursor.getString(dateColumn));
                mediaFileInfo.setSize(cursor.getInt(sizeColumn));
                mediaFileInfo.setAbsolutePath(cursor.getString(absolutePathColumn));
                mediaFileInfo.setRelativePath(cursor.getString(relativePathColumn));
                mediaFileInfoList.add(mediaFileInfo);
            }
        }
        return mediaFileInfoList;
    }

    /**
     * Selects the newest file of the current folder for each type that has nothing selected yet. A
     * video is picked even in image mode, but it is shown only in video mode.
     */
    private void setDefaultSelectedMediaFile() {
        if (selectedImageFiles.size() == 0) {
            if (deviceMediaImageFiles != null && deviceMediaImageFiles.containsKey(selectedImageFolder)) {
                // get(0) cannot fail here because every map list holds at least one file.
                FileMediaDetails imageFile = deviceMediaImageFiles.get(selectedImageFolder).get(0);
                selectedImageFiles.add(imageFile);
                initViewPager();
            }
        }
        if (selectedVideoFile == null) {
            if (deviceMediaVideoFiles != null && deviceMediaVideoFiles.containsKey(selectedVideoFolder)) {
                selectedVideoFile = deviceMediaVideoFiles.get(selectedVideoFolder).get(0);
                if (!WallUtils.isImageType(selectedType)) {
                    setSelectedVideoFile();
                }
            }
        }
    }

    /**
     * Picks the first folder name of each type; if a type has no media, its folder stays null.
     */
    private void setSelectedFolder() {
        if (allImageFolder.size() > 0) {
            selectedImageFolder = allImageFolder.get(0);
        }
        if (allVideoFolder.size() > 0) {
            selectedVideoFolder = allVideoFolder.get(0);
        }
    }

    /**
     * Applies a tap to the image selection and refreshes only the grid cells whose state changed,
     * then rebuilds the preview pager.
     */
    private void setSelectedImageFile(FileMediaDetails file) {
        if (selectedImageFiles.contains(file) & isMultipleSelectionEnabled) {
            // An already selected image is removed only while others remain, so multi mode never
            // leaves the selection empty.
            if (selectedImageFiles.size() > 1) {
                selectedImageFiles.remove(file);
                adapterFilesGrid.setSelectedImageFiles(selectedImageFiles);
                int pos = currentShownList.indexOf(file);
                adapterFilesGrid.notifyItemChanged(pos);
                initViewPager();
            }
        } else {
            // Multi mode is capped at 10 images; for example, with 10 selected, an unselected
            // image shows the toast, while a selected one is still removed above.
            if (selectedImageFiles.size() < 10 || !isMultipleSelectionEnabled) {
                if (isMultipleSelectionEnabled) {
                    selectedImageFiles.add(file);
                    adapterFilesGrid.setSelectedImageFiles(selectedImageFiles);
                    int pos = currentShownList.indexOf(file);
                    adapterFilesGrid.notifyItemChanged(pos);
                    initViewPager();
                    setViewPagerSelection();
                } else {
                    //Update Older List
                    List<FileMediaDetails> removeList = new ArrayList<>();
                    removeList.addAll(selectedImageFiles);
                    selectedImageFiles.clear();
                    selectedImageFiles.add(file);
                    adapterFilesGrid.setSelectedImageFiles(selectedImageFiles);
                    // Every previously selected cell is refreshed so its highlight clears.
                    for (FileMediaDetails remove : removeList) {
                        int pos = currentShownList.indexOf(remove);
                        adapterFilesGrid.notifyItemChanged(pos);
                    }

                    //Update With New Item
                    int pos = currentShownList.indexOf(file);
                    adapterFilesGrid.notifyItemChanged(pos);
                    initViewPager();
                }
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.max_image_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Refreshes the whole grid, since the previously highlighted video's position is not tracked.
     */
    private void setSelectedVideoFile() {
        adapterFilesGrid.setSelectedVideoFile(selectedVideoFile);
        adapterFilesGrid.notifyDataSetChanged();
        initVideoView();
    }

    /**
     * Moves to the last page, which shows the image just added.
     */
    private void setViewPagerSelection() {
        fragmentCreateFeedBinding.selectedMedia.viewPagerImages.setCurrentItem(selectedImageFiles.size() - 1, true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The selection view is set up first from selectedType. loadAllMedia must finish before
        // initAdapter, because the adapter reads the maps and the selected folders.
        fragmentCreateFeedBinding = FragmentCreateFeedBinding.inflate(inflater, container, false);
        initSelectionView();
        loadAllMedia();
        initClick();
        initAdapter();
        return fragmentCreateFeedBinding.getRoot();
    }

    public void setCreateFeedCommunicationListener(CreateFeedCommunicationListener createFeedCommunicationListener) {
        this.createFeedCommunicationListener = createFeedCommunicationListener;
    }

    public void setDefaultSelection(boolean isImage) {
        if (isImage) {
            this.selectedType = WallUtils.SELECTION_TYPE_IMAGE;
        } else {
            this.selectedType = 3;
        }
    }

}
