/*
 * Shows a scrolling wall of feed posts, each row a data-bound layout whose image pager, document
 * button or video block is filled according to the post's type string. onBindViewHolder hands each
 * model to ViewHolder.loadContent. The click handlers are wired once in the ViewHolder
 * constructor: they look the post up again by adapter position and forward likes, comments,
 * document taps and image taps to the OnClickListeners set by the host. Video taps pause inline
 * playback and open a full-screen activity with the stream URL and the resume position. Media URLs
 * are joined onto one of two ServiceClass bases, chosen by SessionStore.blobStorageStatus at the
 * moment of binding or tapping. A nested static class supplies the binding adapters the row layout
 * uses for the avatar, like icon and date.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.databinding.ListItemWallFeedsBinding;
import com.zennenor.eshiksha.databinding.WallContentDocBinding;
import com.zennenor.eshiksha.databinding.WallContentImageViewPagerBinding;
import com.zennenor.eshiksha.databinding.WallContentVideoBinding;
import com.zennenor.eshiksha.model.ModelWallFeedContent;
import com.zennenor.eshiksha.model.ModelWallFeedDetails;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DoubleClickListener;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityWallVideoFullScreen;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import com.bumptech.glide.request.RequestOptions;

import org.apache.commons.lang3.StringUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AdapterWallContent extends RecyclerView.Adapter<AdapterWallContent.ViewHolder> {

    private Context context;
    int currentOffset=0;
    private List<ModelWallFeedDetails> feedDetailsList;
    /**
     * External storage root plus "/PDF", evaluated once when the class is loaded; saveImage writes
     * into this folder.
     */
    public static final String FOLDER= Environment.getExternalStorageDirectory()+"/PDF";
    /**
     * Null until setClickListeners is called, and every handler checks for null, so taps before
     * then do nothing.
     */
    private AdapterWallContent.OnClickListeners clickListeners;


    int mMaxDisplay_Size = 5;

    public AdapterWallContent(Context context, List<ModelWallFeedDetails> feedDetailsList) {
        this.context = context;
        this.feedDetailsList = feedDetailsList;
    }

    @NonNull
    @Override
    public AdapterWallContent.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemWallFeedsBinding feedsBinding = ListItemWallFeedsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // nextInt(1) can only return 0, so this stores 6 on every call.
        mMaxDisplay_Size = new Random().nextInt(1) + 6;
        return new AdapterWallContent.ViewHolder(feedsBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterWallContent.ViewHolder holder, int position) {
        try {
            ModelWallFeedDetails feedDetails = feedDetailsList.get(position);
            // Double quotes are stripped on the shared model object itself, so the list keeps the
            // edited caption. Any exception thrown while binding, including one from a null
            // caption here, is caught below and leaves the row as it was.
            feedDetails.setCaption(feedDetails.getCaption().replace("\"", ""));
            holder.loadContent(feedDetails);
        }catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        return feedDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Reports the model's id field rather than the position.
        return feedDetailsList.get(position).id;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only hands a recycled holder back
        // to the same position and never moves a pager or video view between posts.
        return position;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull AdapterWallContent.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }
    @Override
    public void onViewDetachedFromWindow(@NonNull AdapterWallContent.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public void setClickListeners(AdapterWallContent.OnClickListeners clickListeners) {
        this.clickListeners = clickListeners;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ListItemWallFeedsBinding listItemWallFeedsBinding;
        private WallContentVideoBinding wallContentVideoBinding;
        private WallContentDocBinding wallContentDocBinding;
        private WallContentImageViewPagerBinding wallContentImageViewPagerBinding;
        private WallImageViewPagerAdapter wallImageViewPagerAdapter;

        private boolean shouldPlayVideo = true;
        private int currentPosition = 0;

        public ViewHolder(@NonNull ListItemWallFeedsBinding feedsBinding) {
            super(feedsBinding.getRoot());
            listItemWallFeedsBinding = feedsBinding;

            wallContentDocBinding = feedsBinding.includeLayoutDoc;
            wallContentImageViewPagerBinding = feedsBinding.includeLayoutImage;
            wallContentVideoBinding = feedsBinding.includeLayoutVideo;

            // A double tap only likes a post that this user has not already liked, so it never
            // unlikes. The like icon and count views are passed along so the listener can update
            // them itself.
            feedsBinding.contentLayout.setOnClickListener(new DoubleClickListener() {
                @Override
                public void onDoubleClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the row is being removed or the
                    // data is changing, so taps in that window are ignored.
                    if (position == RecyclerView.NO_POSITION) return;
                    ModelWallFeedDetails feedDetails = feedDetailsList.get(position);
                    if (!feedDetails.selfLiked) {
                        popHeart();
                        if (clickListeners != null)
                            clickListeners.onLikeFeedClickListener(feedDetails, position, feedsBinding.actionLike, feedsBinding.likesCount);
                    }
                }
            });

            wallContentDocBinding.openContent.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if (clickListeners != null) {
                    clickListeners.onLaunchDocClickListener(feedDetailsList.get(position).getWallFeedContents(), position);
                }
            });

            listItemWallFeedsBinding.actionLike.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if (clickListeners != null)
                    clickListeners.onLikeFeedClickListener(feedDetailsList.get(position), position, listItemWallFeedsBinding.actionLike, listItemWallFeedsBinding.likesCount);
            });

            listItemWallFeedsBinding.actionComment.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if (clickListeners != null)
                    clickListeners.onCommentFeedClickListener(feedDetailsList.get(position), position);
            });


            // The playback position is saved before pausing so the full-screen activity can resume
            // at the same point. playPauseIcon below runs the same steps, so a tap on either icon
            // opens full screen.
            wallContentVideoBinding.fullScreenIcon.setOnClickListener(v -> {
                currentPosition = wallContentVideoBinding.videoView.getCurrentPosition();
                wallContentVideoBinding.videoView.pause();
                wallContentVideoBinding.playPauseIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play));
                shouldPlayVideo = true;
                Intent fullScreenIntent = new Intent(context, ActivityWallVideoFullScreen.class);
                int position = getAdapterPosition();
                // Pausing, the icon swap and the shouldPlayVideo reset all happen before this
                // check, so they still apply when the row has no position.
                if (position == RecyclerView.NO_POSITION) return;
                List<ModelWallFeedContent> contentFeedContents = feedDetailsList.get(position).getWallFeedContents();
                if (contentFeedContents != null && contentFeedContents.size() > 0) {

                    Bundle bundle = new Bundle();
                    String location = contentFeedContents.get(0).location;
                    // One leading backslash is dropped before joining, e.g. location
                    // "\videos\a.mp4" becomes base + "videos\a.mp4". The base is the Retrofit
                    // gadget base URL when blob storage is on, and CONTENT_BASE_URL_WITHOUT_BLOB
                    // otherwise. The intent carries the URL under "videoUri" and the position
                    // under "currentPosition".
                    bundle.putString("videoUri", SessionStore.blobStorageStatus ? ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + StringUtils.removeStart(location,"\\") : ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(location,"\\"));
                    bundle.putInt("currentPosition", currentPosition);
                    fullScreenIntent.putExtras(bundle);
                    context.startActivity(fullScreenIntent);
                }
            });

            wallContentVideoBinding.playPauseIcon.setOnClickListener(v -> {
                currentPosition = wallContentVideoBinding.videoView.getCurrentPosition();
                wallContentVideoBinding.videoView.pause();
                wallContentVideoBinding.playPauseIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_play));
                shouldPlayVideo = true;
                Intent fullScreenIntent = new Intent(context, ActivityWallVideoFullScreen.class);
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                List<ModelWallFeedContent> contentFeedContents = feedDetailsList.get(position).getWallFeedContents();
                if (contentFeedContents != null && contentFeedContents.size() > 0) {

                    Bundle bundle = new Bundle();
                    String location = contentFeedContents.get(0).location;
                    bundle.putString("videoUri", SessionStore.blobStorageStatus ? ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + StringUtils.removeStart(location,"\\") : ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(location,"\\"));
                    bundle.putInt("currentPosition", currentPosition);
                    fullScreenIntent.putExtras(bundle);
                    context.startActivity(fullScreenIntent);
                }
            });
        }

        /**
         * Shows the heart overlay, then hides it 200 ms later through a Handler on the calling
         * thread's looper, which is the main thread when called from a tap.
         */
        private void popHeart() {
            listItemWallFeedsBinding.heartPopup.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listItemWallFeedsBinding.heartPopup.setVisibility(View.GONE);
                }
            }, 200);
        }

        /**
         * Sets the model on the binding first, so the layout expressions and the
         * WallBindingAdapter methods fill the shared fields, and then configures only the include
         * block that matches the type. The switch matches case-sensitively: a type such as "Image"
         * or "text" sets up no media, while the caption check above ignores case.
         */
        public void loadContent(ModelWallFeedDetails feedDetails) {
            listItemWallFeedsBinding.setModelWallFeedDetails(feedDetails);
            String type = feedDetails.getType();
            List<ModelWallFeedContent> feedContentList = feedDetails.getWallFeedContents();
            // The caption shows when it is non-empty, and it also shows for "text" posts even when
            // it is empty.
            if (!TextUtils.isEmpty(feedDetails.getCaption()) || feedDetails.getType().equalsIgnoreCase("text"))
                listItemWallFeedsBinding.userComment.setVisibility(View.VISIBLE);
            else listItemWallFeedsBinding.userComment.setVisibility(View.GONE);
                // Enables taps on clickable spans in the caption text.
                listItemWallFeedsBinding.userComment.setMovementMethod(LinkMovementMethod.getInstance());
            switch (type) {
                case "image":
                    // With zero or one image the "n/total" label is hidden. With three images it
                    // starts as "1/3".
                    if (feedContentList.size() <= 1) {
                        wallContentImageViewPagerBinding.currentPageLabel.setVisibility(View.GONE);
                    } else {
                        wallContentImageViewPagerBinding.currentPageLabel.setText("1/" + feedContentList.size());
                        wallContentImageViewPagerBinding.currentPageLabel.setVisibility(View.VISIBLE);
                    }
                    // A fresh pager adapter is built on each bind. Tapping any image passes the
                    // whole content list, not just the tapped item, to onImagesListClickListener.
                    wallImageViewPagerAdapter = new WallImageViewPagerAdapter(context, feedContentList);
                    wallImageViewPagerAdapter.setOnImageClickListener(v -> {
                        if (clickListeners != null)
                            clickListeners.onImagesListClickListener(feedContentList);
                    });
                    wallContentImageViewPagerBinding.viewPagerImages.setAdapter(wallImageViewPagerAdapter);
                    wallContentImageViewPagerBinding.viewPagerImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Page indexes start at zero, so selecting index 1 of 3 images shows
                            // "2/3".
                            wallContentImageViewPagerBinding.currentPageLabel.setText((position + 1) + "/" + feedContentList.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    break;
                case "pdf":
                    String fileExtension = "";
                    if (feedContentList != null && feedContentList.size() > 0) {
                        String filePath = feedContentList.get(0).location;
                        // Keeps the text after the last dot, so "notes/lesson.pdf" gives "pdf" and
                        // the button reads "Open PDF". With no dot, lastIndexOf returns -1 and the
                        // whole path is used. With no content the button reads "Open ".
                        fileExtension = filePath.substring(filePath.lastIndexOf(".") + 1);
                    }
                    wallContentDocBinding.openContent.setText("Open " + fileExtension.toUpperCase(Locale.ROOT));
                    break;
                case "video":
                    // Only the first content item is used, and its URL is built the same way as in
                    // the video click handlers.
                    if (feedContentList != null && feedContentList.size() > 0) {
                        String videoUrl = "";
                        String location = feedContentList.get(0).location;
                        if (SessionStore.blobStorageStatus) {
                            videoUrl = ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + StringUtils.removeStart(location,"\\");
                        } else {
                            videoUrl = ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.removeStart(location,"\\");
                        }

                        // Only the path is set here; playback is not started, and the play icon is
                        // shown over the video.
                        wallContentVideoBinding.videoView.setVideoPath(videoUrl);
                        wallContentVideoBinding.playPauseIcon.setVisibility(View.VISIBLE);

                        RequestOptions options = new RequestOptions();
                        // Glide loads the video URL both as the thumbnail request and as the main
                        // request into the thumbnail view. The camera icon shows while loading,
                        // the error icon shows on failure, and all cacheable data is kept on disk.
                        Glide.with(context)
                                .load(videoUrl)
                                .apply(options)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.ic_videocam)
                                .error(R.drawable.ic_video_error)
                                .thumbnail(Glide.with(context).load(videoUrl))
                                .into(wallContentVideoBinding.imageThumbnail);
                    }
                    break;
            }
        }

        /**
         * The type is lowercased before comparing, so any casing of "video" pauses; other post
         * types leave the video view untouched.
         */
        public void pauseVideo() {
            if (listItemWallFeedsBinding.getModelWallFeedDetails().getType().toLowerCase(Locale.ROOT).equals("video")) {
                wallContentVideoBinding.videoView.pause();
            }
        }

        public void playVideo() {
            if (listItemWallFeedsBinding.getModelWallFeedDetails().getType().toLowerCase(Locale.ROOT).equals("video")) {
            }
        }
    }

    /**
     * Writes the bitmap as a PNG at quality 100 to FOLDER/PDF.png, creating the folder if needed.
     * Every call overwrites the same file, and exceptions from writing or closing are swallowed.
     */
    private void saveImage(Bitmap finalBitmap) {
        FileOutputStream out = null;
        try {
            File file = new File(FOLDER);
            if (!file.exists())
                file.mkdirs();
            file = new File(file, "PDF"+".png");
            out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
        } finally {
            try {
                out.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Callbacks the host implements. The adapter calls them with the adapter position of the
     * tapped row, and for likes with the icon and count views so the host can redraw them.
     */
    public interface OnClickListeners {

        void onPlayVideoClickListener(List<ModelWallFeedContent> videoContentList, int
                currentPosition);

        void onLaunchDocClickListener(List<ModelWallFeedContent> docContentList, int position);

        void onLikeFeedClickListener(ModelWallFeedDetails feedDetails, int position, AppCompatImageView actionLike, AppCompatTextView likesCount);

        void onCommentFeedClickListener(ModelWallFeedDetails feedDetails, int position);

        void onImagesListClickListener(List<ModelWallFeedContent> imageContentList);
    }

    public static class WallBindingAdapter {
        @BindingAdapter("setUserProfileImage")
        public static void userProfileImage(CircleImageView imageView, String imagePath) {
            // imagePath is appended to the base URL as given, with no leading character trimmed.
            // The gray profile image shows while loading and on error, and DATA caching keeps the
            // downloaded bytes on disk.
            RequestOptions options = new RequestOptions().error(R.mipmap.profile_gray).placeholder(R.mipmap.profile_gray);
            if (SessionStore.blobStorageStatus)
                Glide.with(imageView.getContext()).load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + imagePath).diskCacheStrategy(DiskCacheStrategy.DATA).apply(options).into(imageView);
            else
                Glide.with(imageView.getContext()).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + imagePath).diskCacheStrategy(DiskCacheStrategy.DATA).apply(options).into(imageView);
        }

        @BindingAdapter("setIsSelfLiked")
        public static void isSelfLiked(AppCompatImageView likeImageView, boolean isSelfLiked) {
            // Shows the filled liked drawable when true and the outline like drawable otherwise.
            if (isSelfLiked)
                likeImageView.setImageDrawable(ContextCompat.getDrawable(likeImageView.getContext(), R.drawable.ic_liked));
            else
                likeImageView.setImageDrawable(ContextCompat.getDrawable(likeImageView.getContext(), R.drawable.ic_like));
        }

        @BindingAdapter("setTimeSlotDate")
        public static void getCreatedDate(AppCompatTextView textView, String createdDate) {
            // A null or empty date hides the field; otherwise CommonFunctions.getUploadedDate
            // formats it for display.
            if (!TextUtils.isEmpty(createdDate)) {
                textView.setText(CommonFunctions.getUploadedDate(createdDate));
            } else textView.setVisibility(View.GONE);
        }
    }
}
