/*
 * Shows a PDF file from local storage one page at a time inside a dialog, with Previous and Next
 * buttons and a close icon. onCreate opens a PdfRenderer on the file and draws page 0. showPage
 * renders the chosen page into a bitmap for the zoomable image view, then updateUi enables or
 * disables the buttons. onStop releases the page and renderer and sets mRendererClosed, and the
 * next onStart reopens the file at page 0, so the reading position is lost across a stop.
 */
package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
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
import com.zennenor.eshiksha.utils.StaticValues;
import com.ortiz.touchview.TouchImageView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

public class CoursePDFOpener extends Dialog {

    private Context context;

    /**
     * localFileName is a filesystem path, which openRenderer wraps in a File. Nothing is read from
     * it until onCreate.
     */
    public CoursePDFOpener(Context context, String localFileName) {
        super(context);
        this.context = context;
        this.localFileName = localFileName;
    }

    private static final String STATE_CURRENT_PAGE_INDEX = "current_page_index";

    private PdfRenderer mPdfRenderer;

    private PdfRenderer.Page mCurrentPage;

    private FileDescriptor mFileDescriptor;

    private TouchImageView mPDFImageView;

    private Button mButtonPrevious;

    private Button mButtonNext;

    private String modulePath;

    private String socialFilePath = "";

    private String localFileName;

    private AppCompatImageView closePdf;

    /**
     * Starts false so that the onStart following onCreate does not open the renderer a second
     * time. Only onStop sets it.
     */
    private boolean mRendererClosed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdfopener);
        ButterKnife.bind(this);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // using this line of code application is by default
            // disable the screenshot in our particular app
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        mPDFImageView = findViewById(R.id.pdfImage);
        mButtonPrevious = findViewById(R.id.previous);
        mButtonNext = findViewById(R.id.next);
        closePdf = (AppCompatImageView) findViewById(R.id.closePdf);

        mButtonPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no page open (the file failed to open) the click does nothing.
                if (null != mCurrentPage) {
                    showPage(mCurrentPage.getIndex() - 1);
                }
            }
        });

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mCurrentPage) {
                    showPage(mCurrentPage.getIndex() + 1);
                }
            }
        });

        closePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // If the file cannot be opened the dialog is dismissed, but showPage(0) below still runs.
        // With mPdfRenderer null, its exception is caught inside showPage.
        try {
            openRenderer(context);

        } catch (IOException exception) {
            exception.getLocalizedMessage();
            Toast.makeText(context, "Error! " + exception.getMessage(), Toast.LENGTH_SHORT).show();
            dismiss();
        }

        showPage(0);
    }

    private void openRenderer(Context context) throws IOException {
        File file = new File(localFileName);
        mPdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE));
    }

    /**
     * The page is closed before the renderer because PdfRenderer will not close while a page is
     * open. Both fields are nulled so a later showPage or closeRenderer finds nothing stale.
     */
    private void closeRenderer() throws IOException {
        if (null != mCurrentPage) {
            mCurrentPage.close();
            mCurrentPage = null;
        }
        if (null != mPdfRenderer) {
            mPdfRenderer.close();
            mPdfRenderer = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mRendererClosed) {
            mRendererClosed = false;
            try {
                openRenderer(context);
            } catch (IOException exception) {
                Toast.makeText(context, "Error! " + exception.getMessage(), Toast.LENGTH_SHORT).show();
                dismiss();
            }
            showPage(0);
        }
    }

    @Override
    protected void onStop() {
        try {
            closeRenderer();
        } catch (IOException ignored) {
        }
        mRendererClosed = true;
        super.onStop();
    }

    private void showPage(int index) {
        try {
            // An index at or past the page count returns and leaves the current page on screen.
            // Previous and Next stay in range because updateUi disables them at either end.
            if (mPdfRenderer.getPageCount() <= index) {
                return;
            }

            // PdfRenderer allows only one open page at a time, so the old page must be closed
            // before openPage.
            if (null != mCurrentPage) {
                mCurrentPage.close();
            }

            mCurrentPage = mPdfRenderer.openPage(index);
            // The bitmap has one pixel per page point. An A4 page of 595 by 842 points gives a
            // 500,990-pixel ARGB_8888 bitmap of about 2 MB.
            Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);
            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            mPDFImageView.setImageBitmap(bitmap);
            updateUi();
        } catch (Exception e) {

        }
    }

    /**
     * With 3 pages, index 0 disables Previous and enables Next since 1 < 3. Index 2 enables
     * Previous and disables Next since 3 < 3 is false.
     */
    private void updateUi() {
        int index = mCurrentPage.getIndex();
        int pageCount = mPdfRenderer.getPageCount();
        mButtonPrevious.setEnabled(0 != index);
        mButtonNext.setEnabled(index + 1 < pageCount);

    }
}
