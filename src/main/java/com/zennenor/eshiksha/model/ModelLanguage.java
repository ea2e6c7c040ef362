/*
 * Plain object with no Gson annotations, built only through its constructor and never changed
 * afterwards. Each instance keeps the code and the display name paired exactly as the caller
 * passed them.
 */
package com.zennenor.eshiksha.model;

/**
 * An app language of the settings list, built on the device from the language array (code and
 * the name shown).
 */
public class ModelLanguage {

    private String languageCode;
    private String languageDisplayName;

    public ModelLanguage(String languageCode, String languageDisplayName) {
        this.languageCode = languageCode;
        this.languageDisplayName = languageDisplayName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageDisplayName() {
        return languageDisplayName;
    }
}
