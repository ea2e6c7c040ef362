/*
 * Holds eleven numeric values that Gson reads from the JSON keys named in the annotations, from
 * days through totalSeconds, plus ticks. Nothing here computes one value from another. Each getter
 * returns only what the JSON or a setter supplied, and Serializable lets an instance be passed
 * whole.
 */
package com.zennenor.eshiksha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelEndTimeDetails implements Serializable {

    /**
     * Boxed Integer and Double fields stay null when their key is missing, so callers must check
     * them before unboxing. ticks is a primitive long and defaults to 0 instead.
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
     * Uses a long rather than an int, so a value past 2,147,483,647 still fits.
     */
    @SerializedName("ticks")
    private long ticks;
    @SerializedName("totalDays")
    private Double totalDays;
    @SerializedName("totalHours")
    private Double totalHours;
    /**
     * totalMilliseconds, totalMinutes and totalSeconds are whole-number Integer fields, unlike the
     * Double totals above, so they hold no fraction.
     */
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
