/*
 * An activity that adds nothing to ActivityBase.
 */
package com.zennenor.eshiksha.view;

public class HDFCDashboardActivity extends ActivityBase {}
