// Stand-in for ExoPlayer 2.4 (not the library's code): the default bandwidth meter (MediaPlayer measures its
// own).
package com.google.android.exoplayer2.upstream;

/**
 * Measures nothing, unlike the library's meter, which estimates the bitrate from transfers.
 */
public final class DefaultBandwidthMeter implements BandwidthMeter {
}
