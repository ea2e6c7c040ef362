// Stand-in for ExoPlayer 2.4 (not the library's code): network media (MediaPlayer fetches http/https URIs
// itself).
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    /**
     * The user agent is ignored; the library's factory sends it with each HTTP request.
     */
    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
