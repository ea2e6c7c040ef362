// Stand-in for ExoPlayer 2.4 (not the library's code): the media a player is prepared with. open() is this
// stand-in's own hook: it gives the media to the MediaPlayer that plays it.
package com.google.android.exoplayer2.source;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * None of the library's prepareSource, createPeriod, releasePeriod or releaseSource methods are
 * declared here.
 */
public interface MediaSource {

    void open(Context context, MediaPlayer mediaPlayer) throws IOException;
}
