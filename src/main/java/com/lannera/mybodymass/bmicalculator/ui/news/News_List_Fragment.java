/*
 * Fetches fitness headlines as an RSS feed and shows them in a RecyclerView. onCreate stores the
 * ad-removal flag and the native ad frequency in shared static fields. onCreateView derives
 * country and language query values, then starts the Fitness_News_List task. That task downloads
 * the feed off the main thread, parses the XML on the main thread into RssFeedModel records, and
 * inserts null entries where native ad rows go. The adapter maps entries to article, ad and footer
 * rows. Article rows fetch a thumbnail asynchronously through URLEmbeddedTask, and tapping one
 * opens News_Details_Activity with the entry's link.
 */
package com.lannera.mybodymass.bmicalculator.ui.news;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.finder.model.RssFeedModel;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.lannera.mybodymass.bmicalculator.utils.Util;
import com.nguyencse.URLEmbeddedTask;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

public class News_List_Fragment extends Fragment {
    /**
     * Handed to the adapter by reference; a null entry stands for a native ad row. onPostExecute
     * replaces it with a new list on every run.
     */
    private ArrayList<RssFeedModel> rssFeed_list = new ArrayList<>();
    private TextView txtNoData;
    private RecyclerView lst_news;
    /**
     * imageURL holds the text of the last <url> element parsed and is only logged. str_ned is the
     * country in lower case, str_gl the country in upper case and str_hl the language code, and
     * all three fill the query string.
     */
    private String imageURL = null, str_ned, str_gl, str_hl, str_getCountry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");

