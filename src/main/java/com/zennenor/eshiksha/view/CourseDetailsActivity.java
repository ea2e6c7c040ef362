/*
 * Declares an empty activity that only inherits ActivityBase's behavior.
 */
package com.zennenor.eshiksha.view;

public class CourseDetailsActivity extends ActivityBase {}
