/*
 * Shows the central library's books and lets the user narrow them by typed search text or by a
 * category spinner, then opens a tapped book as a file. onCreate binds the views, builds the auth
 * header and API client, attaches the search watcher, and loads the category list; a successful
 * category response then triggers the full book load. The full book list fills both the
 * RecyclerView and the spinner, whose entries are the books' own distinct categories. Each search
 * or category pick replaces modelCentralLibraryList and rebuilds the adapter from the response. A
 * tapped book opens from the app's private "Central Library" folder if it is already saved;
 * otherwise DownloadZipFileTask saves it there first and then opens it.
 */
package com.zennenor.eshiksha.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterCentralLibrary;
import com.zennenor.eshiksha.dialog.CustomAlertDialog;
import com.zennenor.eshiksha.model.ModelAlertDialog;
import com.zennenor.eshiksha.model.ModelCentralLibrary;
import com.zennenor.eshiksha.model.ModelCentralLibraryCategory;
import com.zennenor.eshiksha.model.ModelSocialMediaContent;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.Connectivity;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.utils.StaticValues;
import com.google.android.material.appbar.AppBarLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CentralLibraryActivity extends ActivityBase {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.mRecycleCentralLibrary)
    RecyclerView mRecycleCentralLibrary;
    @BindView(R.id.mEditSearchBook)
    AppCompatEditText mEditSearchBook;
    @BindView(R.id.mNoCentralLibrary)
    AppCompatTextView mNoCentralLibrary;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.spinnerLibraryBookNames)
    AppCompatSpinner spinnerLibraryBookNames;

    /**
     * Retrofit client used by every request here; it stays null if building the session token in
     * onCreate throws, because that exception is swallowed.
     */
    private APIInterface gadgetBaseAPIService;
    /**
     * Authorization value of token type, a space, then access token, e.g. "Bearer abc123"; it is
     * passed as the first argument of each API call.
     */
    private String access_token;
    /**
     * The list currently on screen; every response handler replaces this reference with the
     * response body, which may be null.
     */
    private List<ModelCentralLibrary> modelCentralLibraryList = new ArrayList<>();
    /**
     * Only tested for null before the book load starts; the spinner is filled from the books'
     * categories, not from this list.
     */
    private List<ModelCentralLibraryCategory> modelCentralLibraryCategories;
    /**
     * Assigned before execute, so doProgress can be reached through this field while the task
     * runs.
     */
    private DownloadZipFileTask downloadZipFileTask;
    /**
     * Name and extension of the most recently tapped book, written by getCentralLibraryFile and
     * read by DownloadZipFileTask both when it is built and after the download.
     */
    private String fileName = "", fileExtention = "";
    private List<String> bookCategoriesList;
    /**
     * While false, selection events on the spinner load nothing, so programmatic resets to the
     * placeholder are ignored.
     */
    private boolean isSpinnerTouched = false;

    /**
     * Counts how many 180 dp columns fit the screen width, rounded down; e.g. 1080 px at density
     * 3.0 is 360 dp, giving 2, and a width under 180 dp gives 0.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        float columnWidth = 180;
        return (int) (dpWidth / columnWidth);
    }

    /**
     * Returns the full path of fileName+ext inside the library folder if that file exists, else an
     * empty string, which callers test with equals("").
     */
    private String checkForFileExist(String fileName, String ext) {

        File parentAppDir = makeDirectory();
        File fileToDownload = new File(parentAppDir + "/" + fileName + ext);
        if (fileToDownload.exists()) {
            return parentAppDir + "/" + fileToDownload.getName();
        }
        return "";
    }

    /**
     * Of the three callbacks, only afterTextChanged acts; it runs on every edit, including when
     * the spinner listener clears the text.
     */
    private void filterLibrary() {
        mEditSearchBook.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any exception in the handler is caught and dropped with no message.
                try {
                    if (modelCentralLibraryList == null) {
                        modelCentralLibraryList = new ArrayList<>();
                    }
                    // A non-empty query clears the touch flag, so resetting the spinner to the
                    // placeholder reloads nothing, and empties the list before the request, so old
                    // results are not shown while the search runs.
                    if (!mEditSearchBook.getText().toString().equals("")) {
                        isSpinnerTouched = false;
                        spinnerLibraryBookNames.setSelection(0);
                        modelCentralLibraryList.clear();
                        setCentralLibraryAdapter(modelCentralLibraryList);
                        getSearchedLibraryBooks(mEditSearchBook.getText().toString());
                    } else {
                        // With the search box empty, the list is reloaded for the current spinner
                        // choice: the placeholder at index 0 reloads the whole library, and any
                        // other row reloads that category.
                        if (spinnerLibraryBookNames.getSelectedItemPosition() == 0) {
                            getCentralLibraryCategory();
                        } else {
                            getCategoryWiseSearchedBooks(spinnerLibraryBookNames.getSelectedItem().toString());
                        }
                        // The reset to the placeholder comes after the reload request, and the
                        // selection listener acts on it only if isSpinnerTouched is true at that
                        // moment.
                        spinnerLibraryBookNames.setSelection(0);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Loads the books of one category, passing the spinner label text as the category. A non-empty
     * body replaces the shown list, while an empty or null body changes no views, because the
     * no-results text is shown only when response itself is null.
     */
    private void getCategoryWiseSearchedBooks(String category) {
        Call<List<ModelCentralLibrary>> modelCentralLibraryCall =
                gadgetBaseAPIService.getSearchedCategorisedLibraryBook(access_token, category);
        modelCentralLibraryCall.enqueue(new Callback<List<ModelCentralLibrary>>() {
            @Override
            public void onResponse(Call<List<ModelCentralLibrary>> call, Response<List<ModelCentralLibrary>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response != null) {
                        modelCentralLibraryList = response.body();
                        if (modelCentralLibraryList != null && modelCentralLibraryList.size() > 0) {
                            setCentralLibraryAdapter(modelCentralLibraryList);
                        }
                    } else {
                        mNoCentralLibrary.setVisibility(View.VISIBLE);
                        mRecycleCentralLibrary.setVisibility(View.GONE);
                    }
                } catch (Exception err) {
                    LogPrint.e("GetCategory", "Err--> " + err.toString());
                }
            }

            // On a network failure the list is hidden and the no-results text is shown.
            @Override
            public void onFailure(Call<List<ModelCentralLibrary>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mRecycleCentralLibrary.setVisibility(View.GONE);
                mNoCentralLibrary.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Entry point for a full reload. Only a non-null category body leads on to
     * getCentralLibraryList. A null body shows a toast, and this success path never hides the
     * progress bar.
     */
    private void getCentralLibraryCategory() {
        Call<List<ModelCentralLibraryCategory>> modelCentralLibraryCall =
                gadgetBaseAPIService.getCentralLibraryCategory(access_token);
        modelCentralLibraryCall.enqueue(new Callback<List<ModelCentralLibraryCategory>>() {
            @Override
            public void onResponse(Call<List<ModelCentralLibraryCategory>> call, Response<List<ModelCentralLibraryCategory>> response) {
                try {
                    if (response != null) {
                        modelCentralLibraryCategories = response.body();
                        if (modelCentralLibraryCategories != null) {
                            getCentralLibraryList();
                        } else {
                            Toast.makeText(CentralLibraryActivity.this, getResources().getString(R.string.no_library_categories), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CentralLibraryActivity.this, getResources().getString(R.string.no_library_categories), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }

            // A failure only hides the progress bar; no message is shown and the list is left
            // unchanged.
            @Override
            public void onFailure(Call<List<ModelCentralLibraryCategory>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * fileName and fileExtention are activity fields set from the URL; with an empty URL there is
     * nothing to open, so the tap is ignored.
     */
    private void getCentralLibraryFile(ModelCentralLibrary modelCentralLibrary) {
        String fileUrl = modelCentralLibrary.getBookFile();
        ModelSocialMediaContent contentFile = new ModelSocialMediaContent();
        if (!fileUrl.equals("")) {
            fileExtention = getFileExtension(fileUrl);
            fileName = getFileName(fileUrl);
            contentFile.setSocialUrl(fileUrl);
        } else {
            return;
        }
        // The private folder is checked first, so a book that is already saved opens without any
        // network request.
        String SavedfilePath = checkForFileExist(fileName, fileExtention);
        if (!SavedfilePath.equals("")) {
            launchSocialFile(Uri.parse(SavedfilePath).toString());
        } else {
            // This must follow the two assignments above, because the task's constructor fixes its
            // target path from fileName and fileExtention.
            downloadZipFileTask = new DownloadZipFileTask(this);
            // SessionStore.blobStorageStatus decides which base URL is prefixed; removeStart drops
            // one leading slash from the stored path, e.g. "/books/a.pdf" becomes "books/a.pdf".
            if (SessionStore.blobStorageStatus) {
                downloadZipFileTask.execute(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL
                        + StringUtils.removeStart(fileUrl, "/"));
            } else {
                downloadZipFileTask.execute(ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB
                        + StringUtils.removeStart(fileUrl, "/"));
            }
        }
    }

    /**
     * Fetches every book. A non-empty result fills both the spinner and the list, and an empty
     * result shows the no-results text.
     */
    private void getCentralLibraryList() {
        Call<List<ModelCentralLibrary>> modelCentralLibraryCall =
                gadgetBaseAPIService.getCentralBookLibrary(access_token);
        modelCentralLibraryCall.enqueue(new Callback<List<ModelCentralLibrary>>() {
            @Override
            public void onResponse(Call<List<ModelCentralLibrary>> call, Response<List<ModelCentralLibrary>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response != null) {
                        modelCentralLibraryList = response.body();
                        if (!modelCentralLibraryList.isEmpty()) {
                            // The categories are rebuilt before the adapter, so the spinner
                            // matches the list now shown.
                            populateLibraryBookCategories(modelCentralLibraryList);
                            setCentralLibraryAdapter(modelCentralLibraryList);
                        } else {
                            mNoCentralLibrary.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mNoCentralLibrary.setVisibility(View.VISIBLE);
                    }
                } catch (Exception err) {
                    LogPrint.e("GetLibrary", "--> " + err.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelCentralLibrary>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mNoCentralLibrary.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns the text from the last dot, including the dot. For example, "a/b/report.pdf" gives
     * ".pdf". Returns null when the last segment has no dot or the input is null.
     */
    private String getFileExtension(String file) {
        String extension = null;
        if (file != null) {
            int index = file.lastIndexOf('.');
            // Comparing against the last slash stops a dot in a folder name from counting: for
            // "v1.2/readme" the dot is at 2 and the slash at 4, so the result is null. With no
            // slash the slash index is -1, so any dot counts.
            if (index > file.lastIndexOf('/')) {
                extension = file.substring(file.lastIndexOf("."));
            }
        }
        return extension;
    }

    /**
     * Returns the text between the last slash and the last dot. For example, "a/b/report.pdf"
     * gives "report"; with no dot after the last slash, the whole last segment.
     */
    private String getFileName(String filePath) {
        // With no slash, lastIndexOf gives -1 and the +1 makes the whole string the name.
        String name = filePath.substring(filePath.lastIndexOf("/") + 1);
        return name.contains(".") ? name.substring(0, name.lastIndexOf(".")) : name;
    }

    /**
     * Searches by the typed text. Unlike the category load, an empty or null body here hides the
     * list and shows the no-results text.
     */
    private void getSearchedLibraryBooks(String searchedBook) {
        Call<List<ModelCentralLibrary>> modelCentralLibraryCall =
                gadgetBaseAPIService.getSearchedLibraryBook(access_token, searchedBook);
        modelCentralLibraryCall.enqueue(new Callback<List<ModelCentralLibrary>>() {
            @Override
            public void onResponse(Call<List<ModelCentralLibrary>> call, Response<List<ModelCentralLibrary>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response != null) {
                        modelCentralLibraryList = response.body();
                        if (modelCentralLibraryList != null && modelCentralLibraryList.size() > 0) {
                            setCentralLibraryAdapter(modelCentralLibraryList);
                        } else {
                            mRecycleCentralLibrary.setVisibility(View.GONE);
                            mNoCentralLibrary.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRecycleCentralLibrary.setVisibility(View.GONE);
                        mNoCentralLibrary.setVisibility(View.VISIBLE);
                    }
                } catch (Exception err) {
                    LogPrint.e("GetBooksList", "Err--> " + err.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelCentralLibrary>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mRecycleCentralLibrary.setVisibility(View.GONE);
                mNoCentralLibrary.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Both the already-saved path and the just-downloaded path open the book here, passing its
     * path in the "SocialFile" extra.
     */
    private void launchSocialFile(String strFilePath) {
        Intent intentSocialFile = new Intent(this, PDFOpenerActivity.class);
        intentSocialFile.putExtra("SocialFile", strFilePath);
        startActivity(intentSocialFile);

    }

    /**
     * Returns the "Central Library" folder inside the app's internal files directory, creating it
     * on first use.
     */
    private File makeDirectory() {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getFilesDir();
        File file = new File(directory, "Central Library");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Builds the spinner entries: the placeholder string at index 0, then each distinct category
     * once. The HashSet removes duplicates, so the remaining entries follow hash order rather than
     * list order; e.g. Science, Math, Science gives the placeholder plus Science and Math, in
     * either order.
     */
    private void populateLibraryBookCategories(List<ModelCentralLibrary> modelCentralLibraryArrayList) {
        bookCategoriesList = new ArrayList<>();
        Set<String> bookCategoryList = new HashSet<>();
        for (ModelCentralLibrary bookInfo : modelCentralLibraryArrayList) {
            bookCategoryList.add(bookInfo.getCategory());
        }
        bookCategoriesList.add(0, getResources().getString(R.string.select_library_search));
        for (String bookCategory : bookCategoryList) {
            bookCategoriesList.add(bookCategory);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.library_category_spinner_item,
                bookCategoriesList) {
            @Override
            public boolean isEnabled(int position) {
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Both branches set black, so every drop-down row has the same text colour.
                if (position == 0) {
                    tv.setTextColor(Color.BLACK);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.library_category_spinner_item);
        spinnerLibraryBookNames.setAdapter(adapter);
        spinnerLibraryBookNames.setSelection(0);
    }

    /**
     * Creates a new layout manager and adapter on every call instead of updating the old ones,
     * then shows the list and hides the no-results text. Tapping a row starts the open-or-download
     * path.
     */
    private void setCentralLibraryAdapter(List<ModelCentralLibrary> libraryList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        AdapterCentralLibrary adapterTeacher = new AdapterCentralLibrary(libraryList, this);
        mRecycleCentralLibrary.setLayoutManager(layoutManager);
        mRecycleCentralLibrary.setItemAnimator(new DefaultItemAnimator());
        mRecycleCentralLibrary.setAdapter(adapterTeacher);
        mRecycleCentralLibrary.setVisibility(View.VISIBLE);
        mNoCentralLibrary.setVisibility(View.GONE);
        adapterTeacher.setClickListener(new AdapterCentralLibrary.OnItemClickListener() {
            @Override
            public void onItemClick(ModelCentralLibrary modelCentralLibrary, int position) {
                getCentralLibraryFile(modelCentralLibrary);
            }
        });
    }

    /**
     * The dialog has a single OK button, and OK also finishes the activity. Cancelling by back or
     * by an outside touch closes only the dialog.
     */
    private void showNoNetworkDialog() {
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
        });
        customAlertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_central_library);

        ButterKnife.bind(this);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings while the static
        // setting is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            try {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowHomeEnabled(true);
                ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception ignored) {
            }
        }
        try {
            // If the stored login is missing, the exception is swallowed and both access_token and
            // gadgetBaseAPIService stay null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        } catch (Exception ignored) {
        }
        // The watcher is attached before the first load starts.
        filterLibrary();
        // Without a connection, no request is sent, and the dialog's only button leaves the
        // screen.
        if (Connectivity.isConnected(this)) {
            try {
                getCentralLibraryCategory();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        } else {
            showNoNetworkDialog();
        }

        // Only react to spinner selections made by the user
        spinnerLibraryBookNames.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The flag is set on any touch and cleared when the placeholder is picked or a search
                // is typed; until then programmatic selections also trigger loads.
                isSpinnerTouched = true;
                return false;
            }
        });

        spinnerLibraryBookNames.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (isSpinnerTouched) {
                    CommonFunctions.hideKeyboard(CentralLibraryActivity.this);
                    // Clearing the text runs afterTextChanged with an empty query, which itself
                    // reloads for the current spinner choice.
                    if (!mEditSearchBook.getText().toString().equals("")) {
                        mEditSearchBook.setText("");
                    }
                    spinnerLibraryBookNames.setSelection(position);
                    String selectedCategory = spinnerLibraryBookNames.getSelectedItem().toString();
                    // Choosing the placeholder reloads the whole library and clears the flag, so
                    // the reset to index 0 in populateLibraryBookCategories does not start a
                    // second load.
                    if (position == 0) {
                        getCentralLibraryCategory();

                        isSpinnerTouched = false;
                    } else {
                        getCategoryWiseSearchedBooks(selectedCategory);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Downloads one URL into the library folder while a percentage dialog is shown, then opens the
     * saved file. The target path is fixed in the constructor from the activity's fileName and
     * fileExtention as they are at that moment.
     */
    private class DownloadZipFileTask extends AsyncTask<String, Pair<Integer, Long>, String> {
        private Context mContext;
        String filePath;
        private ProgressDialog pDialog;
        /**
         * Field initialisers run before the constructor body, so the folder already exists when
         * filePath is built.
         */
        File publicationDirectory = makeDirectory();


        public DownloadZipFileTask(Context context) {
            mContext = context;
            filePath = publicationDirectory + "/" + fileName + fileExtention;
        }

        /**
         * The download loop reaches this method through the activity's downloadZipFileTask field,
         * which refers to this same task because it is assigned before execute.
         */
        public void doProgress(Pair<Integer, Long> progress) {
            publishProgress(progress);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getResources().getString(
                    R.string.msg_downloading_file));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();


        }

        @Override
        protected String doInBackground(String... urls) {
            int count = 0;
            InputStream input = null;
            OutputStream output = null;
            try {

                System.out.println("Downloading");
                URL url = new URL(urls[0]);

                URLConnection conection = url.openConnection();
                conection.connect();
                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                long total = conection.getContentLength();
                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);
                // FileOutputStream truncates any existing file at this path before writing.
                output = new FileOutputStream(new File(filePath));
                byte buffer[] = new byte[1024];
                int i = 0;
                while ((count = input.read(buffer)) != -1) {
                    // i is the running count of bytes read, sent together with the total; e.g.
                    // after three full 1024-byte reads it is 3072.
                    i += count;

                    Pair<Integer, Long> pairs = new Pair<>(i, total);
                    downloadZipFileTask.doProgress(pairs);
                    output.write(buffer, 0, count);
                }

                output.flush();


            } catch (Exception e) {

                // On any exception, the partly written file is deleted, so checkForFileExist will
                // not later treat it as a saved book.
                new File(filePath).delete();
                return null;
            } finally {
                // The streams are closed here on both success and failure, and errors from close
                // are ignored.
                try { if (output != null) output.close(); } catch (Exception ignored) {}
                try { if (input != null) input.close(); } catch (Exception ignored) {}
            }
            // Null is returned when the download failed, so onPostExecute opens only a completed
            // file.
            return filePath;

        }

        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... pairs) {
            long totalFileSize;
            int progress;
            // getContentLength gives -1 when the length is unknown, so the bar is never advanced
            // in that case. Otherwise, e.g. 512000 of 1024000 bytes gives 50.
            if (pairs[0].second > 0) {
                long total = pairs[0].first;
                totalFileSize = pairs[0].second;
                progress = (int) (((double) total / (double) totalFileSize) * 100);
                pDialog.setProgress(progress);
            }

        }

        @Override
        protected void onPostExecute(String fileExist) {
            try {
                pDialog.dismiss();
                // Null means the download failed; the dialog is closed and nothing is opened.
                if (fileExist == null) {
                    return;
                }
                Toast.makeText(mContext, mContext.getResources().getString(R.string.file_download_successfully_text), Toast.LENGTH_SHORT).show();
                // The saved file is opened only if a connection is reported at this point.
                if (Connectivity.isConnected(CentralLibraryActivity.this)) {
                    launchSocialFile(fileExist);
                } else {
                    String FilePath = checkForFileExist(fileName, fileExtention);
                    if (FilePath.equals("") || FilePath.isEmpty()) {
                    } else {
                        File file = new File(fileExist);
                        file.delete();
                    }
                }

            } catch (Exception e) {
                LogPrint.e("ex", e.getMessage());
            }
        }

    }
}
