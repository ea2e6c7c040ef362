// Stand-in for ExoPlayer 2.4 (not the library's code): a single media file by URI (network or local path),
// handed to MediaPlayer; a failure to open it is also told to the optional listener on its handler.
package com.google.android.exoplayer2.source;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {

    public interface EventListener {
        void onLoadError(IOException error);
    }

    private final Uri uri;
    private final Handler eventHandler;
    private final EventListener eventListener;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
            Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public void open(Context context, MediaPlayer mediaPlayer) throws IOException {
        try {
            mediaPlayer.setDataSource(context, uri);
        } catch (IOException e) {
            if (eventHandler != null && eventListener != null) {
                // Only failures to open the URI reach this listener; errors MediaPlayer reports
                // later go only to the player's listeners, and nothing is retried as in the
                // library.
                eventHandler.post(() -> eventListener.onLoadError(e));
            }
            throw e;
        }
    }
}
