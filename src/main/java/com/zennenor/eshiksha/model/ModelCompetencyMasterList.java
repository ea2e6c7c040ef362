package com.zennenor.eshiksha.model;

/**
 * An entry of the competency master details. The API declares it; no screen reads a field.
 */
public class ModelCompetencyMasterList {

}
