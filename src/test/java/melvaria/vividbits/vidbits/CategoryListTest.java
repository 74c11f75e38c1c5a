/*
 * Exercises the category video list against the stub server's templates table. Each test opens the
 * list for category 1 sorted newest, then checks paging, ad slots, sort changes, refresh, offline
 * and failing requests, taps and back. The expected orders come from order(), which reads the same
 * data file the server serves, and ids() drops ad slots so that lists compare by video id alone.
 * loadAll and reloaded are the two states the tests wait for: a full list of 24 or a fresh first
 * load. tap turns a row click into the id of the video handed to the select screen.
 */
package melvaria.vividbits.vidbits;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import melvaria.vividbits.vidbits.Activity.ViaVid_PlaySelectVideoActivity;
import melvaria.vividbits.vidbits.Activity.Vid_CategoryVideoListActivity;
import melvaria.vividbits.vidbits.models.ViVid_ModelVideoList;

/** Job 13: the category list (pages, ad slots, sorts, refresh, offline retry, taps and back). */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        // Tests set test fill and adType on shared statics; resetting them after each test keeps
        // them from leaking into the next.
        AppRun.resetAds();
    }

    // The server's rule (stubs/server/data/templates.tsv): ids of a category, newest or oldest by
    // created, popular by views.
    static List<String> order(String cat, String sort) throws Exception {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/data/templates.tsv"))) {
            String[] r = line.split("\t");
            // Column 1 holds the category; rows of any other category are skipped.
            if (r[1].equals(cat)) rows.add(r);
        }
        // Column 3 is used for newest and oldest, column 4 for popular; any other sort, random
        // included, falls to column 3.
        int col = sort.equals("popular") ? 4 : 3;
        // The key is negated unless the sort is oldest, so newest and popular come out descending:
        // values 5, 9, 7 sort as 9, 7, 5 for newest and 5, 7, 9 for oldest. List.sort is stable,
        // so equal values keep file order.
        rows.sort(Comparator.comparingLong(r -> Long.parseLong(r[col]) * (sort.equals("oldest") ? 1 : -1)));
        List<String> ids = new ArrayList<>();
        rows.forEach(r -> ids.add(r[0]));
        return ids;
    }

    static List<String> ids(List<Object> items) {
        List<String> ids = new ArrayList<>();
        for (Object o : items) {
            // Null ad slots and native ads are not ViVid_ModelVideoList, so only video ids remain,
            // in list order.
            if (o instanceof ViVid_ModelVideoList) ids.add(((ViVid_ModelVideoList) o).getId());
        }
        return ids;
    }

    // The video in the item at position tapped through its view; returns the select screen's
    // video_object id once the ad flow opens it.
    static String tap(RecyclerView rv, int position) {
        // Scrolling first makes the list bind a holder for the position;
        // findViewHolderForAdapterPosition gives null until it has one.
        rv.scrollToPosition(position);
        AppRun.runUntil(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The select screen opens only once the ad flow ends, which can be later than the click,
        // hence the wait.
        assertTrue(AppRun.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        // getNextStartedActivity consumes the intent, so a later tap sees only its own.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ViaVid_PlaySelectVideoActivity.class.getName(), next.getComponent().getClassName());
        // The video travels as JSON in the video_object extra; parsing it back gives the id to
        // compare with the tapped row.
        return new Gson().fromJson(next.getStringExtra("video_object"), ViVid_ModelVideoList.class).getId();
    }

    static Vid_CategoryVideoListActivity open() {
        // Category 1, named Love and sorted newest; every expected order in these tests uses
        // category 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Vid_CategoryVideoListActivity.class)
                .putExtra("mCatID", "1").putExtra("mName", "Love").putExtra("SortBy", "newest");
        return Robolectric.buildActivity(Vid_CategoryVideoListActivity.class, intent).setup().get();
    }

    // Scrolls to the end until the whole category (24 templates) is loaded.
    static void loadAll(Vid_CategoryVideoListActivity a) {
        RecyclerView rv = a.getBinding().content.recyclerView;
        assertTrue(AppRun.runUntil(() -> {
            // Each poll scrolls to the last item, ad slots included, which lets the list ask for
            // its next page.
            rv.scrollToPosition(a.items.size() - 1);
            // Done only when all 24 videos are present and no page is still loading, so no
            // trailing request can add more after the check.
            return ids(a.items).size() == 24 && !a.isLoadingMore();
        }, 20000));
    }

    // A fresh load: the first page (and maybe the second, which a filled screen asks for at once)
    // in the expected order.
    static boolean reloaded(Vid_CategoryVideoListActivity a, List<String> expected) {
        List<String> ids = ids(a.items);
        // At least 10 means the first page arrived, and fewer than 24 that the old full list was
        // replaced. The ids must match a prefix of the expected order: 14 ids must equal expected
        // items 0 to 13.
        return !a.isLoadingMore() && ids.size() >= 10 && ids.size() < 24 && ids.equals(expected.subList(0, ids.size()));
    }

    // Pages come in the server's order without repeats as the list scrolls, with a null ad slot at
    // every ninth position.
    @Test
    public void pagesLoadInOrderWithAnAdSlotEveryNinth() throws Exception {
        Vid_CategoryVideoListActivity a = open();
        List<String> newest = order("1", "newest");
        // Waits for the first page before checking the title text.
        assertTrue(AppRun.runUntil(() -> reloaded(a, newest), 10000));
        assertTrue(AppRun.visibleTexts(a).contains("Love"));
        loadAll(a);
        assertEquals(newest, ids(a.items));
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < a.items.size(); i++) {
            if (a.items.get(i) == null) slots.add(i);
        }
        // With 24 videos and a slot at every ninth position, indexes 9 and 18 are null; a third
        // slot would sit at 27, past the 26 items.
        assertEquals(Arrays.asList(9, 18), slots);
    }

    // Each popup option reloads from the first page in its order, and scrolling then pages on in
    // that order without repeats.
    @Test
    public void eachSortReloadsInItsOrder() throws Exception {
        Vid_CategoryVideoListActivity a = open();
        // The list is loaded in full first, so a size below 24 afterwards proves a reload.
        loadAll(a);
        String[] sorts = {"popular", "oldest", "newest", "random"};
        // rows[i] is the popup row for sorts[i]; layout_latest is the newest row.
        int[] rows = {R.id.layout_popular, R.id.layout_oldest, R.id.layout_latest, R.id.layout_random};
        for (int i = 0; i < sorts.length; i++) {
            a.getBinding().filterButton.performClick();
            PopupWindow popup = a.getFilterPopup();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(rows[i]).performClick();
            assertFalse(popup.isShowing());
            // Fewer than 24 items but not empty means the old list was cleared and the new first
            // page has come.
            assertTrue(sorts[i], AppRun.runUntil(() -> ids(a.items).size() < 24 && !a.items.isEmpty(), 10000));
            loadAll(a);
            // Random has no fixed order, so the list must hold the same 24 ids in an order other
            // than newest.
            if (sorts[i].equals("random")) {
                assertEquals(new HashSet<>(order("1", "newest")), new HashSet<>(ids(a.items)));
                assertNotEquals(order("1", "newest"), ids(a.items));
            } else {
                assertEquals(order("1", sorts[i]), ids(a.items));
            }
        }
    }

    // The refresh listener (which the layout calls once a pull's spinner has settled) reloads the
    // first page and stops the spinner.
    @Test
    public void swipeRefreshReloadsTheFirstPage() throws Exception {
        Vid_CategoryVideoListActivity a = open();
        loadAll(a);
        SwipeRefreshLayout swipe = a.getBinding().content.swipeRefresh;
        // The listener is read from SwipeRefreshLayout's private mListener field, so onRefresh can
        // be called as the layout would call it after a pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on by hand, so the wait below can see the screen turn it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        List<String> newest = order("1", "newest");
        assertTrue(AppRun.runUntil(() -> !swipe.isRefreshing() && reloaded(a, newest), 10000));
    }

    // Offline the no-internet view shows; back online, its retry loads the first page.
    @Test
    public void offlineShowsNoInternetViewAndRetryLoads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline start.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network reads as offline when the screen opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        Vid_CategoryVideoListActivity a = open();
        View noInternet = a.getBinding().content.noInternetView.layout;
        assertTrue(noInternet.isShown());
        shadowOf(cm).setActiveNetworkInfo(online);
        a.getBinding().content.noInternetView.retryButton.performClick();
        assertTrue(AppRun.runUntil(() -> ids(a.items).size() >= 10, 10000));
        // Once the retry's page has loaded, the no-internet view is hidden again.
        assertFalse(noInternet.isShown());
    }

    // A request that fails, by an HTTP error or with no answer at all, also shows the
    // no-internet view.
    @Test
    public void failedRequestShowsNoInternetView() throws Exception {
        // The shared client is swapped through AppUtils.retrofit and put back in finally, so the
        // other tests keep the real base URL.
        retrofit2.Retrofit client = melvaria.vividbits.vidbits.utils.AppUtils.getClient();
        try {
            // The first base asks the server for a path it lacks, so the server answers with an
            // HTTP error; port 1 has nothing listening, so that request gets no answer.
            for (String base : new String[] {"http://localhost:8080/none/", "http://localhost:1/"}) {
                melvaria.vividbits.vidbits.utils.AppUtils.retrofit = client.newBuilder().baseUrl(base).build();
                Vid_CategoryVideoListActivity a = open();
                View noInternet = a.getBinding().content.noInternetView.layout;
                assertTrue(base, AppRun.runUntil(noInternet::isShown, 10000));
            }
        } finally {
            melvaria.vividbits.vidbits.utils.AppUtils.retrofit = client;
        }
    }

    // No fill: a tap opens the select screen with that video through either network's
    // interstitial; back finishes through the Audience Network one.
    @Test
    public void tapAndBackReachTheirScreensOnNoFill() throws Exception {
        Vid_CategoryVideoListActivity a = open();
        RecyclerView rv = a.getBinding().content.recyclerView;
        assertTrue(AppRun.runUntil(() -> ids(a.items).size() >= 10, 10000));
        // The first tap goes through the default adType's interstitial; setting admob sends the
        // second tap through the other network.
        assertEquals(ids(a.items).get(1), tap(rv, 1));
        Vid_MyApplication.adType = "admob";
        assertEquals(ids(a.items).get(0), tap(rv, 0));
        a.getBinding().backButton.performClick();
        // Back finishes the screen only after its interstitial flow, so finishing is awaited.
        assertTrue(AppRun.runUntil(a::isFinishing, 5000));
    }

    // On a test fill the banner is placed, the ad slots get native ads of the network adType
    // picks, and the shown interstitials still lead on.
    @Test
    public void adsOnTestFill() throws Exception {
        // Both networks fill from here on; tearDown's resetAds turns this back off.
        AdSettings.setTestFill(true);
        AdRequest.setTestFill(true);
        Vid_CategoryVideoListActivity a = open();
        // Slots 9 and 18 hold Audience Network NativeAd objects in place of nulls.
        assertTrue(AppRun.runUntil(() -> a.items.size() > 18 && a.items.get(9) instanceof NativeAd && a.items.get(18) instanceof NativeAd, 10000));
        assertTrue(a.getBinding().content.bannerContainer.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(ids(a.items).get(0), tap(a.getBinding().content.recyclerView, 0));
        a.getBinding().backButton.performClick();
        assertTrue(AppRun.runUntil(a::isFinishing, 5000));
        // Switched to admob before a second screen opens, so that screen's slot 9 must hold a
        // Google native ad and its banner a Google AdView.
        Vid_MyApplication.adType = "admob";
        Vid_CategoryVideoListActivity b = open();
        assertTrue(AppRun.runUntil(() -> b.items.size() > 9 && b.items.get(9) instanceof com.google.android.gms.ads.nativead.NativeAd, 10000));
        assertTrue(b.getBinding().content.bannerContainer.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(ids(b.items).get(0), tap(b.getBinding().content.recyclerView, 0));
    }
}
