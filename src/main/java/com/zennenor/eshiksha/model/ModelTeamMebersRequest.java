package com.zennenor.eshiksha.model;

/**
 * Request body of the team members list. The API declares it; no screen builds one.
 */
public class ModelTeamMebersRequest {

}
