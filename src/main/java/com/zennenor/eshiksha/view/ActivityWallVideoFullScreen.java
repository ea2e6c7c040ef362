/*
 * Plays one video full screen with ExoPlayer, taking its address and a start position from the
 * launching intent. onCreate reads the extras through checkIntent, wires the exit icon, and then
 * either builds the player in setEXOVideoView or finishes at once when no address was given. A
 * player listener drives the progress bar and the keep-screen-on flag from the playback state, and
 * it closes the screen when playback ends. onStop pauses playback and remembers whether it was
 * requested, onStart restores that, and onDestroy releases the player; onResume runs an optional
 * device check.
 */
package com.zennenor.eshiksha.view;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.databinding.ActivityVideoFullScreenBinding;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public class ActivityWallVideoFullScreen extends AppCompatActivity {

    private ActivityVideoFullScreenBinding activityVideoFullScreenBinding;

    private String videoUri;
    /**
     * Start position in milliseconds from the intent, 0 by default. It is applied as a seek only
     * by initVideoView, and the scrub listener overwrites it with the player's position.
     */
    private int currentPosition = 0;

    /**
     * Created in setEXOVideoView and left null if building it failed, so the lifecycle methods
     * check for null before using it.
     */
    SimpleExoPlayer exoPlayer;
    private MediaController mediaController;
    /**
     * onStop sets this to whether the player was set to play, and the next onStart consumes it.
     * For example, a player that is playing when the app goes to the background gives true, so
     * playback resumes on return, while a paused player stays paused.
     */
    private boolean resumeOnStart = false;

    @Override
    public void onBackPressed() {
        // The base call finishes the activity; releasing the player right after frees its decoder
        // and network resources without waiting for onDestroy.
        super.onBackPressed();
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }


        // Data binding inflates the layout and returns the generated binding, whose exit icon,
        // progress bar and player view the other methods use.
        activityVideoFullScreenBinding = DataBindingUtil.setContentView(this,R.layout.activity_video_full_screen);

        // checkIntent must run first, because the empty check below reads the videoUri it sets.
        checkIntent();
        initClick();

        // TextUtils.isEmpty covers both a missing extra (null) and an empty string; in either case
        // the screen closes without building a player.
        if (!TextUtils.isEmpty(videoUri)) {
            try {
                setEXOVideoView();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        } else {
            finish();
        }
    }

    private void checkIntent() {
        try {
            // With no extras the bundle is null and getString throws. The catch then leaves
            // videoUri null and currentPosition at 0, which makes onCreate finish.
            Bundle bundle = getIntent().getExtras();
            videoUri = bundle.getString("videoUri");
            currentPosition = bundle.getInt("currentPosition", 0);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    private void initClick() {

        // The handler calls release without a null check, so it relies on setEXOVideoView having
        // created the player.
        activityVideoFullScreenBinding.fullScreenExitIcon.setOnClickListener(v -> {
            exoPlayer.release();
            finish();
        });
    }


    /**
     * Playback path on the platform VideoView and MediaController. It starts the path, hides the
     * progress bar once the video is prepared, finishes the activity on completion, and seeks to
     * currentPosition only when it is positive.
     */
    private void initVideoView() {

        activityVideoFullScreenBinding.videoView.setVideoPath(videoUri);
        activityVideoFullScreenBinding.videoView.start();

        activityVideoFullScreenBinding.videoView.setOnPreparedListener(mp -> {
            activityVideoFullScreenBinding.progressBar.setVisibility(View.GONE);
        });

        activityVideoFullScreenBinding.videoView.setOnCompletionListener(mp -> ActivityWallVideoFullScreen.this.finish());

        mediaController = new MediaController(this);
        activityVideoFullScreenBinding.videoView.setMediaController(mediaController);

        mediaController.setAnchorView(activityVideoFullScreenBinding.videoView);
        mediaController.setMediaPlayer(activityVideoFullScreenBinding.videoView);

        if (currentPosition>0) {
            activityVideoFullScreenBinding.videoView.seekTo(currentPosition);
        }

        // The info listener shows the progress bar while playback waits on buffering and hides it
        // on the first rendered frame or when buffering ends.
        activityVideoFullScreenBinding.videoView.setOnInfoListener((mp, whatInfo, extra) -> {

            if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == whatInfo) {

                // here we hide the progress after the video starts rendering the 1st frame

                activityVideoFullScreenBinding.progressBar.setVisibility(View.GONE);

            }
            if (MediaPlayer.MEDIA_INFO_BUFFERING_START == whatInfo) {

                // here we show the progress when play back is paused for buffering
                activityVideoFullScreenBinding.progressBar.setVisibility(View.VISIBLE);
            }
            if (MediaPlayer.MEDIA_INFO_BUFFERING_END == whatInfo) {

                // here we hide the progress once buffering has finished

                activityVideoFullScreenBinding.progressBar.setVisibility(View.GONE);

            }
            // Returning false reports the info event as not handled.
            return false;

        });
    }

    /**
     * Builds the ExoPlayer for videoUri from three parts: an adaptive track selector driven by a
     * bandwidth meter, an HTTP data source with a fixed user agent string, and the default
     * container extractors. Exceptions inside are caught locally, so the exoPlayer field can stay
     * null when setup fails part way.
     */
    private void setEXOVideoView() throws Exception {
        try {
            // The spinner is shown before preparing and is hidden by the state listener on
            // STATE_READY or STATE_IDLE.
            activityVideoFullScreenBinding.progressBar.setVisibility(View.VISIBLE);
            activityVideoFullScreenBinding.idExoPlayerVIew.setVisibility(View.VISIBLE);

            BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            TrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));

            exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            Uri videoURI = Uri.parse(videoUri);

            DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

            // The two nulls are the event handler and the event listener, so this source reports
            // no load events.
            MediaSource mediaSource = new ExtractorMediaSource(videoURI, dataSourceFactory, extractorsFactory, null, null);

            // Keep track of the playback position while the user drags the time bar
            TimeBar timeBar = (TimeBar) activityVideoFullScreenBinding.idExoPlayerVIew.findViewById(R.id.exo_progress);

            // The listener goes on the player view's exo_progress bar. If findViewById returns
            // null, setListener throws, the catch below swallows it, and the player built so far
            // is never attached to the view or prepared.
            timeBar.setListener(new TimeBar.OnScrubListener() {

                @Override
                public void onScrubStart(TimeBar timeBar) {
                }

                @Override
                public void onScrubMove(TimeBar timeBar, long position) {
                    // This stores the player's current position, not the position argument, as int
                    // milliseconds.
                    currentPosition = ((int) exoPlayer.getCurrentPosition());

                }

                @Override
                public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                }
            });

            activityVideoFullScreenBinding.idExoPlayerVIew.setFastForwardIncrementMs(0); //disable fast forward button
            activityVideoFullScreenBinding.idExoPlayerVIew.setRewindIncrementMs(0); //disable rewind button

            activityVideoFullScreenBinding.idExoPlayerVIew.setPlayer(exoPlayer);
            // prepare starts loading the source. With play-when-ready set just after, playback
            // begins by itself once enough data is buffered.
            exoPlayer.prepare(mediaSource);
            activityVideoFullScreenBinding.idExoPlayerVIew.setKeepScreenOn(true);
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
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity() {

                }

                // Each playback state is mapped to the UI. BUFFERING and READY keep the screen on,
                // with the spinner shown or hidden. IDLE hides the spinner and lets the screen
                // sleep. ENDED shows a toast, finishes the activity and releases the player.
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    if (playbackState == ExoPlayer.STATE_BUFFERING) {
                        activityVideoFullScreenBinding.progressBar.setVisibility(View.VISIBLE);
                        activityVideoFullScreenBinding.idExoPlayerVIew.setKeepScreenOn(true);
                    } else if (playbackState == ExoPlayer.STATE_READY) {
                        activityVideoFullScreenBinding.progressBar.setVisibility(View.GONE);
                        activityVideoFullScreenBinding.idExoPlayerVIew.setKeepScreenOn(true);
                    } else if (playbackState == ExoPlayer.STATE_ENDED) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.video_over), Toast.LENGTH_SHORT).show();
                        ActivityWallVideoFullScreen.this.finish();
                        exoPlayer.release();
                        activityVideoFullScreenBinding.idExoPlayerVIew.setKeepScreenOn(false);
                    } else if (playbackState == ExoPlayer.STATE_IDLE) {
                        activityVideoFullScreenBinding.progressBar.setVisibility(View.GONE);
                        activityVideoFullScreenBinding.idExoPlayerVIew.setKeepScreenOn(false);
                    }
                }
            });

        } catch (Exception e) {
            new StringBuilder().append("Error : ").append(e.toString());
        }
    }


    /**
     * Playback resumes only if onStop found it requested; the flag is then cleared, so a later
     * start without a stop does not resume again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (exoPlayer != null && resumeOnStart) {
            exoPlayer.setPlayWhenReady(true);
        }
        resumeOnStart = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The play-when-ready flag is saved before pausing, so onStart restores the earlier state
        // instead of always playing.
        if (exoPlayer != null) {
            resumeOnStart = exoPlayer.getPlayWhenReady();
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after release keeps onStart and onStop from touching a
        // released player.
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // The check runs on every resume but only when the static flag is on. If
            // SystemStatusVerifier reports the device as compromised, all caches are cleared and a
            // dialog with the usb_debugging text is shown.
            if (StaticValues.isUsbDebbuggingRestricted) {
                if (SystemStatusVerifier.isSystemCompromised(this)) {
                    CommonFunctions.clearAllCaches(this);
                    CommonFunctions.showDialog(getString(R.string.usb_debugging), this, true);
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }
}
