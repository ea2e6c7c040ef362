// Stand-in for ExoPlayer 2.4 (not the library's code): the container-format readers a media source uses
// (MediaPlayer reads the formats itself).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
