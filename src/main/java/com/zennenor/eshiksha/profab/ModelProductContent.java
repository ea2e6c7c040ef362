/*
 * Holds one content entry's Contents text and FilePath string, filled by Fragment_Content from
 * each row of the response's Table array and passed to AdapterContent.
 */
package com.zennenor.eshiksha.profab;

public class ModelProductContent {
    String Contents, FilePath;

    public String getContents() {
        return Contents;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }
}
