package com.lannera.mybodymass.bmicalculator.ui.finder.model;

/**
 * A place with a proximity alert, kept as a Gson list under the "Alarm_Data" preference.
 */
public class PlaceAlarmData {
    private String title;
    private double latitude;
    private double longitude;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
