// Stand-in for TouchImageView (com.ortiz.touchview; not the library's code): an ImageView that shows
// the image it is given. The app only sets bitmaps and visibility on it, so it keeps plain ImageView
// behaviour (no pinch zoom).
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
