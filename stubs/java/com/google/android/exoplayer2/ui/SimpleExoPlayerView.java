// Stand-in for ExoPlayer 2.4's player view (not the library's code): a FrameLayout that shows the
// player's video on a SurfaceView, with a control bar of rewind, play/pause and fast-forward buttons
// (a 0 ms increment hides its button) and the TimeBar (id exo_progress) that follows the position
// and seeks the player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {

    private static final int UPDATE_INTERVAL_MS = 500;

    private final SurfaceView surfaceView;
    private final ImageButton rewindButton;
    private final ImageButton playPauseButton;
    private final ImageButton fastForwardButton;
    private final TimeBar timeBar;
    private final Runnable updateControls = this::updateControls;
    private SimpleExoPlayer player;
    private int rewindMs = 5000;
    private int fastForwardMs = 15000;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        // The surface fills the whole view here. The library's view puts it in an
        // AspectRatioFrameLayout, which keeps the video's aspect ratio.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) {
                    player.setVideoSurfaceHolder(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player != null) {
                    player.setVideoSurfaceHolder(null);
                }
            }
        });

        // This control bar always stays visible. The library's controller hides after a timeout of
        // a few seconds and comes back on touch.
        LinearLayout controls = new LinearLayout(context);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        controls.setBackgroundColor(0x99000000);
        rewindButton = addButton(controls, android.R.drawable.ic_media_rew, "Rewind", v -> seekBy(-rewindMs));
        playPauseButton = addButton(controls, android.R.drawable.ic_media_play, "Play",
                v -> player.setPlayWhenReady(!player.getPlayWhenReady()));
        fastForwardButton = addButton(controls, android.R.drawable.ic_media_ff, "Fast forward", v -> seekBy(fastForwardMs));
        timeBar = new TimeBar(context);
        timeBar.setId(getResources().getIdentifier("exo_progress", "id", context.getPackageName()));
        timeBar.viewListener = new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar bar) {
            }

            @Override
            public void onScrubMove(TimeBar bar, long position) {
            }

            @Override
            public void onScrubStop(TimeBar bar, long position, boolean canceled) {
                if (player != null && !canceled) {
                    player.seekTo(position);
                }
            }
        };
        controls.addView(timeBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private ImageButton addButton(LinearLayout controls, int icon, String label, View.OnClickListener onClick) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setContentDescription(label);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(v -> {
            if (player != null) {
                onClick.onClick(v);
                updateControls();
            }
        });
        controls.addView(button);
        return button;
    }

    public void setPlayer(SimpleExoPlayer player) {
        if (this.player != null) {
            this.player.setVideoSurfaceHolder(null);
        }
        this.player = player;
        Surface surface = surfaceView.getHolder().getSurface();
        if (player != null && surface != null && surface.isValid()) {
            player.setVideoSurfaceHolder(surfaceView.getHolder());
        }
        updateControls();
    }

    public void setRewindIncrementMs(int rewindMs) {
        this.rewindMs = rewindMs;
        rewindButton.setVisibility(rewindMs > 0 ? VISIBLE : GONE);
    }

    public void setFastForwardIncrementMs(int fastForwardMs) {
        this.fastForwardMs = fastForwardMs;
        fastForwardButton.setVisibility(fastForwardMs > 0 ? VISIBLE : GONE);
    }

    private void seekBy(long offsetMs) {
        long duration = player.getDuration();
        long target = Math.max(0, player.getCurrentPosition() + offsetMs);
        player.seekTo(duration > 0 ? Math.min(target, duration) : target);
    }

    private void updateControls() {
        removeCallbacks(updateControls);
        if (player == null) {
            return;
        }
        boolean playing = player.getPlayWhenReady();
        playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playPauseButton.setContentDescription(playing ? "Pause" : "Play");
        if (!timeBar.scrubbing) {
            timeBar.setMax((int) player.getDuration());
            timeBar.setProgress((int) player.getCurrentPosition());
        }
        if (isAttachedToWindow()) {
            postDelayed(updateControls, UPDATE_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateControls();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(updateControls);
        super.onDetachedFromWindow();
    }
}
