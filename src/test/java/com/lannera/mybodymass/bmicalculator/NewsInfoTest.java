/*
 * Checks the fitness-news card and the info screen of the main screen. The news tests point the
 * app's feed host at a local stub server, or at an address that refuses connections. They then
 * check the listed articles, thumbnails, ad rows, the footer, the no-data text, and the web page
 * an article opens. The info test clicks each info row and matches the action and the target of
 * the intent it fires. The host is saved before each test and restored after it, and the stub is
 * stopped after each test.
 */
package com.lannera.mybodymass.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.OpenAnyFragmentActivity;
import com.lannera.mybodymass.bmicalculator.ui.news.News_Details_Activity;
import com.lannera.mybodymass.bmicalculator.utils.AppConstant;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubserver.LocalServices;

@RunWith(RobolectricTestRunner.class)
public class NewsInfoTest {

    /**
     * The feed host as it was before the test. It is restored in tearDown so later tests see the
     * normal value.
     */
    private String savedHost;

    @Before
    public void setUp() throws Exception {
        AppRun.startProviders();
        savedHost = ConstantData.newsFeedHost;
    }

    @After
    public void tearDown() {
        ConstantData.newsFeedHost = savedHost;
        // Called even by tests that never started the stub.
        LocalServices.stop();
    }

    private static Activity openNews(Activity main) throws Exception {
        return AppRun.openTile(main, R.id.clFitnessNews);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newsCardListsTheFeedWithThumbnailsAndOpensAnArticle() throws Exception {
        // Each news test starts its own stub, and setUp does not.
        String base = LocalServices.start(0);
        ConstantData.newsFeedHost = base;
        Activity news = openNews(AppRun.laterStart());
        RecyclerView list = news.findViewById(R.id.lst_news);
        // An article row exists once a title view can be found, which means the feed has loaded.
        AppRun.waitFor(() -> news.findViewById(R.id.txt_title) != null);

        List<String> texts = AppRun.texts(list);
        assertTrue(texts.toString(), texts.contains("A short walk after meals helps steady blood sugar"));
        assertTrue(texts.toString(), texts.contains("Mon, 15 Dec 2025 07:30:00 GMT"));
        assertTrue(texts.toString(), texts.contains("Two strength sessions a week are enough to start"));
        assertEquals(View.GONE, news.findViewById(R.id.txtNoData).getVisibility());

        // The thumbnail replaces the placeholder with the article page's og:image (the server
        // paints the first article's picture 2E7D32).
        ImageView thumb = news.findViewById(R.id.img_news);
        // NATIVE graphics mode gives real bitmap pixels, so the top-left pixel can be compared.
        // 0xff2e7d32 is the server's colour at full alpha.
        AppRun.waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(0, 0) == 0xff2e7d32);

        news.findViewById(R.id.linearMain_RowNews).performClick();
        Activity details = AppRun.follow();
        assertTrue(details instanceof News_Details_Activity);
        WebView web = details.findViewById(R.id.webview);
        // The article opens in an in-app WebView at the stub's article URL.
        assertEquals(base + "/articles/walking-after-meals", shadowOf(web).getLastLoadedUrl());

        // The feed's last article keeps its own row, before the footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Lets the scroll lay out the rows at the end of the list.
        AppRun.idle(1);
        // The last child is the footer, so the second-to-last child is the feed's last article.
        View last = list.getChildAt(list.getChildCount() - 2);
        assertEquals("Sleep matters for weight control", ((TextView) last.findViewById(R.id.txt_title)).getText().toString());
        last.findViewById(R.id.linearMain_RowNews).performClick();
        WebView lastWeb = AppRun.follow().findViewById(R.id.webview);
        assertEquals(base + "/articles/sleep-and-weight", shadowOf(lastWeb).getLastLoadedUrl());
    }