        // Stored as a string with default "5" and parsed in onPostExecute. A non-numeric value
        // makes Integer.parseInt throw, and "0" makes the modulo throw; either exception goes to
        // the outer catch there, so no adapter is attached.
        AppAdmob.nativeAdFrequency = ConstantData.bmiSharedPreference.getString("android_admob_native_frequency", String.valueOf(5));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fitness_news_fragment, container, false);

        // Get the SIM country ISO code
        try {
            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            // An empty result, or an exception (for example a null manager), leaves the value
            // empty or null, and the locale fallback below then applies.
            str_getCountry = tm.getSimCountryIso();
        } catch (Exception e) {
            AppLog.e("str_hl:- " + e.getMessage());
        }

        // Get the language
        Locale.getDefault();
        // The first locale of the resource configuration supplies the language and, when the SIM
        // gives nothing, the country.
        Locale local_hl = getResources().getConfiguration().getLocales().get(0);
        String str_language = local_hl.getLanguage();
        if (TextUtils.isEmpty(str_language)) {
            str_language = "en";
        }

        // Fall back to the locale's country, then to US
        if (TextUtils.isEmpty(str_getCountry)) {
            // Example: with no SIM country and locale en_US, str_ned becomes "us", str_gl "US" and
            // str_hl "en". With SIM country "in" and locale en_US, the results are "in", "IN" and
            // "en".
            str_getCountry = local_hl.getCountry();
            if (TextUtils.isEmpty(str_getCountry)) {
                str_getCountry = "US";
            }
        }

        str_ned = str_getCountry.toLowerCase();
        str_gl = str_getCountry.toUpperCase();
        str_hl = str_language;

        AppLog.e("str_ned:- " + str_ned);
        AppLog.e("str_gl:- " + str_gl);
        AppLog.e("str_hl:- " + str_hl);

        txtNoData = view.findViewById(R.id.txtNoData);
        lst_news = view.findViewById(R.id.lst_news);

        AppLog.e("selected id 0");
        // Runs after the query values above are set, because doInBackground formats them into the
        // request URL.
        new Fitness_News_List().execute();

        boolean isAdRemove = ConstantData.adRemoveFlag;

        FBAnalytics.onFirebaseEventLog(getActivity(), "fitness_news_list_page_visit");

        return view;
    }

    /**
     * onPreExecute shows a blocking dialog on the UI thread, doInBackground does only the network
     * fetch, and onPostExecute parses the feed and binds the list on the UI thread.
     */
    public class Fitness_News_List extends AsyncTask<Void, Void, String> {
        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getString(R.string.dialog_loadingData));
            // Not cancelable, so the dialog stays until onPostExecute dismisses it.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(Void... voids) {

            // The three %s are filled in order with str_ned, str_gl and str_hl. For example,
            // "ned=%s&gl=%s&hl=%s" becomes "ned=us&gl=US&hl=en".
            String requestUrl = ConstantData.newsFeedHost + "/news/rss/headlines/section/q/fitness/fitness?ned=%s&gl=%s&hl=%s";

            String resultFetchData = null;
            try {
                requestUrl = String.format(requestUrl, str_ned, str_gl, str_hl);
                AppLog.e("Gst_URL requestUrl" + requestUrl);
                resultFetchData = Util.openUrl(requestUrl, "GET", null);
                AppLog.e("Gst_URL RESULT" + resultFetchData);
            } catch (Exception e) {
                AppLog.e("Retrieving Data:- " + e);
            }

            // Null when formatting or the fetch throws. onPostExecute then skips parsing, binds an
            // empty list and shows txtNoData.
            return resultFetchData;
        }

        @Override
        protected void onPostExecute(String posts) {
            super.onPostExecute(posts);
            try {
                // Errors while dismissing are swallowed so that parsing and binding still run.
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
            }

            try {
                rssFeed_list = new ArrayList<>();

                if (!TextUtils.isEmpty(posts)) {

                    // The string is re-encoded as UTF-8 bytes. Passing a null encoding to setInput
                    // lets the parser work out the encoding from the input.
                    InputStream stream = new ByteArrayInputStream(posts.getBytes("UTF-8"));

                    ArrayList<RssFeedModel> items = new ArrayList<>();

                    try {
                        XmlPullParser parser = Xml.newPullParser();
                        // With namespace processing off, getName returns the raw tag name, prefix
                        // included.
                        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                        parser.setInput(stream, null);
                        // Moves to the root start tag so the loop below starts from the first
                        // event after it.
                        parser.nextTag();

                        String title = null;
                        String link = null;
                        String description = null;
                        String pubDate = "";
                        String bitmapurl = "";
                        boolean isItem = false;

                        // Events with no name, such as text, are skipped, and so are all end tags
                        // and the <image> start tag, though the children of <image> are still
                        // read. An <item> start only sets isItem. Every other start tag has its
                        // text read and stored according to its name.
                        while (true) {
                            if (!(parser.next() != XmlPullParser.END_DOCUMENT)) {
                                break;
                            }

                            int eventType = parser.getEventType();

                            String name = parser.getName();

                            if (name == null) {
                                continue;
                            }

                            // End tags are skipped entirely
                            if (eventType == XmlPullParser.END_TAG) {
                                continue;
                            }

                            if (eventType == XmlPullParser.START_TAG && name.equalsIgnoreCase("image")) {
                                continue;
                            }

                            if (eventType == XmlPullParser.START_TAG && name.equalsIgnoreCase("item")) {
                                isItem = true;
                                continue;
                            }

                            Log.d("MyXmlParser", "Parsing name ==> " + name);
                            String result = "";
                            // If the element's next event is text, that text becomes the value and
                            // nextTag advances to the following tag. Otherwise the value stays
                            // empty. If nextTag meets non-whitespace text instead of a tag it
                            // throws, and the outer catch handles it.
                            if (parser.next() == XmlPullParser.TEXT) {
                                result = parser.getText();
                                parser.nextTag();
                            }

                            if (name.equalsIgnoreCase("url")) {
                                // Kept only for logging; row thumbnails come from URLEmbeddedTask
                                // instead.
                                imageURL = result;
                            } else if (name.equalsIgnoreCase("title")) {
                                title = result;
                            } else if (name.equalsIgnoreCase("link")) {
                                link = result;
                            } else if (name.equalsIgnoreCase("description")) {
                                description = result;
                                bitmapurl = "";
                                // Example: for a description containing `<img src="abc.jpg">`, the
                                // substring starts at "img src", temp begins after the first
                                // quote, and cutting at the next quote leaves abc.jpg. If there is
                                // no closing quote, indexOf returns -1 and substring throws; the
                                // exception is logged and bitmapurl stays "".
                                if (result.contains("img src")) {
                                    try {
                                        String str_from_img_src = result.substring(result.indexOf("img src"));
                                        String temp = str_from_img_src.substring(str_from_img_src.indexOf('"') + 1);
                                        String img_url = temp.substring(0, temp.indexOf('"'));
                                        bitmapurl = img_url;
                                        AppLog.e("str_all_remaining_data" + str_from_img_src);
                                        AppLog.e("img_url_all" + temp);
                                        AppLog.e("img_url " + img_url);
                                    } catch (Exception e) {
                                        AppLog.e("img src " + e);
                                    }
                                }

                            } else if (name.equalsIgnoreCase("pubDate")) {
                                pubDate = result;
                            }

                            // A record is complete once title, link and description are all set,
                            // and it is kept only if an <item> start came before it. Fields are
                            // taken in document order, so pubDate and the image URL count only if
                            // they appear before the element that completes the set. Incomplete
                            // data outside items, such as channel title and link, is dropped at
                            // the same reset.
                            if (title != null && link != null && description != null) {
                                if (isItem) {
                                    RssFeedModel item = new RssFeedModel(title, link, description, pubDate, bitmapurl);
                                    items.add(item);
                                }

                                title = null;
                                link = null;
                                description = null;
                                bitmapurl = null;
                                pubDate = null;
                                isItem = false;
                            }

                        }
                    } finally {
                        // Closes the stream even when parsing throws. The exception then reaches
                        // the outer catch, which skips adapter setup.
                        stream.close();
                    }

                    AppLog.e("RssFeedModel items" + items.size());
                    if (items.size() > 0) {
                        for (int i = 0; i < items.size(); i++) {
                            RssFeedModel rssFeedModel = items.get(i);
                            AppLog.e("i " + i);
                            AppLog.e("title " + rssFeedModel.title);
                            AppLog.e("link " + rssFeedModel.link);
                            AppLog.e("pubDate " + rssFeedModel.pubDate);
                            AppLog.e("description " + rssFeedModel.description);
                            AppLog.e("img_url " + rssFeedModel.img_url);

                            // A null entry marks a native ad row
                            if (!ConstantData.adRemoveFlag) {
                                // Example with frequency 5 and 12 items: a null goes before items
                                // 0, 5 and 10. The result is null, i0–i4, null, i5–i9, null, i10,
                                // i11, which is 15 entries.
                                if (i % Integer.parseInt(AppAdmob.nativeAdFrequency) == 0 || i == 0) {
                                    rssFeed_list.add(null);
                                }
                            }

                            rssFeed_list.add(rssFeedModel);
                        }
                    }
                    AppLog.e("Google imageURL " + imageURL);
                }

                Fiteness_News_Adapter adapter = new Fiteness_News_Adapter(getActivity(), rssFeed_list);
                lst_news.setHasFixedSize(true);
                lst_news.setLayoutManager(new LinearLayoutManager(getActivity()));
                lst_news.setItemAnimator(new DefaultItemAnimator());
                lst_news.setAdapter(adapter);

                // With ads enabled, one parsed item already yields two entries, so the empty state
                // appears only when nothing was parsed.
                if (rssFeed_list != null && rssFeed_list.size() > 0) {
                    txtNoData.setVisibility(View.GONE);
                } else {
                    txtNoData.setVisibility(View.VISIBLE);
                }

                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                AppLog.e("RssFeedModel " + e);
            }
        }

    }

    /**
     * Uses view type 0 for an article, 2 for a null ad entry and 3 for the single footer after the
     * last entry. Only the three-argument constructor sets activity, which article binding needs
     * for Glide and for starting the detail screen.
     */
    public class Fiteness_News_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        private ArrayList<RssFeedModel> rssFeed_list_adpt;
        private LayoutInflater layoutInflater;

        private Activity activity;

        public Fiteness_News_Adapter() {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getItemCount() {
            // The extra position is the footer, so even an empty list gives a count of 1 and shows
            // the footer.
            return rssFeed_list_adpt.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer takes the extra position after the last entry.
            if (position == rssFeed_list_adpt.size()) {
                // Example: with 7 entries, positions 0–6 map to entries and position 7 is the
                // footer.
                return 3;
            }
            if (rssFeed_list_adpt.get(position) == null) {
                return 2;
            }
            return 0;
        }

        /**
         * Does not set activity. The fragment uses the three-argument constructor below.
         */
        public Fiteness_News_Adapter(ArrayList<RssFeedModel> rssFeed_list_adpt) {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.rssFeed_list_adpt = rssFeed_list_adpt;

        }

        public Fiteness_News_Adapter(Activity act, ArrayList<RssFeedModel> rssFeed_list_adpt) {
            layoutInflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.rssFeed_list_adpt = rssFeed_list_adpt;
            activity = act;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder_temp, int position) {
            switch (holder_temp.getItemViewType()) {

                case 0:
                    final MyViewHolder holder = (MyViewHolder) holder_temp;
                    try {
                        // The position is stored as a string tag. The click handler parses it
                        // back, and the thumbnail callback compares it to detect that the row was
                        // reused.
                        holder.img_news.setTag("" + position);
                        holder.txt_title.setTag("" + position);
                        holder.linearMain_RowNews.setTag("" + position);

                        // Cancels any pending Glide load and resets the placeholder so that a
                        // recycled row does not keep the previous article's image.
                        Glide.with(holder.img_news).clear(holder.img_news);
                        holder.img_news.setImageResource(R.mipmap.news_placeholder);
                        final String boundTag = "" + position;

                        URLEmbeddedTask task = new URLEmbeddedTask(data -> {
                            try {
                                // If the row was rebound before the callback arrived, the tag no
                                // longer matches and the result is dropped. Example: a row bound
                                // as "3" and then reused as "9" ignores the result for 3.
                                if (!boundTag.equals(holder.linearMain_RowNews.getTag())) {
                                    return;
                                }
                                // The thumbnail loads only when both the thumbnail URL and the
                                // title are non-empty; otherwise the placeholder stays.
                                if (!TextUtils.isEmpty(data.getThumbnailURL()) && !TextUtils.isEmpty(data.getTitle())) {
                                    AppLog.e("onLoadURLCompleted : data.getThumbnailURL() " + data.getThumbnailURL());
                                    AppLog.e("onLoadURLCompleted : data.getTitle() " + data.getTitle());
                                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.news_placeholder).error(R.mipmap.news_placeholder);
                                    Glide.with(activity).load(data.getThumbnailURL()).apply(options).into(holder.img_news);
                                } else {
                                    AppLog.e("onLoadURLCompleted : data.getThumbnailURL() ");
                                }

                            } catch (Exception e) {
                                AppLog.e("onLoadURLCompleted " + e);
                            }
                        });
                        // Each bind starts a new task for the entry's link, so scrolling back to a
                        // row fetches its data again.
                        task.execute(rssFeed_list_adpt.get(position).link);

                        holder.txt_title.setText(rssFeed_list_adpt.get(position).title);

                        holder.txt_date.setText(rssFeed_list_adpt.get(position).pubDate);

                        holder.linearMain_RowNews.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The position comes from the tag set at bind time. The detail
                                // screen opens only when the entry's title is non-empty, and it
                                // receives the link under "news_url", the key
                                // News_Details_Activity reads.
                                int pos = Integer.parseInt(view.getTag().toString());
                                if (!(pos >= 0)) {
                                    return;
                                }
                                if (rssFeed_list_adpt.get(pos).title != null && rssFeed_list_adpt.get(pos).title.length() > 0) {
                                    try {
                                        String str_url_from_rss_list = rssFeed_list_adpt.get(pos).link;
                                        Bundle bundle = new Bundle();
                                        bundle.putString("news_url", str_url_from_rss_list);
                                        Intent news_intent = new Intent(activity, News_Details_Activity.class);
                                        news_intent.putExtras(bundle);
                                        activity.startActivity(news_intent);
                                    } catch (Exception e) {
                                        AppLog.e(" Exception " + e);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                    }

                    break;

                case 2:
                    try {

                        // Each bind fills the row's medium_rectangle_view container using the
                        // native_ad_news_list layout. Failures are logged, and the row is left as
                        // inflated.
                        if (!ConstantData.adRemoveFlag) {
                            MyViewHolderAds myViewHolderAds = (MyViewHolderAds) holder_temp;
                            try {
                                AppAdmob.Companion.populateNativeAdFullView(getActivity(), getActivity(), myViewHolderAds.medium_rectangle_view, R.layout.native_ad_news_list, "high");

                            } catch (Exception e) {
                                AppLog.e("NativeAd Exception" + e);

                            }

                        }

                    } catch (Exception e) {
                        AppLog.e("onBindViewHolder NativeAd Exception" + e);

                    }
                    break;

                // The footer (type 3) needs no binding.
                default:

                    break;
            }

        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private LinearLayoutCompat linearMain_RowNews;
            private TextView txt_title, txt_date;
            private ImageView img_news;

            public MyViewHolder(View view) {
                super(view);
                linearMain_RowNews = view.findViewById(R.id.linearMain_RowNews);
                txt_title = view.findViewById(R.id.txt_title);
                img_news = view.findViewById(R.id.img_news);
                txt_date = view.findViewById(R.id.txt_date);
            }
        }

        public class MyFooterViewHolder extends RecyclerView.ViewHolder {
            private ImageView powered_by_google;

            public MyFooterViewHolder(View view) {
                super(view);
                powered_by_google = view.findViewById(R.id.powered_by_google);
            }
        }

        public class MyViewHolderAds extends RecyclerView.ViewHolder {
            public LinearLayoutCompat medium_rectangle_view, ll_native_ads_main;

            public MyViewHolderAds(View view) {
                super(view);
                medium_rectangle_view = view.findViewById(R.id.medium_rectangle_view);
                ll_native_ads_main = view.findViewById(R.id.ll_native_ads_main);
            }
        }

        @Override
        public void onClick(View view) {
            final int itemPosition = lst_news.getChildLayoutPosition(view);
        }

        /**
         * Covers the three types getItemViewType returns (0, 2 and 3); any other type gets null.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_news_list_new, parent, false);
                    return new MyViewHolder(view);

                case 2:
                    View nativeAdRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.medium_rectangle_ad, parent, false);
                    return new MyViewHolderAds(nativeAdRow);

                case 3:
                    View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_footer, parent, false);
                    return new MyFooterViewHolder(footerView);
            }
            return null;
        }
    }
}
