/*
 * Shows a list of fitness news headlines from the Google News RSS feed for the user's country and
 * language, with native ad slots mixed in unless ads are removed. onCreateView works out the
 * country and language, then starts the Fitness_News_List task. That task shows a blocking
 * progress dialog and downloads the feed in the background. Back on the UI thread it parses the
 * items into RssFeedModel objects, inserts null placeholders for ads and binds
 * Fiteness_News_Adapter to the RecyclerView. The adapter maps null entries to ad rows, real
 * entries to news rows and one extra trailing position to a footer; tapping a news row opens
 * News_Details_Activity with the item's link. Ad settings are read into static ConstantData and
 * AppAdmob fields in onCreate, before the view and the task use them, and onDestroyView cancels
 * the task so its UI work never runs against a destroyed view.
 */
package com.lannera.mybodymass.bmicalculator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.Data.RssFeedModel;
import com.lannera.mybodymass.bmicalculator.Data.Util;
import com.lannera.mybodymass.bmicalculator.navigationView.Navigation_Activity;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.nguyencse.URLEmbeddedData;
import com.nguyencse.URLEmbeddedTask;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

/**
 * Can only be hosted by Navigation_Activity, because onAttach casts its context to that class and
 * onResume writes to that activity's static title view.
 */
public class News_List_Fragment extends Fragment {

