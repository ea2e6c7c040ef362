/*
 * Lets the user view and replace their profile picture. onCreate binds the views, builds the API
 * client and the Authorization header from the session login response, and picks the image-read
 * permission by platform level. It loads the current picture from the server, falling back to the
 * session avatar, and wires three buttons. Picking an image is handed to the host
 * ActivityMyProfile, which keeps the chosen bitmap in userProfileNewBitmap. Uploading encodes that
 * bitmap as a base64 data URL, posts it through the activity's API service, and restores the
 * previous bitmap on any failure.
 */
package com.zennenor.eshiksha.dialog;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelPictureUpload;
import com.zennenor.eshiksha.model.ModelProfile;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityMyProfile;

import com.google.gson.GsonBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.RequestOptions;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePictureDialog extends Dialog {
    /**
     * Typed as the host activity rather than a plain Context: the dialog reads and clears its
     * userProfileBitmap and userProfileNewBitmap fields, and uses it to request permissions and
     * start the image picker.
     */
    private ActivityMyProfile mContext;
    private ModelProfile modelProfile;
    APIInterface userApiService;
    /**
     * access_token holds the whole Authorization header value. permission holds the read
     * permission chosen in onCreate.
     */
    String access_token,permission;

    @BindView(R.id.btnClose)
    LinearLayout btnClose;

    @BindView(R.id.btnCamera)
    public LinearLayout mBtnCamera;

    @BindView(R.id.btnUpload)
    AppCompatButton mBtnUpload;

    @BindView(R.id.userProfileImage)
    public CircleImageView mUserProfileImage;

    @BindView(R.id.progressUpload)
    public ProgressBar mProgressUpload;

    public ProfilePictureDialog(@NonNull ActivityMyProfile context, ModelProfile modelProfile) {
        super(context);
        mContext = context;
        this.modelProfile = modelProfile;
    }

    /**
     * Queries the content resolver for the media DATA column of the uri and returns the first
     * row's value. Any exception yields an empty string, including a null cursor or an empty
     * result (moveToFirst fails, so getString throws), and the finally block closes any cursor
     * that was opened.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = mContext.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns true when the permission is not granted.
     */
    private boolean isStoragePermissionDenied() {
        // Reads the permission field, which is only assigned in onCreate, so this check belongs
        // after the dialog is created.
        return ContextCompat.checkSelfPermission(mContext,
                permission) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_picture_dialog);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // dialog's content.
        ButterKnife.bind(this);
        userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        // Reads the static session login response, which must already be populated or this line
        // throws. For example, token type Bearer and token abc give the header value "Bearer abc".
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // The media images permission is used on API 33 and above; older versions use external storage read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        else
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dismiss();

            }
        });


        // With a newly picked bitmap on the activity, the button is swapped for the progress bar,
        // so it cannot be tapped again until the call returns, and the upload model is built.
        // Without one, the user is prompted to select a picture.
        mBtnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mContext.userProfileNewBitmap != null) {
                        mProgressUpload.setVisibility(View.VISIBLE);
                        mBtnUpload.setVisibility(View.GONE);

                        ModelPictureUpload modelPictureUpload = new ModelPictureUpload();
                        // The PNG base64 data URL prefix is prepended to the string
                        // CommonFunctions.convertImageToString produces from the picked bitmap.
                        modelPictureUpload.setBase64String("data:image/png;base64," + CommonFunctions.convertImageToString(mContext.userProfileNewBitmap));
                        modelPictureUpload.setCustomerName(SessionStore.ORG_NAME);
                        modelPictureUpload.setUserId(modelProfile.getUserId());
                        uploadProfilePicture(modelPictureUpload);
                    } else {
                        mProgressUpload.setVisibility(View.GONE);
                        mBtnUpload.setVisibility(View.VISIBLE);
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.selectProfilePic), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception ignored) {
                }
            }
        });

        // The grey profile icon serves as both placeholder and error image. The server picture is
        // requested with the Authorization header through LazyHeaders, and if that request fails,
        // Glide loads the session avatar URL instead.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.profile_gray)
                .placeholder(R.mipmap.profile_gray);
        Glide.with(mContext)
                .applyDefaultRequestOptions(requestOptions)
                .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture",
                        new LazyHeaders.Builder().addHeader("Authorization", access_token).build()))
                .error(Glide.with(mContext).load(SessionStore.Avatar_Url))
                .into(mUserProfileImage);


        // When the activity already holds a profile bitmap, it is put into the image view straight
        // away.
        if (mContext.userProfileBitmap != null) {
            mUserProfileImage.setImageBitmap(mContext.userProfileBitmap);
        }

        mBtnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without the permission, the activity requests it under
                // MY_PERMISSIONS_REQUEST_READ_STORAGE, so the answer arrives in the activity's
                // callback. With it, a chooser opens for any image type, and its result returns to
                // the activity under PICK_IMAGE_REQUEST.
                if (ContextCompat.checkSelfPermission(mContext,
                        permission) != PackageManager.PERMISSION_GRANTED) {
                   ActivityCompat.requestPermissions(mContext,
                            new String[]{permission},
                            ActivityMyProfile.MY_PERMISSIONS_REQUEST_READ_STORAGE);
                } else {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    mContext.startActivityForResult(Intent.createChooser(intent, mContext.getResources().getString(R.string.selectProfile)), ActivityMyProfile.PICK_IMAGE_REQUEST);

                }


            }
        });
    }


    /**
     * Sends the model with the Authorization header through the activity's API service
     * asynchronously, and every outcome brings back the upload button and hides the progress bar.
     * Any response without a body or code 200, any exception while handling it, and any network
     * failure clear userProfileNewBitmap and restore userProfileBitmap in the image view, so a
     * retry needs a fresh pick.
     */
    private void uploadProfilePicture(ModelPictureUpload modelPictureUpload) {
        new GsonBuilder().create();

        mContext.userBaseAPIService.uploadProfilePicture(access_token,modelPictureUpload).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    mProgressUpload.setVisibility(View.GONE);
                    mBtnUpload.setVisibility(View.VISIBLE);
                    // Success needs both a non-null body and HTTP 200; the dialog then closes and
                    // the upload_success and upload_profile_login messages follow.
                    if (response.body() != null && response.raw().code() == 200) {
                        dismiss();
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.upload_profile_login), Toast.LENGTH_LONG).show();
                    } else {
                        mContext.userProfileNewBitmap =null;
                        mUserProfileImage.setImageBitmap(mContext.userProfileBitmap);
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                    mProgressUpload.setVisibility(View.GONE);
                    mBtnUpload.setVisibility(View.VISIBLE);
                    mContext.userProfileNewBitmap =null;
                    mUserProfileImage.setImageBitmap(mContext.userProfileBitmap);
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    mProgressUpload.setVisibility(View.GONE);
                    mBtnUpload.setVisibility(View.VISIBLE);
                    mContext.userProfileNewBitmap =null;
                    mUserProfileImage.setImageBitmap(mContext.userProfileBitmap);
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        });
    }
}
