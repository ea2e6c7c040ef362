// Stand-in for droidninja FilePicker's picker screen (not the library's code): a screen without UI
// that opens the system document picker (ACTION_OPEN_DOCUMENT, the types asked) and returns the
// picked Uris (at most the max count) under "SELECTED_DOCS", or RESULT_CANCELED when none.
package droidninja.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public class FilePickerActivity extends Activity {

    static final String EXTRA_TYPES = "droidninja.filepicker.TYPES";
    static final String EXTRA_MAX_COUNT = "droidninja.filepicker.MAX_COUNT";
    private static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
    private static final int REQUEST_SYSTEM_PICKER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String[] types = getIntent().getStringArrayExtra(EXTRA_TYPES);
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(types != null && types.length == 1 ? types[0] : "*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, types)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
            startActivityForResult(pick, REQUEST_SYSTEM_PICKER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> picked = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    picked.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
        }
        int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        // Picks beyond the max count are dropped without notice, whereas the library's own file
        // list does not let more be ticked.
        while (picked.size() > maxCount) {
            picked.remove(picked.size() - 1);
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(KEY_SELECTED_DOCS, picked));
        }
        finish();
    }
}
