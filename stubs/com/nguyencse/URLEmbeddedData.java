// Stand-in for the URL preview library's URLEmbeddedData: what a page tells about itself.
package com.nguyencse;

public class URLEmbeddedData {
    private final String mTitle;
    private final String mThumbnailURL;

    public URLEmbeddedData(String title, String thumbnailURL) {
        mTitle = title;
        mThumbnailURL = thumbnailURL;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getThumbnailURL() {
        return mThumbnailURL;
    }
}
