// Stand-in for the URL preview library's URLEmbeddedTask: fetches a page with Jsoup on a
// background thread, reads its title (og:title, else <title>) and thumbnail (og:image, else the
// first image) and hands them to the listener on the main thread. A page that cannot be read
// gives empty data.
package com.nguyencse;

import android.os.Handler;
import android.os.Looper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class URLEmbeddedTask {
    public interface OnLoadURLListener {
        void onLoadURLCompleted(URLEmbeddedData data);
    }

    private final OnLoadURLListener mListener;

    public URLEmbeddedTask(OnLoadURLListener listener) {
        mListener = listener;
    }

    public void execute(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            URLEmbeddedData data = load(url);
            main.post(() -> mListener.onLoadURLCompleted(data));
        }, "URLEmbeddedTask");
        thread.setDaemon(true);
        thread.start();
    }

    private static URLEmbeddedData load(String url) {
        try {
            Document doc = Jsoup.connect(url).timeout(15000).followRedirects(true).get();
            Element ogTitle = meta(doc, "og:title");
            String title = ogTitle != null ? ogTitle.attr("content").trim() : doc.title();
            Element ogImage = meta(doc, "og:image");
            Element img = doc.selectFirst("img[src]");
            String image = ogImage != null ? ogImage.absUrl("content")
                    : img != null ? img.absUrl("src") : "";
            return new URLEmbeddedData(title, image);
        } catch (Exception e) {
            return new URLEmbeddedData("", "");
        }
    }

    /** The meta tag whose property (or name) is the given one. */
    private static Element meta(Document doc, String property) {
        for (Element element : doc.select("meta[content]")) {
            if (property.equals(element.attr("property")) || property.equals(element.attr("name"))) {
                return element;
            }
        }
        return null;
    }
}
