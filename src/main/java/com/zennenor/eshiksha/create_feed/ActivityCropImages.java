/*
 * Steps through the images held by CreateFeedImageHolder, showing each in a square, fixed-ratio
 * crop view and storing each confirmed crop back in the holder. Next and previous move through the
 * list. Leaving from the last image needs the holder to report every image squared; the activity
 * then finishes with result code 1002, and ActivityCreateFeed reads the holder's list again. An
 * empty or null list finishes at once with no result set, which the caller receives as
 * RESULT_CANCELED.
 */
package com.zennenor.eshiksha.create_feed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.databinding.ActivityCropImageBinding;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.StaticValues;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.List;

public class ActivityCropImages extends AppCompatActivity {

    private ActivityCropImageBinding activityCropImageBinding;
    private List<FileMediaDetails> fileMediaDetailsList;
    /**
     * Index of the image on screen; showNext and showPrevious keep it between 0 and size - 1.
     */
    private int currentPosition = 0;
    private CreateFeedImageHolder createFeedImageHolder;
    private CropImageView cropImageView;
    private FileMediaDetails currentFileMediaDetails;

    private void initClick() {
        activityCropImageBinding.doneButton.setOnClickListener(view -> saveCroppedImage());
        activityCropImageBinding.editButton.setOnClickListener(view -> resetCropView());
        activityCropImageBinding.nextButton.setOnClickListener(view -> showNext());
        activityCropImageBinding.prevButton.setOnClickListener(view -> showPrevious());

    }


    private void initImages() {
        fileMediaDetailsList = createFeedImageHolder.getImageList();
        if (null != fileMediaDetailsList && fileMediaDetailsList.size() > 0) {
            prepareCropView();
        } else {
            finish();
        }
    }


    private void prepareCropView() {
        currentFileMediaDetails = fileMediaDetailsList.get(currentPosition);
        // The image loads asynchronously from its content URI, and the fixed 1:1 ratio keeps every
        // crop square.
        cropImageView.setImageUriAsync(currentFileMediaDetails.getContentURI());
        cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        cropImageView.setAspectRatio(1, 1);
        cropImageView.setFixedAspectRatio(true);
    }

    /**
     * Only clears the isCropped binding flag; any crop already stored in the holder is kept.
     */
    private void resetCropView(){
        activityCropImageBinding.setIsCropped(false);
        activityCropImageBinding.executePendingBindings();
    }

    private void saveCroppedImage() {
        Bitmap croppedImage = cropImageView.getCroppedImage();
        // Stores the crop keyed by the current file's absolute path, so cropping the same image
        // again replaces the earlier result.
        createFeedImageHolder.addBitmapHolder(currentFileMediaDetails, croppedImage);
        activityCropImageBinding.setIsCropped(true);
        activityCropImageBinding.executePendingBindings();
    }

    private void showNext() {
        // Advances while a later image exists. With 3 images, positions 0 and 1 move on, and at
        // position 2 the exit check runs instead. isCropped is reset on every move, even for an
        // image cropped earlier.
        if (currentPosition + 1 <= fileMediaDetailsList.size() - 1) {
            currentPosition++;
            activityCropImageBinding.setIsCropped(false);
            activityCropImageBinding.executePendingBindings();
            prepareCropView();
        } else {

            if(createFeedImageHolder.isAllConvertedToSquare()){
                setResult(1002);
                finish();
            }else{
                Toast.makeText(this,"Please crop All images to SQUARE size",Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void showPrevious() {
        if (currentPosition != 0) {
            currentPosition--;
            activityCropImageBinding.setIsCropped(false);
            activityCropImageBinding.executePendingBindings();
            prepareCropView();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        activityCropImageBinding = DataBindingUtil.setContentView(this, R.layout.activity_crop_image);
        activityCropImageBinding.setIsCropped(false);

        cropImageView = activityCropImageBinding.cropImage;
        createFeedImageHolder = CreateFeedImageHolder.getInstance();


        initImages();
        initClick();

    }


    //start secuirty
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // When StaticValues.isUsbDebbuggingRestricted is set and
            // SystemStatusVerifier.isSystemCompromised returns true, caches are cleared and the
            // usb_debugging dialog is shown. Any exception from these calls is discarded.
            if (StaticValues.isUsbDebbuggingRestricted && SystemStatusVerifier.isSystemCompromised(this)) {
                CommonFunctions.clearAllCaches(this);
                CommonFunctions.showDialog(getString(R.string.usb_debugging), this, true);
            }
        } catch (Exception e) {
            String err = e.getLocalizedMessage();
        }
    }


}
