/*
 * Shows a vertical, scrollable list built from a list of strings handed over by the launching
 * screen. onCreate inflates the layout, optionally marks the window secure, lets ButterKnife fill
 * the bound RecyclerView, reads the list from the intent, and gives it to
 * AdapterWallFeedImageList, which is set on the RecyclerView with a vertical LinearLayoutManager.
 */
package com.zennenor.eshiksha.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterWallFeedImageList;
import com.zennenor.eshiksha.utils.StaticValues;

import java.util.List;

public class ActivityWallFeedImages extends ActivityBase {

    private static final String TAG = "ActivityWallFeedImages";

    @BindView(R.id.recycler_feed_images_list)
    RecyclerView recyclerViewImages;

    AdapterWallFeedImageList wallFeedImageList;

    private List<String> imagesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_feed_images);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; it is set only
        // when the app-wide static switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Must run after setContentView, since the binding looks the recycler up in the inflated
        // layout and throws if it is absent.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // The extra must have been put as a Serializable list of strings, and the cast is
            // unchecked. If the intent or the extra is missing, imagesList stays null and is
            // handed to the adapter as null.
            imagesList = (List<String>) intent.getSerializableExtra("imagesList");

        }
        // The false argument lays items out top to bottom, with the first item at the top.
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewImages.setLayoutManager(llm);

        wallFeedImageList = new AdapterWallFeedImageList(this, imagesList);
        recyclerViewImages.setAdapter(wallFeedImageList);
    }
}