    /**
     * Host activity captured in onAttach; it is passed to the interstitial ad timer in
     * onCreateView.
     */
    private Navigation_Activity navigation_activity;
    /**
     * Feed query parameters built in onCreateView: ned is the lowercase country, gl the uppercase
     * country and hl the language code. doInBackground reads them on the worker thread after they
     * are set.
     */
    private String str_hl, str_gl, str_ned;
    /**
     * Country from the SIM, replaced by the locale fallback chain in onCreateView when empty, so
     * it is never empty once those fallbacks have run.
     */
    private String str_getCountry;
    /**
     * Rows shown by the adapter, rebuilt in onPostExecute; a null entry marks a native ad slot
     * rather than a news item.
     */
    private ArrayList<RssFeedModel> rssFeed_list = new ArrayList<>();
    private TextView txtNoData;
    /**
     * Receives the text of the most recent url element seen while parsing, which in an RSS feed is
     * the channel image's address.
     */
    private String imageURL = null;
    private RecyclerView lst_news;
    /**
     * The running feed task, kept so onDestroyView can cancel it and dismiss its dialog; it is set
     * to null after that.
     */
    private Fitness_News_List newsTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);

        // The prefs wrapper and ad settings go into static fields that onCreateView, onPostExecute
        // and the adapter read later, so this must run before the view is built.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
        // Native ad spacing is stored as a string and defaults to "5". onPostExecute parses it
        // with Integer.parseInt, so a value that is not a plain integer throws there and leaves
        // the list unbound.
        AppAdmob.nativeAdFrequency = ConstantData.bmiSharedPreference.getString("android_admob_native_frequency", String.valueOf(5));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        navigation_activity = (Navigation_Activity) context;
    }

    public ActionBar getActionBar() {
        // The cast assumes the host is an AppCompatActivity; the result is null when no support
        // action bar has been set.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fitness_news_fragment, container, false);

        // The SIM lookup can throw or return an empty string when there is no SIM; an exception is
        // only logged, and the locale fallback below takes over.
        try {
            TelephonyManager manager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            str_getCountry = manager.getSimCountryIso();
        } catch (Exception e) {
            AppLog.e("str_hl:- " + e.getMessage());
        }

        Locale currentLocale = Locale.getDefault();
        // getLocales() exists only from API 24 (N); older releases read the single deprecated
        // locale field.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                getResources().getConfiguration().getLocales().get(0) : getResources().getConfiguration().locale;
        String str_getLanguage = locale.getLanguage();
        if (TextUtils.isEmpty(str_getLanguage)) {
            str_getLanguage = "en";
        }

        // Country fallback order is SIM ISO code, then the configuration locale's country, then
        // "US". Example: SIM "in" with language "en" gives ned=in, gl=IN, hl=en.
        if (TextUtils.isEmpty(str_getCountry)) {
            if (!TextUtils.isEmpty(locale.getCountry())) {
                str_getCountry = locale.getCountry();
            } else {
                str_getCountry = "US";
            }
        }

        // The same country code is kept in two cases because the feed URL takes ned in lower case
        // and gl in upper case.
        str_ned = str_getCountry.toLowerCase();
        str_gl = str_getCountry.toUpperCase();
        str_hl = str_getLanguage;

        AppLog.e("str_ned:- " + str_ned);
        AppLog.e("str_gl:- " + str_gl);
        AppLog.e("str_hl:- " + str_hl);

        txtNoData = (TextView) rootView.findViewById(R.id.txtNoData);
        lst_news = (RecyclerView) rootView.findViewById(R.id.lst_news);

        AppLog.e("selected id " + 0);

        // Started before the view is returned. Its onPreExecute builds a dialog from
        // getActivity(), which is already available because onAttach has run.
        newsTask = new Fitness_News_List();
        newsTask.execute();

        // The interstitial timer check is skipped once ads are removed; the flag was loaded in
        // onCreate.
        if (!ConstantData.adRemoveFlag) {
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), navigation_activity);
        }

        FBAnalytics.onFirebaseEventLog(getActivity(), "fitness_news_list_page_visit");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title view is a static field on Navigation_Activity, so this fragment resets it
        // every time it resumes.
        Navigation_Activity.tvTitle.setText(getString(R.string.fitness_news));
    }

    @Override
    public void onDestroyView() {
        // cancel(true) makes AsyncTask skip onPostExecute, so parsing and RecyclerView setup never
        // touch a destroyed view. The dialog is dismissed here because onPostExecute would
        // otherwise have done it.
        if (newsTask != null) {
            newsTask.cancel(true);
            if (newsTask.dialog != null && newsTask.dialog.isShowing()) {
                newsTask.dialog.dismiss();
            }
            newsTask = null;
        }
        super.onDestroyView();
    }

    /**
     * Downloads and parses the feed. It is an inner class so it can read the fragment's locale
     * fields and views directly.
     */
    public class Fitness_News_List extends AsyncTask<Void, Void, String> {
        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getString(R.string.dialog_loadingData));
            // Not cancellable, so the user waits until onPostExecute or onDestroyView dismisses
            // it.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(Void... arg0) {
            String jsonStr;

            // URL[NEWS]: https://news.google.com/news/rss/headlines/section/q/fitness/fitness?ned=in&gl=IN&hl=en
            // HTTP GET REQUEST
            String Gst_URL = String.format("https://news.google.com/news/rss/headlines/section/q/fitness/fitness?ned=%s&gl=%s&hl=%s", str_ned, str_gl, str_hl);

            try {
                AppLog.e("Gst_URL requestUrl" + Gst_URL);

                // Blocking GET on the worker thread; the body is the RSS XML that onPostExecute
                // parses. Any exception returns null, which onPostExecute treats as an empty feed.
                jsonStr = Util.openUrl(Gst_URL, "GET", null);
                AppLog.e("Gst_URL RESULT" + jsonStr);

                return jsonStr;
            } catch (Exception e) {
                AppLog.e("Retrieving Data:- " + e.toString());
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            try {
                // Dismiss can throw if the activity window is already gone; the exception is
                // swallowed so that parsing still runs.
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
            }

            try {
                // A fresh list on each run, so rows from an earlier result are never kept.
                rssFeed_list = new ArrayList<>();

                // A null or empty response skips parsing entirely, leaving an empty list so only
                // the footer and the no-data text show.
                if (!TextUtils.isEmpty(result)) {
                    InputStream stream = new ByteArrayInputStream(result.getBytes("UTF-8"));
                    ArrayList<RssFeedModel> items = new ArrayList<>();

                    try {
                        XmlPullParser parser = Xml.newPullParser();
                        // With namespaces off, prefixed elements are reported under their full
                        // prefixed name and so never match the plain tag names tested below.
                        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                        parser.setInput(stream, null);
                        // Moves to the root start tag, so the loop starts with the events inside
                        // it.
                        parser.nextTag();

                        String title = null;
                        String link = null;
                        String description = null;
                        String pubDate = "";
                        String itemImageURL = "";
                        // title, link and description collect values until all three are set.
                        // isItem records whether an item start tag has been seen since the last
                        // reset, so channel-level values never become a row.
                        boolean isItem = false;

                        // Each pass handles one event; for a start tag that holds text, the body
                        // below also consumes that text and the matching end tag.
                        while (parser.next() != XmlPullParser.END_DOCUMENT) {
                            int eventType = parser.getEventType();
                            String tagName = parser.getName();

                            // Text events have no name and are skipped here.
                            if (tagName == null) {
                                continue;
                            }
                            // End tags and the channel image start tag carry no values
                            if (eventType == XmlPullParser.END_TAG) {
                                continue;
                            } else if (eventType == XmlPullParser.START_TAG && tagName.equalsIgnoreCase("image")) {
                                continue;
                            } else if (eventType == XmlPullParser.START_TAG && tagName.equalsIgnoreCase("item")) {
                                isItem = true;
                                continue;
                            }

                            Log.d("MyXmlParser", "Parsing name ==> " + tagName);
                            String result1 = "";

                            // When the next event is text, it becomes the element's value and
                            // nextTag() moves past it; otherwise result1 stays empty.
                            if (parser.next() == XmlPullParser.TEXT) {
                                result1 = parser.getText();
                                parser.nextTag();
                            }
                            // url values go only into the imageURL field, never into a row.
                            if (tagName.equalsIgnoreCase("url")) {
                                imageURL = result1;
                            }
                            if (tagName.equalsIgnoreCase("title")) {
                                title = result1;
                            } else if (tagName.equalsIgnoreCase("link")) {
                                link = result1;
                            } else if (tagName.equalsIgnoreCase("description")) {
                                // Takes the first image address from the description text. It
                                // starts at the first "img src", skips to just after the next
                                // double quote and cuts at the following one. Example: a
                                // description containing img src="pic.jpg" alt gives pic.jpg.
                                if (result1.contains("img src")) {
                                    try {
                                        String str_all_remaining_data = result1.substring(result1.indexOf("img src"));
                                        String img_url_all = str_all_remaining_data.substring((str_all_remaining_data.indexOf('"') + 1));
                                        String img_url = img_url_all.substring(0, img_url_all.indexOf('"'));
                                        AppLog.e("str_all_remaining_data" + str_all_remaining_data);
                                        AppLog.e("img_url_all" + img_url_all);
                                        AppLog.e("img_url " + img_url);
                                        itemImageURL = img_url;
                                    } catch (Exception e) {
                                        itemImageURL = "";
                                        AppLog.e("img src " + e);
                                    }
                                } else {
                                    itemImageURL = "";
                                }
                                description = result1;
                            } else if (tagName.equalsIgnoreCase("pubDate")) {
                                pubDate = result1;
                            }

                            // A row is emitted as soon as title, link and description have all
                            // been read. pubDate therefore carries whatever was last read before
                            // that point, and it is null right after a reset.
                            if (title != null && link != null && description != null) {
                                if (isItem) {
                                    RssFeedModel item = new RssFeedModel(title, link, description, pubDate, itemImageURL);
                                    items.add(item);
                                }

                                // Reset after every completed triple, including the channel's own
                                // title, link and description, which are dropped because isItem is
                                // still false.
                                title = null;
                                link = null;
                                description = null;
                                pubDate = null;
                                itemImageURL = null;
                                isItem = false;
                            }
                        }

                        stream.close();

                        AppLog.e("RssFeedModel items" + items.size());

                        if (items.size() > 0) {
                            for (int i = 0; i < items.size(); i++) {
                                RssFeedModel map = items.get(i);

                                AppLog.e("i " + i);
                                AppLog.e("title " + map.title);
                                AppLog.e("link " + map.link);
                                AppLog.e("pubDate " + map.pubDate);
                                AppLog.e("description " + map.description);
                                AppLog.e("img_url " + map.img_url);

                                // A null ad placeholder goes before every item whose index is a
                                // multiple of the frequency. Example with frequency 5 and 12
                                // items: null, items 0-4, null, items 5-9, null, items 10-11,
                                // giving 15 entries.
                                if (!ConstantData.adRemoveFlag) {
                                    if (i % Integer.parseInt(AppAdmob.nativeAdFrequency) == 0 || i == 0) {
                                        rssFeed_list.add(null);
                                    }
                                }

                                rssFeed_list.add(map);
                            }
                        }

                        AppLog.e("Google imageURL " + imageURL);
                    } finally {
                        stream.close();
                    }
                }

                // Uses the three-argument constructor, the only one that sets the activity field
                // used by Glide and by the click handler.
                Fiteness_News_Adapter mAdapter = new Fiteness_News_Adapter(getActivity(), rssFeed_list);
                lst_news.setHasFixedSize(true);
                lst_news.setLayoutManager(new LinearLayoutManager(getActivity()));
                lst_news.setItemAnimator(new DefaultItemAnimator());
                lst_news.setAdapter(mAdapter);
                // With ads enabled, any non-empty feed adds at least one null, so the no-data text
                // shows only when no item was parsed.
                if (rssFeed_list != null && rssFeed_list.size() <= 0) {
                    txtNoData.setVisibility(View.VISIBLE);
                } else {
                    txtNoData.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                // Any exception from parsing or binding is only logged here; the dialog has
                // already been dismissed by then.
                AppLog.e("RssFeedModel " + e);
            }
        }
    }

    /**
     * View type 0 is a news row, 2 is a native ad slot for a null entry, and 3 is the footer at
     * the extra last position.
     */
    public class Fiteness_News_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        LayoutInflater layoutInflater;
        private ArrayList<RssFeedModel> rssFeed_list_adpt;
        private Activity activity;

        public Fiteness_News_Adapter() {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        }

        public Fiteness_News_Adapter(ArrayList<RssFeedModel> favList) {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            rssFeed_list_adpt = favList;
        }

        public Fiteness_News_Adapter(Activity act, ArrayList<RssFeedModel> list) {
            layoutInflater = (LayoutInflater) act.getSystemService(act.LAYOUT_INFLATER_SERVICE);
            rssFeed_list_adpt = list;
            activity = act;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View v = null;

            // Inflates the layout for the type from getItemViewType; null is returned for any
            // other type, which getItemViewType never produces.
            switch (viewType) {
                case 0:
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_news_list_new, viewGroup, false);
                    return new MyViewHolder(v);
                case 2:
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.medium_rectangle_ad, viewGroup, false);
                    return new MyViewHolderAds(v);
                case 3:
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_footer, viewGroup, false);
                    return new MyFooterViewHolder(v);
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // One extra position holds the footer, so an empty list still shows one row.
            return (rssFeed_list_adpt.size() + 1);
        }

        @Override
        public int getItemViewType(int position) {
            // The extra position after the last entry always renders as the footer. This check
            // runs before the null check.
            if (position == rssFeed_list_adpt.size()) {
                return 3;
            }
            if (rssFeed_list_adpt.get(position) == null) {
                return 2;
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            switch (holder.getItemViewType()) {
                case 0:
                    final MyViewHolder myViewHolder = (MyViewHolder) holder;
                    try {
                        // Position strings in the tags let the async callback and the click
                        // handler tell which entry the recycled view currently shows.
                        myViewHolder.img_news.setTag(position + "");
                        myViewHolder.txt_title.setTag(position + "");
                        myViewHolder.linearMain_RowNews.setTag(position + "");

                        // The placeholder is set first, so a recycled view never shows the
                        // previous row's thumbnail while the new one loads.
                        myViewHolder.img_news.setImageResource(R.mipmap.news_placeholder);
                        // Fetches the article page's embedded metadata from the item link in the
                        // background. The thumbnail is loaded only if the view's tag still holds
                        // this position and both the thumbnail URL and the title are non-empty.
                        new URLEmbeddedTask(new URLEmbeddedTask.OnLoadURLListener() {
                            @Override
                            public void onLoadURLCompleted(URLEmbeddedData data) {
                                try {
                                    if ((position + "").equals(myViewHolder.img_news.getTag()) && !TextUtils.isEmpty(data.getThumbnailURL()) && !TextUtils.isEmpty(data.getTitle())) {
                                        AppLog.e("onLoadURLCompleted : data.getThumbnailURL() " + data.getThumbnailURL());
                                        AppLog.e("onLoadURLCompleted : data.getTitle() " + data.getTitle());
                                        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.news_placeholder).error(R.mipmap.news_placeholder);

                                        // Glide with the activity field ties the load to that
                                        // activity's lifecycle; the image is centre-cropped, with
                                        // the placeholder shown while loading and on error.
                                        Glide.with(activity).load(data.getThumbnailURL()).apply(requestOptions).into(myViewHolder.img_news);
                                    } else {
                                        AppLog.e("onLoadURLCompleted : data.getThumbnailURL() ");
                                    }
                                } catch (Exception e) {
                                    AppLog.e("onLoadURLCompleted " + e);
                                }

                            }
                        }).execute(rssFeed_list_adpt.get(position).link);

                        myViewHolder.txt_title.setText(rssFeed_list_adpt.get(position).title);
                        myViewHolder.txt_date.setText(rssFeed_list_adpt.get(position).pubDate);

                        myViewHolder.linearMain_RowNews.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is read back from the tag set at bind time.
                                int pos_inside = Integer.parseInt(v.getTag().toString());

                                // Only entries with a non-empty title open the detail screen; the
                                // link is passed under the news_url extra.
                                if (pos_inside >= 0 && rssFeed_list_adpt.get(pos_inside).title != null && rssFeed_list_adpt.get(pos_inside).title.length() > 0) {
                                    try {
                                        String str_link = rssFeed_list_adpt.get(pos_inside).link;

                                        Bundle bundle = new Bundle();
                                        bundle.putString("news_url", str_link);
                                        Intent i = new Intent(activity, News_Details_Activity.class);
                                        i.putExtras(bundle);
                                        activity.startActivity(i);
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
                    // Ad slots stay empty when ads were removed; the flag is read at bind time.
                    if (!ConstantData.adRemoveFlag) {
                        try {
                            MyViewHolderAds myViewHolderAds = (MyViewHolderAds) holder;
                            try {
                                // Fills the slot's medium_rectangle_view with a native ad using
                                // the news-list ad layout; failures are logged and leave the slot
                                // blank.
                                AppAdmob.Companion.populateNativeAdFullView(getActivity(), getActivity(), myViewHolderAds.medium_rectangle_view, R.layout.native_ad_news_list);
                            } catch (Exception e) {
                                AppLog.e("NativeAd Exception" + e);
                            }
                        } catch (Exception e) {
                            AppLog.e("onBindViewHolder NativeAd Exception" + e);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            int position = lst_news.getChildLayoutPosition(view);
        }

        /**
         * Footer row at the last position, holding the powered-by image.
         */
        public class MyFooterViewHolder extends RecyclerView.ViewHolder {
            private ImageView powered_by_google;

            public MyFooterViewHolder(View view) {
                super(view);
                powered_by_google = (ImageView) view.findViewById(R.id.powered_by_google);
            }
        }

        public class MyViewHolderAds extends RecyclerView.ViewHolder {
            public LinearLayout ll_native_ads_main, medium_rectangle_view;

            public MyViewHolderAds(View itemView) {
                super(itemView);
                medium_rectangle_view = itemView.findViewById(R.id.medium_rectangle_view);
                ll_native_ads_main = (LinearLayout) itemView.findViewById(R.id.ll_native_ads_main);
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView img_news;
            private TextView txt_title;
            private TextView txt_date;
            private LinearLayout linearMain_RowNews;

            public MyViewHolder(View view) {
                super(view);
                linearMain_RowNews = (LinearLayout) view.findViewById(R.id.linearMain_RowNews);
                txt_title = (TextView) view.findViewById(R.id.txt_title);
                img_news = (ImageView) view.findViewById(R.id.img_news);
                txt_date = (TextView) view.findViewById(R.id.txt_date);
            }
        }
    }

}
