/*
 * Shows six tiles for other learning paths and reacts to taps on them. onCreateView inflates the
 * layout and binds the tiles, and onActivityCreated, which runs afterwards, attaches the click
 * listeners. The gamification, opinion poll and media library tiles open their activities, while
 * the video, radio and webinar tiles only show a short toast with fixed text.
 */
package com.zennenor.eshiksha.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.view.GamificationActivity;
import com.zennenor.eshiksha.view.MediaLibraryListActivity;
import com.zennenor.eshiksha.view.OpinionPollListActivity;

public class FragmentAlternativeLearning extends Fragment
{
    private static final String TAG = "FragmentAlternativeLearning";

    View rootView;

    @BindView(R.id.layoutGamification)
    RelativeLayout layoutGamification;

    @BindView(R.id.layoutVideo)
    RelativeLayout layoutVideo;

    @BindView(R.id.layoutRadio)
    RelativeLayout layoutRadio;

    @BindView(R.id.layoutWebinar)
    RelativeLayout layoutWebinar;

    @BindView(R.id.layoutOpinionPoll)
    RelativeLayout layoutOpinionPoll;

    @BindView(R.id.layoutMediaLibrary)
    RelativeLayout layoutMediaLibrary;

    /**
     * Needs the tiles already bound; each opening listener starts its activity with an explicit
     * Intent from getActivity() and passes no extras.
     */
    private void setActionListeners()
    {
        layoutGamification.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent gamificationIntent = new Intent(getActivity(), GamificationActivity.class);
                startActivity(gamificationIntent);
            }
        });

        layoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),"I am Video", Toast.LENGTH_SHORT).show();
            }
        });

        layoutRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),"I am Radio", Toast.LENGTH_SHORT).show();
            }
        });

        layoutWebinar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),"I am Webinar", Toast.LENGTH_SHORT).show();
            }
        });

        layoutOpinionPoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent opinionPollIntent = new Intent(getActivity(), OpinionPollListActivity.class);
                startActivity(opinionPollIntent);
            }
        });

        layoutMediaLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mediaLibraryIntent = new Intent(getActivity(), MediaLibraryListActivity.class);
                startActivity(mediaLibraryIntent);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Listeners are attached here rather than in onCreate because the views are bound only in
        // onCreateView, which comes before this callback; in onCreate the bound fields would still
        // be null.
        super.onActivityCreated(savedInstanceState);

        setActionListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // view.
        rootView = inflater.inflate(R.layout.activity_alternative_learning_path, container, false);

        // Binds the six tiles before the view is returned, which setActionListeners relies on.
        ButterKnife.bind(this, rootView);

        return rootView;
    }
}
