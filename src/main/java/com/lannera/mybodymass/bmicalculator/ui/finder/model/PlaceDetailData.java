package com.lannera.mybodymass.bmicalculator.ui.finder.model;

/**
 * One label/value row of the place details list; a link row shows its value underlined.
 */
public class PlaceDetailData {
    private String key;
    private String value;
    private boolean link;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public boolean isLink() { return link; }
    public void setLink(boolean link) { this.link = link; }
}
