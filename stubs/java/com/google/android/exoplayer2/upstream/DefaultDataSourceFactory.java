// Stand-in for ExoPlayer 2.4 (not the library's code): local or network media (MediaPlayer opens file,
// content and http URIs itself).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    /**
     * Both arguments are ignored; the library's factory keeps them to create its data sources.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
