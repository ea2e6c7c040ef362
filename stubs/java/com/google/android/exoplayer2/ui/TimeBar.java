// Stand-in for ExoPlayer 2.4's time bar (not the library's code): a SeekBar in milliseconds inside
// SimpleExoPlayerView (id exo_progress) that reports scrubbing to the app's listener and to the
// player view, which seeks the player when the user lets go.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.SeekBar;

public class TimeBar extends SeekBar {

    public interface OnScrubListener {
        void onScrubStart(TimeBar timeBar);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }

    private OnScrubListener listener;
    /** The player view's own listener, kept beside the app's. */
    OnScrubListener viewListener;
    boolean scrubbing;

    TimeBar(Context context) {
        super(context);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                scrubbing = true;
                for (OnScrubListener l : new OnScrubListener[] {viewListener, listener}) {
                    if (l != null) {
                        l.onScrubStart(TimeBar.this);
                    }
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (OnScrubListener l : new OnScrubListener[] {viewListener, listener}) {
                    if (fromUser && l != null) {
                        l.onScrubMove(TimeBar.this, progress);
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                scrubbing = false;
                for (OnScrubListener l : new OnScrubListener[] {viewListener, listener}) {
                    if (l != null) {
                        // Canceled is always false here, while ExoPlayer's DefaultTimeBar passes
                        // true when a touch is cancelled.
                        l.onScrubStop(TimeBar.this, getProgress(), false);
                    }
                }
            }
        });
    }

    public void setListener(OnScrubListener listener) {
        this.listener = listener;
    }
}
