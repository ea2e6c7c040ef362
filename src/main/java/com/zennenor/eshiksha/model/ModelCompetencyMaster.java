package com.zennenor.eshiksha.model;

/**
 * Request body of the competency master details. The API declares it; no screen builds one.
 */
public class ModelCompetencyMaster {

}
