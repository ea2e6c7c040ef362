/*
 * Supplies a ViewPager with one news page per list entry, each showing a headline, a scrolling
 * description, an optional source link and an optional image or video thumbnail. instantiateItem
 * inflates and fills a page, then hands media to setMediaContent, which picks one of two content
 * base URLs by SessionStore.blobStorageStatus and loads through Glide with one shared set of
 * placeholder and error options. Taps on the play icon and on the picture go to listeners
 * registered with setClickListener and setImageClickListener. The page view is itself the key
 * handed back to the pager, which destroyItem and isViewFromObject rely on. compressImage and
 * calculateInSampleSize form a separate bitmap downscaling path outside the pager methods.
 */
package com.zennenor.eshiksha.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelNewsUpdate;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdapterNews extends PagerAdapter {
    /**
     * Holds only the holder of the most recently instantiated page; each instantiateItem replaces
     * it, so per-page data in the listeners comes from captured locals instead.
     */
    MyViewHolder myViewHolder;
    MyClickListener myClickListener;
    MyImageClickListener myImageClickListener;
    Context mContext;
    /**
     * Scratch flags written by setMediaContent for the current item and read at its end to decide
     * the media container's visibility; they carry no meaning between calls.
     */
    private boolean isImageAvailable = false;
    private boolean isVideoAvailable = false;
    LayoutInflater layoutInflater;
    List<ModelNewsUpdate> modelNewsUpdates;
    /**
     * Shared Glide options: the category placeholder shows while an image loads and also when the
     * load fails.
     */
    private RequestOptions rOptions;

    /**
     * The inflater is fetched once here and reused for every page; the list is kept by reference,
     * so getCount reports its current size.
     */
    public AdapterNews(List<ModelNewsUpdate> modelNewsUpdates, Context mContext) {
        this.modelNewsUpdates = modelNewsUpdates;
        this.mContext = mContext;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rOptions = new RequestOptions();
        rOptions = rOptions.placeholder(R.mipmap.category_placeholder);
        rOptions = rOptions.error(R.mipmap.category_placeholder);
    }

    /**
     * A null image or video path hides that view, while any non-null path, even an empty one,
     * shows it and starts a load. Any exception inside is caught and dropped, leaving the views in
     * whatever state they had reached.
     */
    private void setMediaContent(ModelNewsUpdate item, MyViewHolder viewHolder) {
        try {
                if (item.getImagePath() == null) {
                    isImageAvailable = false;
                    viewHolder.mNewsImageView.setVisibility(View.GONE);
                } else {
                    isImageAvailable = true;
                    viewHolder.mNewsImageView.setVisibility(View.VISIBLE);
                    if (SessionStore.blobStorageStatus) {
                        // Removing one trailing slash from the base before appending avoids a
                        // double slash when the stored path starts with one, e.g. a base ending in
                        // "/" plus "/a.png" leaves a single "/" between them.
                        String imagePath = StringUtils.removeEnd(ServiceClass.CONTENT_BASE_URL, "/") + item.getImagePath();
                        Glide.with(mContext).load(imagePath).apply(rOptions).into(viewHolder.mNewsImageView);
                    } else {
                        String imagePath = StringUtils.removeEnd(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB, "/") + item.getImagePath();
                        Glide.with(mContext).load(imagePath).apply(rOptions).into(viewHolder.mNewsImageView);
                    }
                }
                if (item.getVideoPath() == null) {
                    isVideoAvailable = false;
                    viewHolder.mNewsVideoThumbnail.setVisibility(View.GONE);
                    viewHolder.mVideoPlayImage.setVisibility(View.GONE);
                } else {
                    isVideoAvailable = true;
                    viewHolder.mNewsVideoThumbnail.setVisibility(View.VISIBLE);
                    viewHolder.mVideoPlayImage.setVisibility(View.VISIBLE);
                    // The thumbnail load has its own catch, so a failure there still lets the
                    // container visibility below be set.
                    try {
                        if (SessionStore.blobStorageStatus) {
                            String videoPath = StringUtils.removeEnd(ServiceClass.CONTENT_BASE_URL, "/") + item.getVideoPath();
                            Glide.with(mContext).load(videoPath).apply(rOptions).into(viewHolder.mNewsVideoThumbnail);
                        } else {
                            String videoPath = StringUtils.removeEnd(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB, "/") + item.getVideoPath();
                            Glide.with(mContext).load(videoPath).apply(rOptions).into(viewHolder.mNewsVideoThumbnail);
                        }

                    } catch (Throwable ignore) {
                        ignore.getLocalizedMessage();
                    }
                }
                // The container shows if either medium is present; with neither it collapses,
                // leaving a text-only page.
                if (isVideoAvailable || isImageAvailable) {
                    viewHolder.mContentMediaLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mContentMediaLayout.setVisibility(View.GONE);
                }

        }catch (Exception ignore)
        {

        }
    }
    /**
     * Picks an integer sample factor: the smaller of the rounded height and width ratios when the
     * source exceeds the request, then raised by one until the pixel count divided by its square
     * is at most twice the requested area. E.g. a 1000-wide, 2000-high source with a 500x500
     * request gives ratios 4 and 2, so 2; then 2,000,000 / 4 = 500,000 is not above the 500,000
     * cap, so 2 is returned.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height/ (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will
            // guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio: widthRatio;
        }

        // This offers some additional logic in case the image has a strange
        // aspect ratio. For example, a panorama may have a much larger
        // width than height. In these cases the total pixels might still
        // end up being too large to fit into memory. So we need to
        // surface the amount of pixels to see if they fit into memory.
        final float totalPixels = width * height;

        // Anything more than 2x the requested pixels we'll sample down
        // further
       final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }
    /**
     * Draws the bitmap into a new ARGB_8888 bitmap fitted inside 612 wide by 816 high with its
     * aspect ratio kept; a source already within both limits keeps its size. E.g. 1000 wide by
     * 2000 high has ratio 0.5, below 0.75, so height becomes 816 and width 0.408 * 1000 = 408;
     * 2000 wide by 1000 high instead gives width 612 and height 306.
     */
    public Bitmap compressImage(Bitmap mBitmap) {

        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        int actualHeight = mBitmap.getHeight();
        int actualWidth = mBitmap.getWidth();
        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.getLocalizedMessage();
        }
        // The ratios divide by the source bitmap's own width and height.
        float ratioX = actualWidth / (float) mBitmap.getWidth();
        float ratioY = actualHeight / (float) mBitmap.getHeight();
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        // Scaling about the target centre, with the source drawn centred on that same point,
        // stretches the whole source onto the whole target.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // Bitmap filtering smooths the result as the matrix shrinks the source.
        canvas.drawBitmap(mBitmap, middleX - mBitmap.getWidth() / 2, middleY - mBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }


    /**
     * The object is the page view that instantiateItem returned, so it can be removed directly.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return modelNewsUpdates.size();
    }

    /**
     * Only the same view matches, because instantiateItem uses the page view itself as the key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * Each call inflates a fresh page, so every view lookup, text and listener is set anew rather
     * than recycled.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = layoutInflater.inflate(R.layout.item_news_pager, container, false);
        myViewHolder = new MyViewHolder();
        myViewHolder.mNewsTitle = view.findViewById(R.id.newsTitle);
        myViewHolder.mNewsDescription = view.findViewById(R.id.newsDescription);
        myViewHolder.mContentMediaLayout = view.findViewById(R.id.contentMediaLayout);
        myViewHolder.mNewsImageView = view.findViewById(R.id.newsImageView);
        myViewHolder.mNewsVideoThumbnail = view.findViewById(R.id.newsVideoThumbnail);
        myViewHolder.mVideoPlayImage = view.findViewById(R.id.videoPlayImage);
        myViewHolder.sourceURL = view.findViewById(R.id.sourceURL);
        myViewHolder.sourceLayout = view.findViewById(R.id.sourceLayout);
        // The tag keeps this page's holder attached to its view after the myViewHolder field moves
        // on to the next page.
        view.setTag(myViewHolder);
        ModelNewsUpdate item = modelNewsUpdates.get(position);

        // A null entry leaves the layout's default text and media, but the page is still added and
        // its listeners still set.
        if (item != null) {
            myViewHolder.mNewsTitle.setText(item.getHeadline());
            myViewHolder.mNewsDescription.setText(item.getDetailDescription());
            myViewHolder.mNewsDescription.setMovementMethod(new ScrollingMovementMethod());
            // A null source is checked before anything else and counts as no source. The literal
            // string "null" is treated as no source.
            if (item.getSource() == null||item.getSource().isEmpty()||item.getSource().matches("")||"null".equals(item.getSource())){
                myViewHolder.sourceLayout.setVisibility(View.GONE);
            }else {
                myViewHolder.sourceURL.setText(item.getSource());
            }
            setMediaContent(item, myViewHolder);

        }
        // The pager expects instantiateItem to attach the page to the container itself before
        // returning it.
        container.addView(view);

        // Captured in a final local so each page's listeners report their own entry and position,
        // not whichever page was built last.
        final ModelNewsUpdate modelNewsUpdate = item;
        myViewHolder.sourceURL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the source text as a URI with ACTION_VIEW from the adapter's context,
                // letting the system pick the handler.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(modelNewsUpdate.getSource()));
                mContext.startActivity(intent);
            }
        });
        myViewHolder.mNewsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position >= 0) {
                    MyClickListener clickListener = myClickListener;
                }
            }
        });
        // The general listener is read when tapped, so one set after pages exist still receives
        // the tap; with none set the tap does nothing.
        myViewHolder.mVideoPlayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.myClick(modelNewsUpdate, position);
                }
            }
        });
        // The image listener is likewise read at tap time, so the one most recently given to
        // setImageClickListener is used.
        myViewHolder.mNewsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myImageClickListener.myClick(modelNewsUpdate,position);
            }
        });

        return view;
    }



    private MediaController mediacontroller;

    /**
     * Plain holder of one page's view references, filled in instantiateItem.
     */
    public class MyViewHolder {
        AppCompatTextView mNewsTitle;
        AppCompatTextView mNewsDescription;
        ConstraintLayout mContentMediaLayout;
        AppCompatImageView mNewsImageView;
        AppCompatImageView mNewsVideoThumbnail;
        AppCompatImageView mVideoPlayImage;
        AppCompatTextView sourceURL;
        LinearLayout sourceLayout;
    }

    /**
     * Returning null saves no adapter state, and restoreState below ignores what it gets, so pages
     * are rebuilt from the list.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Receives the entry and its position when a page's play icon is tapped.
     */
    public interface MyClickListener {
        void myClick(ModelNewsUpdate item, int position);
    }

    /**
     * Receives the entry and its position when a page's image is tapped.
     */
    public interface MyImageClickListener {
        void myClick(ModelNewsUpdate item, int position);
    }



    /**
     * Replaces any earlier listener; existing pages see the new one because they read the field on
     * each tap.
     */
    public void setClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }
    public void setImageClickListener(MyImageClickListener myImageClickListener) {
        this.myImageClickListener = myImageClickListener;
    }

}
