// Stand-in for ExoPlayer 2.4 (not the library's code): the type of onPlaybackParametersChanged's
// argument (never reported here: the speed is not changed).
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
