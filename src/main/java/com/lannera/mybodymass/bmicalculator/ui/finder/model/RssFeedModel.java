package com.lannera.mybodymass.bmicalculator.ui.finder.model;

/**
 * One news feed item: the image URL is the first img src found in the description.
 */
public class RssFeedModel {
    public String title;
    public String link;
    public String description;
    public String pubDate;
    public String img_url;

    public RssFeedModel(String title, String link, String description, String pubDate, String img_url) {
        this.title = title;
        this.link = link;
        this.description = description;
        this.pubDate = pubDate;
        this.img_url = img_url;
    }
}
