package com.zennenor.eshiksha.model;

/**
 * This class has no fields, so an instance carries no data.
 */
public class ModelSuggestionFileUpload {

}
