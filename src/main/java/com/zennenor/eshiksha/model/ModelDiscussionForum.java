package com.zennenor.eshiksha.model;

/**
 * The discussion forum of a course. The API declares it; no screen reads a field.
 */
public class ModelDiscussionForum {

}
