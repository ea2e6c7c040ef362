package com.zennenor.eshiksha.model;

/**
 * A category of the central library. The library screen only checks that the list arrived before
 * it loads the books, so no field is read.
 */
public class ModelCentralLibraryCategory {

}
