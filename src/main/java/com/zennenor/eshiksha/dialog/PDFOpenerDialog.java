package com.zennenor.eshiksha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.view.CoursePlayerActivity;
import com.ortiz.touchview.TouchImageView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Shows a local PDF one page at a time as a bitmap, with previous and next buttons.
 */
public class PDFOpenerDialog extends Dialog {
    private static final String STATE_CURRENT_PAGE_INDEX = "current_page_index";
    CoursePlayerActivity mContext;
    private String localFileName;
    private LinearLayout linearLayout;
    private AppCompatImageView closePdf;
    private FileDescriptor mFileDescriptor;
    private PdfRenderer mPdfRenderer;
    // Page that is currently shown on the screen
    private PdfRenderer.Page mCurrentPage;
    private Button mButtonPrevious;
    private Button mButtonNext;
    private TouchImageView mPDFImageView;

    public PDFOpenerDialog(CoursePlayerActivity context, String localFileName) {
        super(context);
        this.mContext = context;
        this.localFileName = localFileName;
    }

    /**
     * Closes the page before the renderer, since a renderer cannot be closed while a page is open.
     */
    private void closeRenderer() throws IOException {
        if (null != mCurrentPage) {
            mCurrentPage.close();
        }
        if (null != mPdfRenderer) {
            mPdfRenderer.close();
        }
    }

    private void openRenderer(Context context) throws IOException {
        File file = new File(localFileName);
        // MODE_READ_WRITE needs write access to the file; a missing or unreadable file throws
        // here.
        mPdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE));
    }

    /**
     * Out-of-range indexes are ignored; a negative index throws inside openPage and is swallowed,
     * as is a null renderer after a failed open.
     */
    private void showPage(int index) {
        try {
            // Page indexes are 0-based, so with 5 pages the valid range is 0 to 4.
            if (mPdfRenderer.getPageCount() <= index) {
                return;
            }

            if (null != mCurrentPage)

            {
                mCurrentPage.close();
            }

            // Use `openPage` to open a specific page in PDF.
            mCurrentPage = mPdfRenderer.openPage(index);

            // Important: the destination bitmap must be ARGB (not RGB).
            Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);

            // Here, we render the page onto the Bitmap.
            // To render a portion of the page, use the second and third parameter. Pass nulls to
            // get the default result.
            // Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last parameter.
            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            // Display the page
            mPDFImageView.setImageBitmap(bitmap);


            updateUi();
        } catch (Exception e) {
        }
    }

    /**
     * Updates the state of 2 control buttons in response to the current page index.
     */
    private void updateUi() {
        // Get the current page index.
        int index = mCurrentPage.getIndex();
        // Get total number of pages
        int pageCount = mPdfRenderer.getPageCount();
        // Update the state of the previous button.
        mButtonPrevious.setEnabled(0 != index);
        // Update the state of the next pager.
        mButtonNext.setEnabled(index + 1 < pageCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pdf_opener);

        // R.id.btnClose is the close container; there is no bound closePdf view.
        linearLayout = findViewById(R.id.btnClose);
        mPDFImageView = findViewById(R.id.pdfImage);
        mButtonPrevious = findViewById(R.id.previous);
        mButtonNext = findViewById(R.id.next);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }


        });
        // Bind events.
        mButtonPrevious.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Show the previous page.
                        if (null != mCurrentPage) {
                            showPage(mCurrentPage.getIndex() - 1);
                        }

                    }
                });

        mButtonNext.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Show the next page.
                        if (null != mCurrentPage) {
                            showPage(mCurrentPage.getIndex() + 1);
                        }

                    }
                });
        try {
            openRenderer(mContext);
        } catch (IOException e) {
            e.getLocalizedMessage();
            Toast.makeText(mContext, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // If opening failed, this throws inside showPage and is swallowed, leaving an empty view.
        showPage(0);

    }


    /**
     * Releases the renderer and its file descriptor when the dialog stops; reopening needs
     * onCreate to run again.
     */
    @Override
    protected void onStop() {
        try {
            closeRenderer();
        } catch (IOException e) {
            e.getLocalizedMessage();
        }
        super.onStop();
    }
}
