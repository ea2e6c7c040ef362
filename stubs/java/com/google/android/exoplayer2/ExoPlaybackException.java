// Stand-in for ExoPlayer 2.4 (not the library's code): the error passed to onPlayerError when the media
// cannot be opened or MediaPlayer reports an error.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
