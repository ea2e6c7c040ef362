package com.zennenor.eshiksha.model;

/**
 * Request body of the media event list. The API declares it; no screen builds one.
 */
public class ModelMediaEvent {

}
