package com.zennenor.eshiksha.model;

/**
 * Organisation data. The API declares it; no screen reads a field.
 */
public class ModelOrganizationData {

}
