/*
 * Plays one course module video and reports viewing progress to the course server. onCreate reads
 * the module, online path or local file name, and start position from the intent, then picks a
 * player: a WebView showing the Vimeo player page for vimeo.com links, or otherwise ExoPlayer,
 * which streams over HTTP or reads a file under the app's private Document directory. onResume
 * applies the start position once per instance, either from saved state or through a resume dialog
 * when the module is in progress. Pausing, exiting and reaching the end all go through
 * sendCompletion, which posts the module status with a position string built by
 * getFormedSeekVideoTime.
 */
package com.zennenor.eshiksha.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.database.DatabaseHandler;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.model.EmployeeLogin;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelContentCompletion;
import com.zennenor.eshiksha.model.ModelCourseModules;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.ui.TimeBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

/**
 * Holds the player state shared by the lifecycle callbacks and the dialogs; exoPlayer stays null
 * until setEXOVideoView runs, is never created on the Vimeo path, and is null again after playback
 * ends or the activity is destroyed.
 */
public class VideoOpenerActivity extends AppCompatActivity {
    private static final int MY_PERMISSIONS_REQUEST_AUDIO_RECORD = 102;
    private static final boolean TODO = false;
    public static final String BROADCAST = "checkrecording";
    boolean isPermissionGranted = false;
    ImageButton FrdButton;
    @BindView(R.id.layoutheaderVideo)
    RelativeLayout layout_header_video;
    @BindView(R.id.img_close_video)
    AppCompatImageButton img_close_video;
    /**
     * Module received in the intent under "Module"; its id goes into every completion report, and
     * its status decides whether the resume dialog is shown.
     */
    private ModelCourseModules modelCourseModules;
    String type, moduleName, modulePath;
    Context context;
    Uri videouri;
    @BindView(R.id.exo_player_view)
    SimpleExoPlayerView exoPlayerView;
    @BindView(R.id.mPlayVideoButton)
    ImageButton mPlayVideoButton;
    @BindView(R.id.mVideoPlayerProgressBar)
    ProgressBar mVideoPlayerProgressBar;
    @BindView(R.id.mVideoView)
    VideoView mVideoView;
    SimpleExoPlayer exoPlayer;
    private String localFileName;
    /**
     * Local file Document/<FileName> inside the app's files directory; it is set only for offline
     * playback and is read by both players when isOnLine is false.
     */
    private File secureFile;
    /**
     * Last player position read, in milliseconds, used for in-progress reports and for continuing
     * after the exit dialog is declined.
     */
    private long videoWatchedDuration;
    @BindView(R.id.webview)
    WebView webview;
    AlertDialog.Builder builder;
    IntentFilter intentFilter;
    private boolean isOrraEvent;
    private boolean isOnLine = false;
    /**
     * Remote video URL from the "OnLinePath" extra, possibly rewritten onto
     * ServiceClass.CONTENT_TRIM_BASE_URL in onCreate; it stays null when that extra is absent.
     */
    private String OnLineFilePath;
    private MediaController mediacontroller;
    /**
     * Stays null when the intent has no "courseID" extra.
     */
    private Integer courseId;

    /**
     * Authorization value "<token type> <access token>" sent with every completion post; it stays
     * null if the session could not supply it.
     */
    String access_token;
    APIInterface courseBaseAPIService;
    DatabaseHandler dbHandler;
    EmployeeLogin employeeLogin;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Start position in seconds as text, either a plain number or "a/b", where only the part
     * before the slash is used; the empty string means no seek.
     */
    private String moduleVideoLocation = "";
    /**
     * Start position in milliseconds, derived from moduleVideoLocation by launchResumedVideo.
     */
    private int latestVideoLocation = 0;
    public boolean available = true;
    /**
     * Kept so onResume can tell a recreated instance from a fresh one and read its saved location.
     */
    private Bundle savedinst;
    SeekBar seekBarVideo;
    /**
     * Updated only while the user drags the ExoPlayer time bar.
     */
    int currentPosition = 0;
    /**
     * Makes the start-position logic in onResume run only on the first resume of this instance.
     */
    private boolean resumeHandled = false;

