// Stand-in for ExoPlayer 2.4 (not the library's code): the type of onTracksChanged's first argument (never
// reported here).
package com.google.android.exoplayer2.source;

/**
 * Empty here, unlike the library's TrackGroupArray, which holds the track groups and their count.
 */
public final class TrackGroupArray {
}
