// Stand-in for ExoPlayer 2.4 (not the library's code): the default container-format readers (MediaPlayer
// reads the formats itself).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
