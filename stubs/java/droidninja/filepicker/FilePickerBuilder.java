// Stand-in for droidninja FilePicker (not the library's code): the builder the app uses to pick a
// document. pickFile starts FilePickerActivity under request code 234; it opens the system document
// picker for the document types and returns the picked Uris under "SELECTED_DOCS".
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public class FilePickerBuilder {

    public static final Companion Companion = new Companion();

    static final int REQUEST_CODE_DOC = 234;
    /** Documents: PDF, Word, PowerPoint, Excel and plain text. */
    private static final String[] DOC_TYPES = {
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/plain"};

    private int maxCount = Integer.MAX_VALUE;
    private ArrayList<Uri> selectedFiles = new ArrayList<>();
    private boolean docSupport;

    public static final class Companion {

        private Companion() {
        }

        public FilePickerBuilder getInstance() {
            return new FilePickerBuilder();
        }
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * The files chosen before. The system picker cannot show them ticked, so they only count
     * against the max count: the new pick may add as many as are left.
     */
    public FilePickerBuilder setSelectedFiles(ArrayList<Uri> selectedFiles) {
        this.selectedFiles = selectedFiles == null ? new ArrayList<>() : selectedFiles;
        return this;
    }

    /** Offers the document types (else any file). */
    public FilePickerBuilder enableDocSupport(boolean docSupport) {
        this.docSupport = docSupport;
        return this;
    }

    /** The system picker shows in its own theme; this stand-in has no screen of its own to theme. */
    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public void pickFile(Activity activity) {
        Intent intent = new Intent(activity, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_TYPES, docSupport ? DOC_TYPES : new String[] {"*/*"})
                .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, Math.max(1, maxCount - selectedFiles.size()));
        activity.startActivityForResult(intent, REQUEST_CODE_DOC);
    }
}
