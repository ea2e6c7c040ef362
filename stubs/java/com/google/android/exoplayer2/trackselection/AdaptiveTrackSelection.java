// Stand-in for ExoPlayer 2.4 (not the library's code): bandwidth-adaptive track choice (MediaPlayer adapts
// on its own).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection {

    private AdaptiveTrackSelection() {
    }

    public static final class Factory {

        /**
         * The meter is ignored; the library's factory keeps it to choose formats by measured
         * bandwidth.
         */
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
