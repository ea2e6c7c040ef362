// Stand-in for ExoPlayer 2.4 (not the library's code): the type of onTracksChanged's second argument
// (never reported here).
package com.google.android.exoplayer2.trackselection;

/**
 * Empty here, unlike the library's TrackSelectionArray, which holds one selection per renderer.
 */
public final class TrackSelectionArray {
}
