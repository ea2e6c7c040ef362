/*
 * Plays a web game package that is kept unpacked under the app's files in a Gamification folder.
 * When online with a login, onCreate asks the server for the version list and takes the newest
 * entry that is not deleted. If that version differs from the one stored in preferences, the
 * package is downloaded on a worker thread; otherwise the copy already on disk is played. The
 * worker streams the zip to the cache, posts progress through a main-thread handler, replaces the
 * folder, extracts the zip and records the version. It always ends by posting playGame, which
 * loads index.html only if that file exists.
 */
package com.zennenor.eshiksha.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.model.ModelGamificationVersions;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;

import net.lingala.zip4j.ZipFile;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The game: the newest game package (GamificationMobilePackage) is downloaded once per version, with
 * its progress shown, unpacked into the app's files and played from its index.html in the web view.
 * Offline, the package downloaded before is played.
 */
public class GamificationActivity extends ActivityBase {

    private static final String TAG = "GamificationActivity";
    /**
     * This key lives in the preferences file named by TAG and holds the version string of the
     * unpacked package. It is written only after extraction succeeds.
     */
    private static final String PREF_VERSION = "gamificationVersion";

    View view;
    RelativeLayout layoutView;
    AppCompatTextView waitText;
    WebView gamificationView;
    ProgressBar progressDownload;
    AppCompatTextView progressPercent;

    /**
     * Bound to the main looper. The download thread posts every view update through it, because
     * views may only be touched on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamification);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        ButterKnife.bind(this);
        gamificationView.getSettings().setJavaScriptEnabled(true);
        gamificationView.getSettings().setAllowFileAccess(true);
        // The version request needs the login token. With no network or no login response, the
        // package already on disk (if any) is played.
        if (Connectivity.isConnected(this) && SessionStore.modelLoginResponse != null) {
            getGameVersions();
        } else {
            playGame();
        }
    }

    private File gameFolder() {
        return new File(getFilesDir(), "Gamification");
    }

    private void getGameVersions() {
        String token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        APIInterface apiInterface = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        apiInterface.getGamificationVersionList(token).enqueue(new Callback<List<ModelGamificationVersions>>() {
            @Override
            public void onResponse(Call<List<ModelGamificationVersions>> call, Response<List<ModelGamificationVersions>> response) {
                // Stays null on a non-200 response, an empty body, or when every entry is deleted,
                // and in that case the game plays from disk.
                ModelGamificationVersions latest = null;
                if (response.code() == 200 && response.body() != null) {
                    for (ModelGamificationVersions version : response.body()) {
                        // The highest id wins among entries that are not deleted. For ids 3
                        // (deleted), 5 and 4, entry 5 is chosen.
                        if (!version.isDeleted() && (latest == null || version.getId() > latest.getId())) {
                            latest = version;
                        }
                    }
                }
                SharedPreferences preferences = getSharedPreferences(TAG, MODE_PRIVATE);
                // The stored value is null before the first download, so any version found
                // triggers one. The comparison is on the version turned into a string, so version
                // 2 must equal "2".
                if (latest != null && !(latest.getVersion() + "").equals(preferences.getString(PREF_VERSION, null))) {
                    downloadGame(latest, token);
                } else {
                    playGame();
                }
            }

            @Override
            public void onFailure(Call<List<ModelGamificationVersions>> call, Throwable t) {
                LogPrint.e(TAG, t.getMessage());
                playGame();
            }
        });
    }

    private void downloadGame(ModelGamificationVersions version, String token) {
        waitText.setVisibility(View.VISIBLE);
        progressDownload.setVisibility(View.VISIBLE);
        progressPercent.setVisibility(View.VISIBLE);
        new Thread(() -> {
            // A fixed name in the cache directory, removed in finally whether the download worked
            // or not.
            File zip = new File(getCacheDir(), "gamification.zip");
            boolean done = false;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB
                        + StringUtils.removeStart(version.getFile(), "/")).openConnection();
                connection.setRequestProperty("Authorization", token);
                // -1 when the server sends no length.
                int length = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        total += n;
                        // Uses the long total to avoid int overflow. 4,096,000 of 8,192,000 bytes
                        // gives 50. With an unknown length it stays at 0. A fresh final copy is
                        // posted for each chunk.
                        int percent = length > 0 ? (int) (total * 100 / length) : 0;
                        handler.post(() -> {
                            progressDownload.setProgress(percent);
                            progressPercent.setText(percent + "%");
                        });
                    }
                }
                File folder = gameFolder();
                // The old folder is emptied first so no files from the previous version remain. If
                // extraction then fails, no game is left, but the stored version is unchanged, so
                // the next online start downloads again.
                com.zennenor.eshiksha.utils.CommonFunctions.deleteDirectory(folder);
                new ZipFile(zip).extractAll(folder.getAbsolutePath());
                getSharedPreferences(TAG, MODE_PRIVATE).edit().putString(PREF_VERSION, version.getVersion() + "").apply();
                done = true;
            } catch (Exception e) {
                LogPrint.e(TAG, e.getMessage());
            } finally {
                zip.delete();
            }
            // Copied into an effectively final local so the lambda can read it.
            boolean downloaded = done;
            handler.post(() -> {
                if (!downloaded) {
                    // The error text stays visible when no index.html exists, because playGame
                    // hides the percent label only when it finds the file.
                    progressPercent.setText(R.string.downloading_error);
                }
                playGame();
            });
        }).start();
    }

    private void playGame() {
        File index = new File(gameFolder(), "index.html");
        progressDownload.setVisibility(View.GONE);
        // With no unpacked package (never downloaded, or offline before the first download), the
        // wait text stays on screen and nothing loads.
        if (index.exists()) {
            waitText.setVisibility(View.GONE);
            progressPercent.setVisibility(View.GONE);
            gamificationView.loadUrl("file://" + index.getAbsolutePath());
        }
    }
}
