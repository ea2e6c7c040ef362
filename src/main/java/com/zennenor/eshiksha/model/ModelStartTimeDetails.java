/*
 * Holds a duration split into parts (days, hours, minutes, seconds, milliseconds), along with
 * totals in several units and a tick count, all parsed by Gson. Nothing here computes one value
 * from another, so the parts and totals are only as consistent as the JSON that filled them. Being
 * Serializable, it can be carried through Java serialization.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelStartTimeDetails implements Serializable {

    /**
     * A boxed Integer rather than an int, so a key missing from the JSON leaves the field null;
     * callers that unbox it must check for null first.
     */
    @SerializedName("days")
    private Integer days;

    @SerializedName("hours")
    private Integer hours;

    @SerializedName("milliseconds")
    private Integer milliseconds;

    @SerializedName("minutes")
    private Integer minutes;

    @SerializedName("seconds")
    private Integer seconds;

    /**
     * A primitive long, so a missing key gives 0 rather than null, and values beyond the int range
     * still fit.
     */
    @SerializedName("ticks")
    private long ticks;

    /**
     * A Double, so fractional totals such as 1.5 days are kept; the minute, second and millisecond
     * totals below are Integer and need whole numbers, because Gson rejects a fractional value for
     * an Integer field.
     */
    @SerializedName("totalDays")
    private Double totalDays;

    @SerializedName("totalHours")
    private Double totalHours;

    @SerializedName("totalMilliseconds")
    private Integer totalMilliseconds;

    @SerializedName("totalMinutes")
    private Integer totalMinutes;

    @SerializedName("totalSeconds")
    private Integer totalSeconds;

    public Integer getDays() {
        return days;
    }

    public Integer getHours() {
        return hours;
    }

    public Integer getMilliseconds() {
        return milliseconds;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public Integer getSeconds() {
        return seconds;
    }

    public long getTicks() {
        return ticks;
    }

    public Double getTotalDays() {
        return totalDays;
    }

    public Double getTotalHours() {
        return totalHours;
    }

    public Integer getTotalMilliseconds() {
        return totalMilliseconds;
    }

    public Integer getTotalMinutes() {
        return totalMinutes;
    }

    public Integer getTotalSeconds() {
        return totalSeconds;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setHours(Integer hours) {
        this.hours = hours;
    }

    public void setMilliseconds(Integer milliseconds) {
        this.milliseconds = milliseconds;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public void setSeconds(Integer seconds) {
        this.seconds = seconds;
    }

    public void setTicks(long ticks) {
        this.ticks = ticks;
    }

    public void setTotalDays(Double totalDays) {
        this.totalDays = totalDays;
    }

    public void setTotalHours(Double totalHours) {
        this.totalHours = totalHours;
    }

    public void setTotalMilliseconds(Integer totalMilliseconds) {
        this.totalMilliseconds = totalMilliseconds;
    }

    public void setTotalMinutes(Integer totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    public void setTotalSeconds(Integer totalSeconds) {
        this.totalSeconds = totalSeconds;
    }
}
