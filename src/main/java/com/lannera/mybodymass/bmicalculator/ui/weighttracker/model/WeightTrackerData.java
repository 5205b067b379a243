/*
 * Plain bean for one weight-tracker row: each private field has a getter and setter that store and
 * return it unchanged, with no validation or conversion.
 */
package com.lannera.mybodymass.bmicalculator.ui.weighttracker.model;

/**
 * One row of daily_weight_tracker: daily_weight is the shown weight as text.
 */
public class WeightTrackerData {
    /**
     * An int cannot be null, so an id that was never set reads as 0.
     */
    private int id;
    private String timestamp;
    private String comment;
    private String daily_weight;
    private String currentDate;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
    public String getDaily_weight() { return daily_weight; }
    public void setDaily_weight(String daily_weight) { this.daily_weight = daily_weight; }
    public String getCurrentDate() { return currentDate; }
    public void setCurrentDate(String currentDate) { this.currentDate = currentDate; }
}
