/*
 * Replaces the hidden PdfProcessor with a page list built by regex matches over the raw file text.
 * create fills the list once, and the getters read it by index. Rendering only paints the given
 * bitmap white. The retain, release and destroy calls do nothing, because no native resources are
 * held.
 */
package com.zennenor.eshiksha.coursepage;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Robolectric has no backend for android.graphics.pdf (the platform's PdfProcessor calls native pdfium). For the
 * PDF readers' tests this test shadow of the hidden PdfProcessor takes the pages (count and MediaBox size) from
 * the file's page objects and renders each page as a blank white bitmap; PdfRenderer's own code runs on it.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class ShadowPdfProcessor {
    /**
     * Matches /Type /Page followed, with no '>' in between, by a MediaBox of four numbers (llx lly
     * urx ury). /Pages does not match, because the word boundary after Page fails before the s.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b[^>]*?/MediaBox\\s*\\[\\s*([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)\\s+([\\d.]+)");
    /**
     * One {width, height} pair per matched page, in file order.
     */
    private final List<int[]> pages = new ArrayList<>();

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        String text;
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            // ISO-8859-1 maps every byte to a char, so binary streams cannot break decoding.
            text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        // Anything without the PDF header fails with an IOException, as a corrupt file would.
        if (!text.startsWith("%PDF")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            // Width is urx minus llx and height is ury minus lly; a MediaBox of [0 0 612 792]
            // gives {612, 792}, and fractions are truncated.
            pages.add(new int[] {(int) (Double.parseDouble(m.group(3)) - Double.parseDouble(m.group(1))),
                    (int) (Double.parseDouble(m.group(4)) - Double.parseDouble(m.group(2)))});
        }
    }

    @Implementation
    protected int getNumPages() {
        return pages.size();
    }

    @Implementation
    protected int getPageWidth(int index) {
        // An index past the matched pages throws from the list.
        return pages.get(index)[0];
    }

    @Implementation
    protected int getPageHeight(int index) {
        return pages.get(index)[1];
    }

    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean renderFormFields) {
        // Clip, transform and params are ignored, so every page renders as the same blank bitmap.
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected void retainPage(int index) {
    }

    @Implementation
    protected void releasePage(int index) {
    }

    @Implementation
    protected void ensurePdfDestroyed() {
    }
}
