/*
 * Groups a list of calendar events under one date string, so that instances can be compared or
 * hashed by that date alone.
 */
package com.zennenor.eshiksha.model;

import java.util.ArrayList;

public class ModelSortedEvents {

    private ArrayList<ModelCalenderEvents> calenderEventsArrayList;

    private String date;

    /**
     * Two instances are equal when their date strings match ignoring case; the event lists are not
     * compared, and an object of any other type gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ModelSortedEvents) {
            ModelSortedEvents modelSortedEvents = (ModelSortedEvents) o;
            return modelSortedEvents.date.equalsIgnoreCase(this.date);
        }
        return false;
    }

    public ArrayList<ModelCalenderEvents> getCalenderEventsArrayList() {
        return calenderEventsArrayList;
    }

    public String getDate() {
        return date;
    }

    /**
     * Derived only from date, starting at 7 and multiplying by 17 before adding the string's hash;
     * a null date yields 17 * 7 = 119.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 17 * hash + (this.date != null ? this.date.hashCode() : 0);
        return hash;
    }

    public void setCalenderEventsArrayList(ArrayList<ModelCalenderEvents> calenderEventsArrayList) {
        this.calenderEventsArrayList = calenderEventsArrayList;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
