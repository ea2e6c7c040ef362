// Stand-in for ExoPlayer 2.4 (not the library's code): the default track selector (MediaPlayer picks the
// tracks itself).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    /**
     * The factory is ignored; the library's selector uses it to create adaptive track selections.
     */
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
