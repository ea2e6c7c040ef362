// Stand-in for ExoPlayer 2.4 (not the library's code): the type of onTimelineChanged's argument
// (never reported here: MediaPlayer gives no timeline).
package com.google.android.exoplayer2;

public final class Timeline {
}
