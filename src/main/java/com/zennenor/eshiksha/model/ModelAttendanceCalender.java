package com.zennenor.eshiksha.model;

/**
 * An attendance record of a classroom course. The API declares it; no screen reads a field.
 */
public class ModelAttendanceCalender {

}
