/*
 * Shows one piece of course content full screen, chosen by intent extras: an image, an audio track
 * with play/pause and replay, an ExoPlayer video, or an office or PDF document rendered through an
 * online viewer page in a WebView. onCreate reads the extras and resolves either a remote URL or a
 * file under the app's Document folder. It then calls one setup method, picked by the lowercased
 * Type, which shows its own view and hides the others. The audio and video players are kept in
 * fields so that onPause can pause them, onResume can resume the video, and onDestroy or back can
 * release them.
 */
package com.zennenor.eshiksha.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ortiz.touchview.TouchImageView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.content.ContextCompat;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

/**
 * The layout holds every kind of viewer at once, bound by ButterKnife in onCreate, and each setup
 * method hides the views it does not use.
 */
public class OpenMediaActivity extends ActivityBase {

    @BindView(R.id.img_type)
    TouchImageView mImageType;
    @BindView(R.id.videoView)
    VideoView mVideoView;
    @BindView(R.id.audio_play_pause)
    AppCompatImageView mPlayPause;
    @BindView(R.id.audio_name)
    AppCompatTextView mAudioName;
    @BindView(R.id.audio_layout)
    RelativeLayout mAudioLayout;
    @BindView(R.id.audio_replay)
    AppCompatImageView mReplay;
    @BindView(R.id.pb_video)
    ProgressBar mVideoPlayerProgressBar;
    @BindView(R.id.pdfViewer)
    WebView pdfViewer;
    @BindView(R.id.audio_layout_img)
    LinearLayout audioLayoutImg;
    @BindView(R.id.img_close_video)
    AppCompatImageButton img_close_video;

    /**
     * mVideoView is played only by setVideoView, and the other setup methods just hide it;
     * ExoPlayer video is drawn here.
     */
    @BindView(R.id.simpleExoPlayerView)
    SimpleExoPlayerView exoPlayerView;

    @BindView(R.id.layout_header_video)
    RelativeLayout layout_header_video;

