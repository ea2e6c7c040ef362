/*
 * Read-only holder of one name that Gson fills from "topicName"; it is null if the key is absent.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

/**
 * A topic of a scheduled module, shown as a chip.
 */
public class ModelTopicList {

    @SerializedName("topicName")
    private String topicName;

    public String getTopicName() {
        return topicName;
    }
}