    /**
     * Builds "<whole seconds>.<full milliseconds>". toMillis returns the input unchanged and
     * toSeconds truncates, so 65432 ms gives "65.65432". launchResumedVideo reads back only the
     * whole seconds, so the text after the dot never changes the resume point.
     */
    private String getFormedSeekVideoTime(Integer positionMillis) {
        long millis = TimeUnit.MILLISECONDS.toMillis(positionMillis), seconds = TimeUnit.MILLISECONDS.toSeconds(positionMillis);
        return seconds + "." + millis;
    }

    /**
     * Converts moduleVideoLocation to milliseconds, seeks there and plays. For
     * "65.65432/65.65432", the part "65.65432" is parsed, truncated to 65 seconds and becomes
     * 65000 ms. An empty location just starts playback from the current position. Text that is not
     * a number makes Float.parseFloat throw NumberFormatException to the caller.
     */
    private void launchResumedVideo() {
        LogPrint.e("VideoPlayerActivity", "moduleVideoLocation at resume" + moduleVideoLocation);
        if (!moduleVideoLocation.equalsIgnoreCase("")) {
            if (moduleVideoLocation.contains("/")) {
                int firstpart = moduleVideoLocation.indexOf("/");
                String firstpartstring = (firstpart != -1) ? moduleVideoLocation.substring(0, firstpart) : "";
                latestVideoLocation = (int) (TimeUnit.SECONDS.toMillis((long) Float.parseFloat(firstpartstring)));
            } else {
                latestVideoLocation = (int) (TimeUnit.SECONDS.toMillis((long) Float.parseFloat(moduleVideoLocation)));
            }
            if (exoPlayer != null) {
                exoPlayer.seekTo(latestVideoLocation);
                exoPlayer.setPlayWhenReady(true);
            }
        } else {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Posts one completion record asynchronously: course id, module id, an encrypted body made
     * from the course id joined to the status word, and the position text. The response only goes
     * through CommonFunctions.checkStatusCode. Network failures and exceptions here, for example
     * when courseBaseAPIService was never created in onCreate, are swallowed, so callers get no
     * signal about whether the report arrived.
     */
    private void sendCompletion(ModelCourseModules courseModule, String status, String data) {
        ModelContentCompletion completionModel;
        try {
            completionModel = new ModelContentCompletion(courseId, courseModule.getModuleId(),
                    DataSecurity.EncryptServerBody(courseId + status), data);
            // enqueue returns at once; the callbacks run later, possibly after the activity has
            // finished.
            courseBaseAPIService.postContentCompletion(access_token, completionModel).enqueue(new Callback<ModelContentCompletion>() {
                @Override
                public void onResponse(@NonNull Call<ModelContentCompletion> call, Response<ModelContentCompletion> response) {
                    try {
                        new CommonFunctions<ModelContentCompletion>().checkStatusCode(response, VideoOpenerActivity.this);

                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ModelContentCompletion> call, @NonNull Throwable t) {
                }
            });
        } catch (Exception E) {
            E.getLocalizedMessage();
        }
    }


    /**
     * Creates a new SimpleExoPlayer, prepares it with a media source for either OnLineFilePath
     * over HTTP or the local secureFile, binds it to exoPlayerView and starts playback as soon as
     * it is ready. Offline use needs setSecureFilePath to have run first. Exceptions are caught
     * inside and not rethrown, so callers never see a setup failure.
     */
    private void setEXOVideoView() throws Exception {
        try {
            mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
            ExtractorMediaSource mediaSource = null;
            DefaultExtractorsFactory extractorsFactory = null;
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            // Create a default TrackSelector
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(bandwidthMeter);
            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);
            // Create the player
            exoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            if (isOnLine) {
                videouri = Uri.parse(OnLineFilePath);
                // The string "exoplayer_video" is the user agent sent with the HTTP requests.
                DefaultHttpDataSourceFactory dataSourceFactory =
                        new DefaultHttpDataSourceFactory("exoplayer_video");
                extractorsFactory = new DefaultExtractorsFactory();
                mediaSource = new ExtractorMediaSource(videouri, dataSourceFactory,
                        extractorsFactory, null, null);
            } else {
                videouri = Uri.parse(secureFile.getAbsolutePath());
                // DefaultDataSource treats a URI without a scheme as a local file, so the file's
                // absolute path can be passed directly.
                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer_video");
                extractorsFactory = new DefaultExtractorsFactory();
                mediaSource = new ExtractorMediaSource(videouri,
                        defaultDataSourceFactory,
                        extractorsFactory,
                        null,
                        null);
            }
            // While the user drags the time bar, currentPosition is kept at the player's position.
            TimeBar timeBar = exoPlayerView.findViewById(R.id.exo_progress);
            timeBar.setListener(new TimeBar.OnScrubListener() {
                @Override
                public void onScrubStart(TimeBar timeBar) {
                }

                @Override
                public void onScrubMove(TimeBar timeBar, long position) {
                    currentPosition = (int) exoPlayer.getCurrentPosition();
                }

                @Override
                public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                }
            });
            // A fast-forward increment of 0 disables that control in the player view; rewind steps
            // back 5000 ms per press.
            exoPlayerView.setFastForwardIncrementMs(0);
            exoPlayerView.setRewindIncrementMs(5000);
            exoPlayerView.setPlayer(exoPlayer);
            exoPlayer.prepare(mediaSource);
            exoPlayerView.setKeepScreenOn(true);
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.addListener(new ExoPlayer.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest) {
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onPlayerStateChanged( boolean playWhenReady, int playbackState) {
                    // Maps playback states to the progress bar and the screen-on flag: buffering
                    // shows the bar and READY hides it, both keeping the screen on; IDLE and ENDED
                    // let the screen turn off.
                    switch (playbackState) {
                        case ExoPlayer.STATE_BUFFERING:
                            mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
                            exoPlayerView.setKeepScreenOn(true);
                            break;
                        case ExoPlayer.STATE_ENDED:
                            // At the end the position is about the video length, so a 120000 ms
                            // video reports "120.120000/120.120000".
                            String endTime = getFormedSeekVideoTime((int) exoPlayer.getCurrentPosition());
                            // Notify the server that the module has been completed
                            sendCompletion(modelCourseModules, "completed", endTime + "/" + endTime);
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.video_over), Toast.LENGTH_SHORT).show();
                            // The player is released before finish(). After this point it must not
                            // be used, so the field is cleared.
                            exoPlayer.release();
                            exoPlayer = null;
                            // finish() only schedules the teardown, so the view is still usable on
                            // the next line; onDestroy later finds exoPlayer null and does not
                            // release it again.
                            finish();
                            exoPlayerView.setKeepScreenOn(false);
                            break;
                        case ExoPlayer.STATE_IDLE:
                            mVideoPlayerProgressBar.setVisibility(View.GONE);
                            exoPlayerView.setKeepScreenOn(false);
                            break;
                        case ExoPlayer.STATE_READY:
                            mVideoPlayerProgressBar.setVisibility(View.GONE);
                            exoPlayerView.setKeepScreenOn(true);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                }

                @Override
                public void onPositionDiscontinuity() {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                }
            });
        }catch (Exception e){
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Error : ").append(e.toString());
        }
    }

    /**
     * Resolves the offline file as <files dir>/Document/<localFileName> and creates the Document
     * folder on first use. The file itself is not checked here, so a missing file only shows up
     * when a player tries to open it.
     */
    private void setSecureFilePath() {
        try {
            ContextWrapper cw = new ContextWrapper(this);
            File directory = cw.getFilesDir();
            File file = new File(directory, "Document");
            if (!file.exists()) {
                file.mkdirs();
            }
            secureFile = new File(file + "/" + localFileName);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Plays the same source through the framework VideoView with a MediaController instead of
     * ExoPlayer. The back key in the controller closes the activity, completion sends a completed
     * report and closes, and once prepared, the controller's fast-forward button and seek bar are
     * neutralised.
     */
    private void setVideoView() throws Exception {
        mediacontroller = new MediaController(this) { //initialise controller

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Back pressed while the controller has focus calls finish() directly, skipping
                // the exit dialog; the event is still passed on to the controller.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    finish();
                }
                return super.dispatchKeyEvent(event);
            }
        };
        mediacontroller.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediacontroller);
        if (isOnLine) {
            mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(OnLineFilePath);
            mVideoView.setVideoURI(uri);
        } else {
            mVideoView.setVideoURI(Uri.parse(secureFile.getAbsolutePath()));
        }
        mVideoView.requestFocus();
        mVideoView.pause();
        // VideoView keeps a single prepared listener, so the one set further down replaces this
        // lambda and its buffering logic.
        mVideoView.setOnPreparedListener(mp -> {
            mVideoPlayerProgressBar.setVisibility(View.GONE);
            // Show the progress bar while online playback waits for buffered data
            mp.setOnBufferingUpdateListener((mp1, percent) -> {
                if (isOnLine) {
                    // Compares the playback position as a percentage of the duration with the
                    // buffered percentage. At 30000 of 120000 ms, currentPos is 25; if the buffer
                    // also reports 25 while paused, the bar is shown because playback has caught
                    // up with the downloaded data.
                    int currentPos = mp1.getCurrentPosition() * 100 / mp1.getDuration();
                    if (!mp1.isPlaying()) {
                        if (currentPos == percent && percent != 100)
                            mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
                        else
                            mVideoPlayerProgressBar.setVisibility(View.GONE);
                    } else {
                        if (mp1.isPlaying() && currentPos >= percent) {
                            mVideoPlayerProgressBar.setVisibility(View.VISIBLE);
                        } else {
                            mVideoPlayerProgressBar.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mVideoPlayerProgressBar.setVisibility(View.GONE);
                }
            });
        });

        // VideoView defers start() until the media is prepared, so it can be called right after
        // setting the URI.
        mVideoView.start();
        mPlayVideoButton.setVisibility(View.GONE);
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  // Video Completed
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reports the end position in the same doubled "x/x" format as the ExoPlayer path.
                String endTime = getFormedSeekVideoTime(mVideoView.getCurrentPosition());
                // Notify the server that the module has been completed
                sendCompletion(modelCourseModules, "completed", endTime + "/" + endTime);
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.video_over), Toast.LENGTH_SHORT).show();
                finish();
            }
        });


        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("What ").append(what).append(" extra ").append(extra);
                // Returning false leaves the error to VideoView's default handling.
                return false;
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideoPlayerProgressBar.setVisibility(View.GONE);
                mVideoView.start();
                // The framework id name "ffwd" is resolved at run time because it is not a public
                // resource id; the controller's own fast-forward button gets a handler that does
                // nothing.
                int id = getResources().getIdentifier("ffwd", "id", "android");
                FrdButton = (ImageButton) mediacontroller.findViewById(id);
                FrdButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fast-forward clicks are ignored
                    }
                });

                // The seek bar is disabled as soon as a drag starts or stops, so after the first
                // touch it can no longer be dragged.
                int sbid = getResources().getIdentifier("mediacontroller_progress", "id", "android");
                seekBarVideo = (SeekBar) mediacontroller.findViewById(sbid);
                seekBarVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        seekBar.setEnabled(false);

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        seekBar.setEnabled(false);
                    }
                });
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Asks whether to leave the module. "Yes" with a connection reports in-progress with the
     * ExoPlayer position, or completed with empty data for a Vimeo link, then finishes. "Yes"
     * without a connection finishes without sending anything from here. "No" continues playback
     * from the current position.
     */
    private void showExitAlertDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle("");
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.exitModule));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(VideoOpenerActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                if (Connectivity.isConnected(VideoOpenerActivity.this)) {
                    try {
                        customAlertDialog.dismiss();
                        if (exoPlayer != null) {
                            exoPlayer.release();
                            videoWatchedDuration = exoPlayer.getCurrentPosition();
                            exoPlayer.setPlayWhenReady(false);
                            // For example, 42500 ms gives "42.42500/42.42500".
                            String latestVideoDuration = getFormedSeekVideoTime((int) videoWatchedDuration) + "/"
                                    + getFormedSeekVideoTime((int) videoWatchedDuration);
                            // Report the status as in progress with the last watched position
                            sendCompletion(modelCourseModules, "inprogress", latestVideoDuration);
                            finish();
                        }
                        // OnLineFilePath is null for offline playback; the exception from
                        // contains() is caught below, after the in-progress report and finish()
                        // above have already run.
                        if (OnLineFilePath.contains("https://vimeo.com")){
                            sendCompletion(modelCourseModules, "completed", "");
                            finish();
                        }
                    } catch (Exception e) {

                    }
                } else {
                    customAlertDialog.dismiss();
                    finish();
                }
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                if (exoPlayer != null) {
                    videoWatchedDuration = exoPlayer.getCurrentPosition();
                    exoPlayer.seekTo(videoWatchedDuration);
                    exoPlayer.setPlayWhenReady(true);
                }
            }
        });
        customAlertDialog.show();
    }

    /**
     * Offered on the first resume of a module whose status is inprogress. "Yes" with a connection
     * jumps to moduleVideoLocation through launchResumedVideo; "yes" offline keeps the current
     * position; "no" restarts from 0. Both buttons leave the player playing.
     */
    private void showVideoResumeAlertDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle("");
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.alert_msg_video_resume));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.no));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(VideoOpenerActivity.this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                if (Connectivity.isConnected(VideoOpenerActivity.this)) {
                    launchResumedVideo();
                    customAlertDialog.dismiss();
                } else {
                    customAlertDialog.dismiss();
                    if (exoPlayer != null) {
                        exoPlayer.setPlayWhenReady(true);
                    }
                }
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                if (exoPlayer != null) {
                    exoPlayer.seekTo(0);
                    exoPlayer.setPlayWhenReady(true);
                }
            }
        });
        customAlertDialog.show();
    }

    /**
     * On back button pressed show exit dialog
     */
    @Override
    public void onBackPressed() {
        showExitAlertDialog();
    }

    /**
     * Reads the intent, prepares the session token and API client, chooses the player and wires
     * the play and close buttons. The order matters: for offline playback, setSecureFilePath must
     * set secureFile before setEXOVideoView reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_video_opener);
        ButterKnife.bind(this);
        context = this;
        savedinst = savedInstanceState;
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        builder = new AlertDialog.Builder(this);
        pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        dbHandler = new DatabaseHandler(this, "suTE2nIRsoch7mh74cHmDg==");
        employeeLogin = dbHandler.getEmployeeData();

        try {
            // If the session's login response is missing, the exception is ignored, leaving
            // access_token and courseBaseAPIService null; sendCompletion later catches the
            // resulting failure.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {

        }

        modelCourseModules = getIntent().getParcelableExtra("Module");
        type = getIntent().getStringExtra("Type");
        if (getIntent().hasExtra("IsOnline")) {
            isOnLine = getIntent().getBooleanExtra("IsOnline", false);
        }
        if (getIntent().hasExtra("OnLinePath")) {
            OnLineFilePath = getIntent().getStringExtra("OnLinePath");
            if(SessionStore.blobStorageStatus) {
                if (OnLineFilePath.contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                    OnLineFilePath = getIntent().getStringExtra("OnLinePath");
                } else if (OnLineFilePath.contains(":10000")) {
                    OnLineFilePath = OnLineFilePath.replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                }else if (OnLineFilePath.contains("/org-content/")) {
                    OnLineFilePath = OnLineFilePath.replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                }
            }
        }
        if (getIntent().hasExtra("FileName")) {
            localFileName = getIntent().getStringExtra("FileName");
        }
        // Only the presence of this extra matters; its value is never read.
        if (getIntent().hasExtra("orra_event")) {
            layout_header_video.setVisibility(View.VISIBLE);
        }
        if (getIntent().hasExtra("videoSeekedLocation")) {
            moduleVideoLocation = getIntent().getStringExtra("videoSeekedLocation");
        }
        if (getIntent().hasExtra("courseID")) {
            courseId = getIntent().getIntExtra("courseID", 0);
        }

        // Offline playback resolves secureFile now, before the player setup below needs it; the
        // ExoPlayer branch below hides the play button again.
        if (!isOnLine) {
            mPlayVideoButton.setVisibility(View.VISIBLE);
            setSecureFilePath();
        }
        try {
            // Vimeo page links play in the WebView with JavaScript enabled; every other source
            // goes to ExoPlayer.
            if (getIntent().hasExtra("OnLinePath") && OnLineFilePath.contains("https://vimeo.com")) {
                exoPlayerView.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setAllowFileAccess(true);
                webview.getSettings().setPluginState(WebSettings.PluginState.ON);
                webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                /**
                 * Vimeo: build the player url from the video id at the end of the path
                 */
                String[] parts = OnLineFilePath.split("/");
                int plainID = Integer.parseInt(parts[parts.length - 1]);

                webview.setWebViewClient(new WebViewClient()); // Keep page loads inside the WebView

                Map<String, String> mapHeaders = new HashMap<String, String>();
                // The map is sent as extra HTTP request headers with the page load.
                mapHeaders.put("Content-Security-Policy", "default-src 'self'; script-src 'self'; style-src 'self'; object-src 'none';");
                webview.loadUrl("https://player.vimeo.com/video/" + plainID, mapHeaders);
            } else {
                mPlayVideoButton.setVisibility(View.GONE);
                exoPlayerView.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                setEXOVideoView();
            }
        } catch (Exception e) {
            e.getMessage().toString();
            e.getLocalizedMessage();
        }

        // The play button drives the framework VideoView, not ExoPlayer.
        mPlayVideoButton.setOnClickListener(view -> {
            try {
                mVideoView.start();
                mPlayVideoButton.setVisibility(View.GONE);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        });

        // Close goes through onBackPressed, so it shows the same exit dialog as the back key.
        img_close_video.setOnClickListener(view -> {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        });


        // A restored instance takes the position saved by onSaveInstanceState, overriding the
        // videoSeekedLocation extra.
        if (savedInstanceState != null) {
            moduleVideoLocation = savedinst.getString("videolocation");
            LogPrint.e("VideoPlayerActivity", "saved" + moduleVideoLocation);
        }

    }


    /**
     * Runs on every pause, including the one before finish(). It pauses ExoPlayer and reports
     * in-progress with its position, so a finish from the exit dialog is followed by another
     * in-progress report from here. After the ENDED state exoPlayer is null, so no in-progress
     * report follows the completed one.
     */
    @Override
    protected void onPause() {
        LogPrint.e("VideoPlayerActivity", "OnPause" + moduleVideoLocation);
        try {
            if (exoPlayer != null) {
                videoWatchedDuration = exoPlayer.getCurrentPosition();
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(false);
                }
                String latestVideoDuration = getFormedSeekVideoTime((int) videoWatchedDuration) + "/"
                        + getFormedSeekVideoTime((int) videoWatchedDuration);
                // Report the status as in progress with the last watched position
                sendCompletion(modelCourseModules, "inprogress", latestVideoDuration);
            }
            // Vimeo links report completed on every pause. OnLineFilePath is null for offline
            // playback; contains() then throws, and the catch only logs it, after the in-progress
            // report above.
            if (OnLineFilePath.contains("https://vimeo.com")){
                sendCompletion(modelCourseModules, "completed","");
            }
        } catch (Exception err) {
            LogPrint.e("VideoPlayerActivity", "err--> " + err.toString());
        }
        super.onPause();
    }

    /**
     * The first resume applies the start position: a recreated instance seeks silently to the
     * saved location, and a fresh one asks through the resume dialog only when the module status
     * is inprogress. The compromised-system check below runs on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (resumeHandled) {
                // The start position is applied only on the first resume of this instance
            } else if (savedinst != null) {
                resumeHandled = true;
                moduleVideoLocation = savedinst.getString("videolocation");
                launchResumedVideo();
            } else {
                resumeHandled = true;
                if (modelCourseModules.getStatus().equalsIgnoreCase("inprogress")) {
                    showVideoResumeAlertDialog();
                }
            }
        } catch (Exception e) {
            LogPrint.e("VideoPlayerActivity", "Exception" + e.toString());
        }
        try {
            // When USB debugging is restricted and the system check reports a compromise, caches
            // are cleared and the usb_debugging message is shown through
            // CommonFunctions.showDialog.
            if (StaticValues.isUsbDebbuggingRestricted && SystemStatusVerifier.isSystemCompromised(this)) {
                CommonFunctions.clearAllCaches(VideoOpenerActivity.this);
                CommonFunctions.showDialog(getString(R.string.usb_debugging), VideoOpenerActivity.this, true);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);
        LogPrint.e("VideoPlayerActivity", "savedinstancestate" + moduleVideoLocation);
        // This saves the current player position in seconds when a player exists, otherwise the
        // location received at start or restore.
        if (exoPlayer != null) {
            // Stored as seconds with a fraction, so 65432 ms gives "65.432", which
            // launchResumedVideo truncates to 65000 ms on restore.
            moduleVideoLocation = String.valueOf(exoPlayer.getCurrentPosition() / 1000f);
        }
        saveInstanceState.putString("videolocation", moduleVideoLocation);
    }

    /**
     * Releases the player unless the ENDED state has already released and cleared it.
     */
    @Override
    protected void onDestroy() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        super.onDestroy();
    }


}
