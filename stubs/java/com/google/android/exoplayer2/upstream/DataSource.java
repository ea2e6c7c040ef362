// Stand-in for ExoPlayer 2.4 (not the library's code): where media bytes come from. MediaPlayer opens
// network and local URIs itself, so the factories only carry the app's choice.
package com.google.android.exoplayer2.upstream;

/**
 * Lacks the library's open, read and close methods, and Factory has no createDataSource here.
 */
public interface DataSource {

    interface Factory {
    }
}
