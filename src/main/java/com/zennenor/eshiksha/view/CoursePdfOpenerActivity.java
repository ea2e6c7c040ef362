package com.zennenor.eshiksha.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.extra.SystemStatusVerifier;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.StaticValues;
import com.ortiz.touchview.TouchImageView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one PDF page at a time from a local file path passed in the intent, with previous and next
 * buttons and a close control.
 */
public class CoursePdfOpenerActivity extends AppCompatActivity {

    /**
     * Pdf renderer to render content of
     * the PDF files.
     */
    private PdfRenderer mPdfRenderer;
    /**
     * Path of the local storage
     * where the PDF file is located.
     */
    private String localFileName;
    /**
     * Current opened page
     * of the PDF file.
     */
    private PdfRenderer.Page mCurrentPage;
    /**
     * Instance for FileDescriptor class.
     */
    private FileDescriptor mFileDescriptor;

    /* Initialise all the elements
    of the view. */
    private TouchImageView mPDFImageView;
    private Button mButtonPrevious;
    private Button mButtonNext;
    private AppCompatImageView closePdf;

    private static final String STATE_CURRENT_PAGE_INDEX = "current_page_index";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_pdf_opener);
        ButterKnife.bind(this);

        //protection from screenshots and recording the activity --- start
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        //protection from screenshots and recording the activity --- end

        //Get the intent extra having the local pdf file path ---start
        if (getIntent().hasExtra("COURSE_PDF_PATH"))
            localFileName = getIntent().getStringExtra("COURSE_PDF_PATH");
        //Get the intent extra having the local pdf file path ---end

        /**
         * Initializing all the views
         * to current view.
         */
        mPDFImageView = (TouchImageView) findViewById(R.id.pdfImage);
        mButtonPrevious = (Button) findViewById(R.id.previous);
        mButtonNext = (Button) findViewById(R.id.next);
        closePdf = (AppCompatImageView) findViewById(R.id.closePdf);

        //Attaching the on click listeners
        mButtonPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going below page 0 is not guarded here; the previous button is disabled on page
                // 0 by updateUi, and any exception from openPage is swallowed in showPage.
                showPage(mCurrentPage.getIndex() - 1);
            }
        });

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indexes at or past the page count are ignored by showPage, so this is harmless
                // on the last page even if the button were enabled.
                showPage(mCurrentPage.getIndex() + 1);
            }
        });

        closePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //Bind a PdfRenderer
        try {
            // If the extra is missing, localFileName stays null and new File(null) throws a
            // NullPointerException, which this IOException catch does not handle.
            openRenderer(this);
        } catch (IOException exception) {
            exception.getLocalizedMessage();
            Toast.makeText(this, "Error! " + exception.getMessage(), Toast.LENGTH_SHORT).show();
            // finish() does not stop onCreate, so showPage(0) still runs; with a null renderer it
            // throws inside showPage's try and is swallowed.
            finish();
        }

        // Display the first page in the view
        // Here displaying the page 0 as default
        showPage(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reopen the renderer closed in onStop and show the page that was open before.
        if (null == mPdfRenderer) {
            int index = null != mCurrentPage ? mCurrentPage.getIndex() : 0;
            mCurrentPage = null;
            try {
                openRenderer(this);
            } catch (IOException e) {
                e.getLocalizedMessage();
            }
            showPage(index);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //USB debbuging restriction enabled ---start
        try {
            // The check only runs when the restriction flag is on; any exception from the check or
            // the cleanup is swallowed, so the activity stays open.
            if (StaticValues.isUsbDebbuggingRestricted && SystemStatusVerifier.isSystemCompromised(CoursePdfOpenerActivity.this)) {
                //Delete all caches of the app ---start
                CommonFunctions.clearAllCaches(CoursePdfOpenerActivity.this);
                //Delete all caches of the app ---end
                CommonFunctions.showDialog(getString(R.string.usb_debugging), CoursePdfOpenerActivity.this, true); //Show dialog to close the app
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        //USB debbuging restriction enabled ---end
    }

    @Override
    protected void onStop() {
        try {
            // The renderer is closed on every stop and reopened in onStart when the activity
            // becomes visible again.
            closeRenderer();
        } catch (IOException e) {
            e.getLocalizedMessage();
        }
        // Resources are released before the superclass stop so the page and renderer close while
        // the activity is still valid.
        super.onStop();
    }

    /**
     * Sets up a {@link android.graphics.pdf.PdfRenderer} and related resources.
     */
    private void openRenderer(Context context) throws IOException {
        File file = new File(localFileName);

        // This is the PdfRenderer we use to render the PDF.
        mPdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE));
    }

    /**
     * Closes the {@link android.graphics.pdf.PdfRenderer} and related resources.
     *
     * @throws IOException When the PDF file cannot be closed.
     */
    private void closeRenderer() throws IOException {
        if (null != mCurrentPage) {
            // The page must be closed before the renderer; PdfRenderer allows only one open page
            // and rejects closing the renderer while a page is open.
            mCurrentPage.close();
        }
        if (null != mPdfRenderer) {
            mPdfRenderer.close();
            mPdfRenderer = null;
        }
    }

    /**
     * Shows the specified page of PDF to the screen.
     *
     * @param index The page index.
     */
    private void showPage(int index) {
        try {
            // Only the upper bound is checked here; a negative index reaches openPage and its
            // exception is caught below.
            if (mPdfRenderer.getPageCount() <= index) {
                return;
            }
            // Close the current page before opening another one.
            if (null != mCurrentPage) {
                // PdfRenderer allows one open page at a time, so opening the next page without
                // closing this one would throw.
                mCurrentPage.close();
            }
            // Use `openPage` to open a specific page in PDF.
            mCurrentPage = mPdfRenderer.openPage(index);
            // Important: the destination bitmap must be ARGB (not RGB).
            Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);
            // Here, we render the page onto the Bitmap.
            // To render a portion of the page, use the second and third parameter.
            // Pass nulls to get the default result.
            // Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last parameter.
            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // Display the page
            mPDFImageView.setImageBitmap(bitmap);
            // Runs only after a page opened successfully, so button states always match the page
            // now shown.
            updateUi();
        } catch (Exception e) {
        }
    }

    /**
     * Updates the state of 2 control buttons in response to the current page index.
     */
    private void updateUi() {
        int index = mCurrentPage.getIndex();
        int pageCount = mPdfRenderer.getPageCount();
        // Example: with 5 pages on index 4, previous is enabled and next is disabled because 4 + 1
        // is not less than 5.
        mButtonPrevious.setEnabled(0 != index);
        mButtonNext.setEnabled(index + 1 < pageCount);
    }
}
