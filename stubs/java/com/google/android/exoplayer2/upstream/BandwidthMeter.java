// Stand-in for ExoPlayer 2.4 (not the library's code): a bandwidth estimate for adaptive playback
// (MediaPlayer measures its own).
package com.google.android.exoplayer2.upstream;

/**
 * Has no getBitrateEstimate, unlike the library's interface.
 */
public interface BandwidthMeter {
}
