/*
 * A ViewPager adapter that builds one page per media library entry, choosing from the entry's file
 * type whether the page shows a zoomable image, an audio play control, or a video thumbnail with a
 * play button. Image and video pages load through Glide from one of two URL bases, picked by
 * SessionStore.blobStorageStatus, followed by the part of the entry's file path after its last
 * '/'. Taps on the audio or video play buttons are passed to the PlayVideoClickListener, which has
 * to be set through setPlayVideoClickListener before such a tap. Each inflated page view is added
 * to the container and returned as its own key object, which isViewFromObject and destroyItem
 * depend on.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelMediaLibraryImage;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.ortiz.touchview.TouchImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SlidingImage_Adapter extends PagerAdapter {

    private Context mContext;
    private List<ModelMediaLibraryImage> modelMediaLibraryImages;
    private LayoutInflater inflater;
    /**
     * Rebuilt on every instantiateItem call and then shared by the image page being built; both
     * image branches apply the same placeholder and error drawable.
     */
    private RequestOptions rOptions;
    /**
     * Read only when a play button is tapped, so it can be set after pages already exist.
     */
    PlayVideoClickListener playMediaClickListener;
    private MediaController mediacontroller;
    private MediaPlayer audioPlayer;

    /**
     * The list is kept by reference, so getCount and instantiateItem read its current contents at
     * each call.
     */
    public SlidingImage_Adapter(Context context, List<ModelMediaLibraryImage> modelMediaLibraryImages) {
        mContext = context;
        this.modelMediaLibraryImages = modelMediaLibraryImages;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the layout returned by instantiateItem, so it can be removed as a
        // View directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return modelMediaLibraryImages.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated with attachToRoot false because the page is added to the container explicitly
        // once its branch is configured.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);

        ModelMediaLibraryImage mediaLibraryImage = modelMediaLibraryImages.get(position);
        final ProgressBar progressBar = imageLayout.findViewById(R.id.progressBar);
        TouchImageView imageView = imageLayout.findViewById(R.id.image);
        AppCompatImageView mediaVideo = imageLayout.findViewById(R.id.mediaVideo);
        RelativeLayout audioLayout = imageLayout.findViewById(R.id.audioLayout);
        AppCompatImageView mediaAudio = imageLayout.findViewById(R.id.btnPlayPause);
        AppCompatImageView btnReplay = imageLayout.findViewById(R.id.btnReplay);
        AppCompatImageView imgPlayVideo = imageLayout.findViewById(R.id.img_play_video);
        AppCompatImageView imgPlayAudio = imageLayout.findViewById(R.id.img_play_audio);

        rOptions = new RequestOptions()
                .error(R.mipmap.category_placeholder)
                .placeholder(R.mipmap.category_placeholder);

        String fileType = mediaLibraryImage.getFileType();
        // The match ignores case, so "JPG" or "Png" also take the image branch; getFileType must
        // not return null, since equalsIgnoreCase is called on it.
        if (fileType.equalsIgnoreCase("png")

                || fileType.equalsIgnoreCase("jpg")
                || fileType.equalsIgnoreCase("jpeg")) {

            mediaVideo.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            imgPlayVideo.setVisibility(View.GONE);
            imgPlayAudio.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            // The spinner stays up until one of the two Glide listener callbacks below hides it.
            progressBar.setVisibility(View.VISIBLE);

            // Example: a file path "uploads/media/pic.png" loads BASE_URL + CONTENT_TRIM_BASE_URL
            // + "pic.png"; the directories before the last '/' are dropped.
            if (SessionStore.blobStorageStatus) {
                Glide.with(mContext).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.substringAfterLast(mediaLibraryImage.getFilePath(), "/")
                ).apply(rOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false leaves Glide to finish the failure itself, so the error
                        // placeholder from rOptions is still shown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide set the loaded drawable on the image view as
                        // usual.
                        return false;
                    }
                }).into(imageView);
            } else {
                // Without blob storage the file name is appended to the single
                // CONTENT_BASE_URL_WITHOUT_BLOB base instead.
                Glide.with(mContext)
                        .load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.substringAfterLast(mediaLibraryImage.getFilePath(), "/"))
                        .apply(rOptions).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(imageView);

            }

        } else if (fileType.equalsIgnoreCase("mp3")) {
            // Audio pages load nothing here; playback is left to the listener, which receives the
            // whole entry.
            mediaVideo.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            audioLayout.setVisibility(View.VISIBLE);
            imgPlayVideo.setVisibility(View.GONE);
            imgPlayAudio.setVisibility(View.VISIBLE);
            imgPlayAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMediaClickListener.onPlayAudioClick(mediaLibraryImage);
                }
            });
        }
        //if check is for video
        else {
            imageView.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            imgPlayAudio.setVisibility(View.GONE);
            imgPlayVideo.setVisibility(View.VISIBLE);
            mediaVideo.setVisibility(View.VISIBLE);

            // These video requests set no listener, so the page's progress bar keeps whatever
            // visibility the layout gives it.
            RequestOptions videoOptions = new RequestOptions()
                    .error(R.mipmap.category_placeholder)
                    .placeholder(R.mipmap.category_placeholder);
            if (SessionStore.blobStorageStatus) {
                Glide.with(mContext).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.substringAfterLast(mediaLibraryImage.getFilePath(), "/")).apply(videoOptions).into(mediaVideo);
            } else {
                Glide.with(mContext).load(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.substringAfterLast(mediaLibraryImage.getFilePath(), "/")).apply(videoOptions).into(mediaVideo);
            }
            imgPlayVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMediaClickListener.onPlayVideoClick(mediaLibraryImage);
                }
            });
        }
        // The returned view doubles as the key object that isViewFromObject compares with the
        // page's view.
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * No pager state is restored, matching saveState returning null.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public void setPlayVideoClickListener(PlayVideoClickListener playMediaClickListener) {
        this.playMediaClickListener = playMediaClickListener;
    }

    /**
     * One listener receives both kinds of play taps, with the tapped entry passed in each case.
     */
    public interface PlayVideoClickListener {
        void onPlayVideoClick(ModelMediaLibraryImage model);

        void onPlayAudioClick(ModelMediaLibraryImage model);
    }
}