    /**
     * Raw values of the ModulePath, ModuleName and Type extras; type picks the viewer and is read
     * again in onPause.
     */
    String modulePath;
    String moduleName;
    String type;
    /**
     * Uri last handed to ExoPlayer, either the remote URL or the local file path.
     */
    Uri videouri;
    private MediaPlayer audioPlayer;
    private MediaPlayer videoPlayer;
    /**
     * Selects between OnLineFilePath (remote) and secureFile (local copy); stays false unless the
     * IsOnline extra says otherwise.
     */
    private boolean isOnLine = false;
    private String OnLineFilePath;
    private String localFileName;
    /**
     * Set only by setSecureFilePath, so it stays null whenever the content is online.
     */
    private File secureFile;
    private MediaController mediacontroller;
    //Exo
    SimpleExoPlayer exoPlayer;
    AlertDialog.Builder builder;
    /**
     * Player position in milliseconds, cast to int, recorded while the user drags the time bar.
     */
    int currentPosition = 0;
    /**
     * Set from the AdditionalResoures extra; true sends onCreate straight to the document viewer
     * and skips Type, IsOnline and the local file.
     */
    boolean additional_resources = false;
    /**
     * Whether video was playing when onPause paused it, so onResume restarts only what the user
     * had playing.
     */
    boolean resumeVideo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_media);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while the
        // static switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        builder = new AlertDialog.Builder(this);
        if (getIntent().getExtras().containsKey("AdditionalResoures"))
            additional_resources = getIntent().getBooleanExtra("AdditionalResoures", false);
        if (!additional_resources) {
            modulePath = getIntent().getStringExtra("ModulePath");
            moduleName = getIntent().getStringExtra("ModuleName");
            type = getIntent().getStringExtra("Type");
            if (getIntent().hasExtra("IsOnline"))
                isOnLine = getIntent().getBooleanExtra("IsOnline", false);
            if (getIntent().hasExtra("OnLinePath")) {
                OnLineFilePath = getIntent().getStringExtra("OnLinePath");
                if (SessionStore.blobStorageStatus) {
                    if (OnLineFilePath.contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                        OnLineFilePath = getIntent().getStringExtra("OnLinePath");
                    } else if (OnLineFilePath.contains(":10000")) {
                        OnLineFilePath = OnLineFilePath.replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                    } else if (OnLineFilePath.contains("/org-content/")) {
                        OnLineFilePath = OnLineFilePath.replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                    }
                }
            }
            if (getIntent().hasExtra("FileName")) {
                localFileName = getIntent().getStringExtra("FileName");
            }
            // An orra_event extra, whatever its value, makes the header above the video visible.
            if (getIntent().hasExtra("orra_event"))
                layout_header_video.setVisibility(View.VISIBLE);
            // Offline content needs secureFile before any setup method runs, because each offline
            // branch reads it.
            if (!isOnLine) {
                setSecureFilePath();
            }
            try {
                // type is lowercased first, so 'Video' and 'VIDEO' match. A null Type throws here,
                // inside the try, and ends in the toast rather than the alert. All seven office
                // and PDF MIME types go to the same web viewer, 'video' uses ExoPlayer, and any
                // other value opens the failure dialog.
                switch (type.toLowerCase()) {
                    case "image":
                        setImageView();
                        break;
                    case "audio":
                        setAudioView();
                        break;
                    case "video":
                        setEXOVideoView();
                        break;
                    case "application/pdf":
                        setPDFView();
                        break;
                    case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                        setPDFView();
                        break;
                    case "application/vnd.ms-powerpoint":
                        setPDFView();
                        break;
                    case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                        setPDFView();
                        break;
                    case "application/msword":
                        setPDFView();
                        break;
                    case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                        setPDFView();
                        break;
                    case "application/vnd.ms-excel":
                        setPDFView();
                        break;
                    default:
                        ShowAlert(this);
                        break;
                }
            } catch (Exception e) {
                // An exception from a setup method shows only a generic toast; the activity stays
                // open.
                Toast.makeText(this, getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Additional resources are always opened online; without an OnLinePath extra the path
            // stays null.
            if (getIntent().hasExtra("OnLinePath"))
                OnLineFilePath = getIntent().getStringExtra("OnLinePath");
            setAdditionalPDFView();
        }
    }


    // Using google View
    @SuppressLint("SetJavaScriptEnabled")
    private void setAdditionalPDFView() {
        // Hides every other viewer and empties the audio layouts, so only the WebView is left on
        // screen.
        mVideoPlayerProgressBar.setVisibility(View.GONE);
        mImageType.setVisibility(View.GONE);
        mVideoView.setVisibility(View.GONE);
        mAudioLayout.setVisibility(View.GONE);
        mAudioLayout.removeAllViews();
        this.audioLayoutImg.removeAllViews();
        pdfViewer.setVisibility(View.VISIBLE);
        try {
            pdfViewer.invalidate();
            pdfViewer.getSettings().setJavaScriptEnabled(true);
            pdfViewer.getSettings().setPluginState(WebSettings.PluginState.ON);
            String outputurl = OnLineFilePath;
            try {
                outputurl = URLEncoder.encode(OnLineFilePath, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.getLocalizedMessage();
            }
            // These headers go only with this first request; links followed through the client
            // below are loaded without them.
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Content-Security-Policy", "default-src 'self'; script-src 'self';" +
                    " style-src 'self'; object-src 'none';");
            //Load Google doc view with PDF URL
            pdfViewer.loadUrl(ActivityOnlineDocsOpener.DOC_VIEWER_URL + outputurl, extraHeaders);
            pdfViewer.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    // A content height of 0 means the viewer loaded empty, so the page reloads. If
                    // it keeps coming back empty, this reloads without limit. The blank page
                    // loaded after an error is left as it is.
                    if (view.getContentHeight() == 0 && !"about:blank".equals(url))
                        view.reload();
                    else
                        super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every navigation is loaded into this same WebView, and returning true marks
                    // it as handled, so no outside browser opens.
                    view.loadUrl(url);
                    return true;
                }


                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // A failed load is replaced by a blank page instead of the error page.
                    view.loadUrl("about:blank");
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            });
        } catch (Exception e) {
            // A failure while setting up the WebView is caught with no message shown; the WebView
            // stays visible but may hold nothing.
            new StringBuilder().append(e).append("");
        }
    }

    // Using google View
    private void setPDFView() {
        // Same setup as the additional-resource viewer, plus high render priority, but with no
        // error handler.
        mVideoPlayerProgressBar.setVisibility(View.GONE);
        mImageType.setVisibility(View.GONE);
        mVideoView.setVisibility(View.GONE);
        mAudioLayout.setVisibility(View.GONE);
        mAudioLayout.removeAllViews();
        this.audioLayoutImg.removeAllViews();
        pdfViewer.setVisibility(View.VISIBLE);

        try {
            pdfViewer.invalidate();
            pdfViewer.getSettings().setJavaScriptEnabled(true);
            pdfViewer.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            pdfViewer.getSettings().setPluginState(WebSettings.PluginState.ON);
            String outputUrl = OnLineFilePath;
            try {
                outputUrl = URLEncoder.encode(OnLineFilePath, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.getLocalizedMessage();
            }
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Content-Security-Policy", "default-src 'self'; script-src 'self';" +
                    " style-src 'self'; object-src 'none';");
            //Load Google doc view with PDF URL
            pdfViewer.loadUrl(ActivityOnlineDocsOpener.DOC_VIEWER_URL + outputUrl, extraHeaders);
            pdfViewer.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    // A finished page whose content height is 0 is reloaded; unlike the other
                    // viewer, no URL is exempt.
                    if (view.getContentHeight() == 0)
                        view.reload();
                    else
                        super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        } catch (Exception e) {
            new StringBuilder().append(e).append("");
        }
    }


    private void setImageView() {
        mImageType.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.GONE);
        pdfViewer.setVisibility(View.GONE);
        mAudioLayout.setVisibility(View.GONE);
        // Online images load through Glide, which shows the placeholder while loading and again on
        // failure; the TouchImageView allows pinch zoom.
        if (isOnLine) {
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.category_placeholder)
                    .placeholder(R.mipmap.category_placeholder);

            com.bumptech.glide.Glide.with(OpenMediaActivity.this)
                    .load(OnLineFilePath)
                    .apply(requestOptions)
                    .into(mImageType);
        } else {
            // A missing local file leaves the view empty; decodeFile reads the image at its full
            // size into memory.
            if (secureFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(secureFile.getAbsolutePath());
                mImageType.setImageBitmap(bitmap);
            }
        }

    }

    /**
     * Sets the audio's source and plays it from the start. An online source is prepared
     * asynchronously and starts once it is ready; a local file is prepared synchronously.
     */
    private void playAudioSource() throws IOException {
        if (isOnLine) {
            audioPlayer.setDataSource(OnLineFilePath);
            // Playback starts from the prepared callback; onPause clears this listener so that a
            // source finishing preparation after the screen is gone stays silent.
            audioPlayer.setOnPreparedListener(MediaPlayer::start);
            audioPlayer.prepareAsync();
        } else {
            // setDataSource is accepted only while the player is idle, which is why replay stops
            // and resets before calling this again.
            audioPlayer.setDataSource(secureFile.getAbsolutePath());
            audioPlayer.prepare();
            audioPlayer.start();
        }
    }

    private void setAudioView() {
        builder = new AlertDialog.Builder(this);
        mImageType.setVisibility(View.GONE);
        mVideoView.setVisibility(View.GONE);
        pdfViewer.setVisibility(View.GONE);
        mAudioLayout.setVisibility(View.VISIBLE);
        mAudioName.setText(moduleName);
        try {

            // A fresh player is made per setup. If setting the source fails, the error is
            // swallowed and the buttons below act on a player with no source, their own exceptions
            // swallowed too.
            audioPlayer = new MediaPlayer();
            playAudioSource();

        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // The toggle reads the player's own state rather than a flag, and the icon shows the next
        // action: pausing shows play, starting shows pause.
        mPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (audioPlayer.isPlaying()) {
                        audioPlayer.pause();
                        mPlayPause.setImageDrawable(ContextCompat.getDrawable(OpenMediaActivity.this, R.drawable.ic_play));
                    } else {
                        // After the track completes, start() plays it again from the beginning,
                        // matching the play icon set on completion.
                        audioPlayer.start();
                        mPlayPause.setImageDrawable(ContextCompat.getDrawable(OpenMediaActivity.this, R.drawable.ic_pause));
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });

        mReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // stop then reset returns the player to idle, so playAudioSource can set the
                    // same source again; playback restarts from 0 and the icon shows pause.
                    audioPlayer.stop();
                    audioPlayer.reset();
                    playAudioSource();
                    mPlayPause.setImageDrawable(ContextCompat.getDrawable(OpenMediaActivity.this, R.drawable.ic_pause));
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        });
        // The close button acts like back, which also releases ExoPlayer if one exists.
        img_close_video.setOnClickListener(view -> {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        });
        // When the track ends the icon goes back to play, in line with the isPlaying check in the
        // toggle.
        audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mPlayPause.setImageDrawable(ContextCompat.getDrawable(OpenMediaActivity.this, R.drawable.ic_play));
            }
        });
    }

    /**
     * Plays through VideoView: the spinner shows until the media is prepared, then buffering
     * updates decide when to show it again.
     */
    private void setVideoView() {
        mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
        mImageType.setVisibility(View.GONE);
        mVideoView.setVisibility(View.VISIBLE);
        mAudioLayout.setVisibility(View.GONE);
        mediacontroller = new MediaController(this);
        mediacontroller.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediacontroller);
        if (isOnLine) {
            mVideoView.setVideoPath(OnLineFilePath);
        } else {
            // A local file is given as a plain path parsed to a Uri, with no file scheme.
            mVideoView.setVideoURI(Uri.parse(secureFile.getAbsolutePath()));
        }
        mVideoView.requestFocus();
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideoPlayerProgressBar.setVisibility(View.GONE);
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        int currentPosition = mp.getCurrentPosition();
                        int total = mp.getDuration();

                        // buffered is the share already played, in percent; at 30 s of 120 s it is
                        // 30000*100/120000 = 25. Paused, the spinner shows when that equals the
                        // buffered percent below 100, meaning playback sits at the buffer's end.
                        // Playing, it shows once position reaches or passes the buffered percent,
                        // e.g. 25 >= 25.
                        int buffered = currentPosition * 100 / total;

                        if (!mp.isPlaying()) {
                            if ((buffered == percent) && percent != 100) {
                                // Loading
                                mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
                            } else {
                                // Do Not Show loading
                                mVideoPlayerProgressBar.setVisibility(View.GONE);
                            }
                        } else if (mp.isPlaying()) {
                            if (buffered >= percent) {
                                // Loading
                                mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
                            } else {
                                // Do Not Show loading
                                mVideoPlayerProgressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        });
        // start is called straight after the path is set; VideoView holds it until the media is
        // prepared.
        mVideoView.start();
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.video_over), Toast.LENGTH_SHORT).show();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                new StringBuilder().append("What ").append(what).append(" extra ")
                        .append(extra);
                // Returning false lets VideoView handle the error itself, which shows its default
                // error dialog and then runs the completion listener.
                return false;
            }
        });

    }

    /**
     * Builds an ExoPlayer with adaptive track selection, points it at a remote or local file,
     * attaches it to exoPlayerView and starts playback; exceptions are caught inside rather than
     * thrown to onCreate.
     */
    private void setEXOVideoView() throws Exception {
        try {
            mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
            mImageType.setVisibility(View.GONE);
            exoPlayerView.setVisibility(View.VISIBLE);
            mAudioLayout.setVisibility(View.GONE);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            ExtractorMediaSource videoSource;
            if (isOnLine) {
                videouri = Uri.parse(OnLineFilePath);
                // Remote files are fetched over HTTP(S) with the user agent 'exoplayer_video';
                // local files use the default factory, which reads file paths as well as network
                // and content URIs.
                DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // The two trailing nulls mean no event handler and no listener for load errors.
                videoSource = new ExtractorMediaSource(videouri, dataSourceFactory, extractorsFactory, null, null);
            } else {
                videouri = Uri.parse(secureFile.getAbsolutePath());
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer_video");
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                videoSource = new ExtractorMediaSource(videouri, dataSourceFactory, extractorsFactory, null, null);
            }
            TimeBar timeBar;
            // The time bar is looked up inside the player view's controls; if that layout lacks
            // exo_progress, this is null and setListener throws into the catch below.
            timeBar = (TimeBar) exoPlayerView.findViewById(R.id.exo_progress);
            timeBar.setListener(new TimeBar.OnScrubListener() {
                @Override
                public void onScrubStart(TimeBar timeBar) {
                }

                @Override
                public void onScrubMove(TimeBar timeBar, long position) {
                    // Records the player's position while the user drags, cast from long to int
                    // milliseconds.
                    currentPosition = (int) exoPlayer.getCurrentPosition();
                }

                @Override
                public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                }
            });
            // Zero increments disable the fast-forward and rewind buttons, leaving the time bar as
            // the only way to seek.
            exoPlayerView.setFastForwardIncrementMs(0);
            exoPlayerView.setRewindIncrementMs(0);
            exoPlayerView.setPlayer(exoPlayer);  //Set ExoPlayer Instance to SimpleExoPlayerView
            // The player is attached to the view before prepare, and playWhenReady starts playback
            // as soon as enough is buffered.
            exoPlayer.prepare(videoSource);//Set MediaSource to the ExoplayerInstance exoplayer
            exoPlayerView.setKeepScreenOn(true);
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.addListener(new ExoPlayer.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest) {
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // The spinner and keep-screen-on follow the state: both on while buffering,
                    // spinner hidden and screen kept on when ready, both off when idle.
                    switch (playbackState) {
                        case ExoPlayer.STATE_BUFFERING:
                            mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
                            exoPlayerView.setKeepScreenOn(true);
                            break;
                        case ExoPlayer.STATE_ENDED:
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.video_over), Toast.LENGTH_SHORT).show();
                            // At the end the toast shows, the activity finishes and the player is
                            // released, so the screen cannot replay the video.
                            finish();
                            exoPlayer.release();
                            exoPlayerView.setKeepScreenOn(false);
                            break;
                        case ExoPlayer.STATE_IDLE:
                            mVideoPlayerProgressBar.setVisibility(View.GONE);
                            exoPlayerView.setKeepScreenOn(false);
                            break;
                        case ExoPlayer.STATE_READY:
                            mVideoPlayerProgressBar.setVisibility(View.GONE);
                            exoPlayerView.setKeepScreenOn(true);
                            break;
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                }

                @Override
                public void onPositionDiscontinuity() {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

            });

        } catch (Exception e) {
            // Any setup error is caught here with no message shown, leaving the spinner visible.
            new StringBuilder().append("Error : ").append(e.toString());
        }
    }

    /**
     * The local copy is expected at <files dir>/Document/<FileName>, e.g.
     * .../files/Document/lesson1.mp4, and the folder is created if missing. A null modulePath
     * throws at the split and leaves secureFile null; a missing FileName is joined in as the text
     * null.
     */
    private void setSecureFilePath() {
        try {
            File wrapper = new ContextWrapper(OpenMediaActivity.this).getFilesDir();
            File file = new File(wrapper, "Document");
            if (!file.exists())
                file.mkdirs();
            String[] pathItem = modulePath.split("/");
            secureFile = new File(file + "/" + localFileName);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }


    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity; the player is released afterwards whether or
        // not it had already ended.
        super.onBackPressed();
        if (exoPlayer != null) exoPlayer.release();
    }


    @Override
    protected void onPause() {
        // An ended video is left alone; otherwise the current playWhenReady is saved and playback
        // paused.
        if (exoPlayer != null && exoPlayer.getPlaybackState() != ExoPlayer.STATE_ENDED) {
            resumeVideo = exoPlayer.getPlayWhenReady();
            exoPlayer.setPlayWhenReady(false);
        }
        try {
            // Audio is paused on pause. A null type throws and is swallowed by the outer
            // catch.
            if (type.equalsIgnoreCase("audio")) {
                try {
                    if (audioPlayer != null && audioPlayer.isPlaying()) {
                        audioPlayer.pause();
                        mPlayPause.setImageDrawable(ContextCompat.getDrawable(OpenMediaActivity.this, R.drawable.ic_play));
                    }
                    // An online source still preparing does not start once the screen is gone.
                    if (audioPlayer != null) audioPlayer.setOnPreparedListener(null);
                    // The player is kept here, so play/pause works after returning to the
                    // screen. It is released in onDestroy.
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A video paused in onPause plays on when the screen comes back.
        if (exoPlayer != null && resumeVideo) {
            resumeVideo = false;
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Both players are released here as the last step of the screen; the audio player is
        // released nowhere else.
        if (audioPlayer != null) audioPlayer.release();
        if (exoPlayer != null) exoPlayer.release();
        super.onDestroy();
    }

    /**
     * WebView client that returns false for every URL, letting WebView load each link itself.
     */
    private class Callback extends WebViewClient {
        Callback() {
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return (false);
        }
    }

    /**
     * Failure dialog for an unsupported type, with only an OK button. OK dismisses it and finishes
     * the activity, while back or an outside touch only cancels the dialog and leaves the activity
     * open.
     */
    private void ShowAlert(Context context) {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(context.getResources().getString(R.string.failure));
        modelAlertDialog.setAlertMsg(context.getResources().getString(R.string.no_app_aval));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(context.getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, modelAlertDialog);
        // Wrap-content size and a transparent window background let the dialog's own layout set
        // its shape.
        customAlertDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
        });
        customAlertDialog.show();
    }
}