    @Test
    public void newsListPutsAnAdRowFirstUnlessAdsWereRemoved() throws Exception {
        ConstantData.newsFeedHost = LocalServices.start(0);
        Activity main = AppRun.laterStart();
        RecyclerView withAds = openNews(main).findViewById(R.id.lst_news);
        AppRun.waitFor(() -> withAds.getAdapter() != null);
        // Five items: an ad row (type 2), three articles (type 0) and the footer (type 3).
        assertEquals(5, withAds.getAdapter().getItemCount());
        assertEquals(2, withAds.getAdapter().getItemViewType(0));
        assertEquals(0, withAds.getAdapter().getItemViewType(3));
        assertEquals(3, withAds.getAdapter().getItemViewType(4));

        // With this flag stored, a newly opened news screen leaves out the ad row.
        new BMI_SharedPreference(main).putBoolean("Ad_Remove_Count", true);
        RecyclerView noAds = openNews(main).findViewById(R.id.lst_news);
        AppRun.waitFor(() -> noAds.getAdapter() != null);
        // Without the ad the list holds three articles at positions 0 to 2 plus the footer.
        assertEquals(4, noAds.getAdapter().getItemCount());
        assertEquals(0, noAds.getAdapter().getItemViewType(0));
        assertEquals(0, noAds.getAdapter().getItemViewType(2));
    }

    @Test
    public void unreachableFeedShowsTheNoDataText() throws Exception {
        // Port 1 on the loopback address refuses the connection, so the feed request fails.
        ConstantData.newsFeedHost = "http://127.0.0.1:1";
        Activity news = openNews(AppRun.laterStart());
        TextView noData = news.findViewById(R.id.txtNoData);
        AppRun.waitFor(() -> ((RecyclerView) news.findViewById(R.id.lst_news)).getAdapter() != null);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals("No news found", noData.getText().toString());
        // A failed feed still gets an adapter, holding a single item, and the no-data text is
        // shown.
        assertEquals(1, ((RecyclerView) news.findViewById(R.id.lst_news)).getAdapter().getItemCount());
    }

    @Test
    public void infoButtonShowsTheVersionAndEachRowFiresItsIntent() throws Exception {
        AppRun.click(AppRun.laterStart(), R.id.imgInfo);
        Activity info = AppRun.follow();
        assertTrue(info instanceof OpenAnyFragmentActivity);
        assertTrue(AppRun.texts(info.getWindow().getDecorView()).contains("App version 1.0"));

        String pkg = info.getPackageName();
        // Each entry pairs a row's view id with the intent action and target that row is expected
        // to fire.
        Object[][] rows = {
                {R.id.ll_ContactUS, Intent.ACTION_SENDTO, "mailto:"},
                {R.id.ll_Rate_This_App, Intent.ACTION_VIEW, "market://details?id=" + pkg},
                {R.id.ll_Share_App, Intent.ACTION_SEND, AppConstant.APP_LINK + pkg},
                {R.id.ll_More_Apps, Intent.ACTION_VIEW, "https://play.google.com/store/apps/developer?id=SampleDev"},
                {R.id.ll_like_us_on_facebook, Intent.ACTION_VIEW, AppConstant.FACEBOOK_APP_URL},
                {R.id.ll_follow_us_on_twitter, Intent.ACTION_VIEW, AppConstant.TWITTER_URL},
                {R.id.ll_follow_us_on_instagram, Intent.ACTION_VIEW, AppConstant.INSTAGRAM_APP_URL},
                {R.id.ll_visit_our_website, Intent.ACTION_VIEW, "https://www.sampledev.example"},
                {R.id.ll_licenses, Intent.ACTION_VIEW, "https://www.sampledev.example/licenses"},
                {R.id.txt_privacy, Intent.ACTION_VIEW, "https://www.sampledev.example/privacy-policy"},
        };
        for (Object[] row : rows) {
            AppRun.click(info, (Integer) row[0]);
            Intent sent = shadowOf(AppRun.app()).getNextStartedActivity();
            assertNotNull("row " + row[2], sent);
            // Some rows wrap their intent in a chooser, so the inner intent is unwrapped before it
            // is compared.
            if (Intent.ACTION_CHOOSER.equals(sent.getAction())) {
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(row[1], sent.getAction());
            // Share intents carry their link in EXTRA_TEXT rather than as data, so the target
            // falls back to that extra.
            String target = sent.getData() != null ? sent.getData().toString() : sent.getStringExtra(Intent.EXTRA_TEXT);
            assertEquals(row[2], target);
        }
        AppRun.click(info, R.id.ll_ContactUS);
        // The contact row goes through a chooser. Its first EXTRA_EMAIL address must be the app's
        // contact address.
        Intent mail = shadowOf(AppRun.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConstant.EMAIL, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
