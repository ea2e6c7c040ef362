// Stand-in for ExoPlayer 2.4 (not the library's code): what picks the tracks to play; MediaPlayer picks
// them itself here.
package com.google.android.exoplayer2.trackselection;

/**
 * Declares none of the library's abstract track-selection methods.
 */
public abstract class TrackSelector {
}
