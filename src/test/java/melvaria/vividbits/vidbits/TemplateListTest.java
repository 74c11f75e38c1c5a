/*
 * Drives the home template list, which the activity fills into items from the local test server:
 * for each category a header model, then its newest templates, then a null ad slot that a native
 * ad replaces on a fill. open() waits until items is non-empty. The tests rebuild the expected
 * order from CategoryListTest's per-category order, tap rows through the RecyclerView, check the
 * extras that open a category screen, and check that the interstitial paths of both networks still
 * lead to the select screen. adType and the test-fill switches are static, so tearDown resets
 * them.
 */
package melvaria.vividbits.vidbits;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import melvaria.vividbits.vidbits.Activity.ViVidVideoListActivity;
import melvaria.vividbits.vidbits.Activity.Vid_CategoryVideoListActivity;
import melvaria.vividbits.vidbits.models.Vid_Model_Home_Templates_List;

/** Job 12: the template list (categories with their templates, taps, ad slots). */
@RunWith(RobolectricTestRunner.class)
public class TemplateListTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.resetAds();
    }

    // Opened as home opens it (no extras); waits for the served list.
    static ViVidVideoListActivity open() {
        ViVidVideoListActivity a = Robolectric.buildActivity(ViVidVideoListActivity.class).setup().get();
        // Returns as soon as any entry is present in items.
        assertTrue(AppRun.runUntil(() -> !a.items.isEmpty(), 10000));
        return a;
    }

    // Each served category (name), then its six newest templates (ids), then an ad slot.
    @Test
    public void showsCategoriesWithTemplatesAndOpensTheirScreens() throws Exception {
        ViVidVideoListActivity a = open();
        List<String> expected = new ArrayList<>();
        // The three served categories as id and name, in the order the list shows them.
        for (String[] c : new String[][] {{"1", "Love"}, {"2", "Birthday"}, {"3", "Festival"}}) {
            expected.add(c[1]);
            List<String> ids = CategoryListTest.order(c[0], "newest");
            // Capped at six, so a category with four templates adds four ids and one with ten adds
            // six.
            expected.addAll(ids.subList(0, Math.min(6, ids.size())));
            expected.add("ad");
        }
        List<String> shown = new ArrayList<>();
        for (Object o : a.items) {
            // A null entry is an unfilled ad slot, a header model contributes its name, and
            // anything else is a template reduced to its id.
            shown.add(o == null ? "ad" : o instanceof Vid_Model_Home_Templates_List ? ((Vid_Model_Home_Templates_List) o).getName()
                    : CategoryListTest.ids(List.of(o)).get(0));
        }
        assertEquals(expected, shown);
        assertTrue(AppRun.visibleTexts(a).containsAll(List.of("Love", "Love 12")));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Position 1 is the first template after the Love header, and the tap must yield that same
        // id.
        assertEquals(expected.get(1), CategoryListTest.tap(rv, 1));
        // Position 0 is the header; clicking it opens the category screen with its id, name and
        // sort order.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // peek leaves the intent queued, so AppRun.next() can still take it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("1", intent.getStringExtra("mCatID"));
        assertEquals("Love", intent.getStringExtra("mName"));
        assertEquals("newest", intent.getStringExtra("SortBy"));
        Vid_CategoryVideoListActivity list = AppRun.next();
        assertTrue(AppRun.runUntil(() -> CategoryListTest.ids(list.items).size() >= 10, 10000));
        // subList(1, 7) skips the header, so the category screen's first six ids must equal the
        // six shown under Love.
        assertEquals(expected.subList(1, 7), CategoryListTest.ids(list.items).subList(0, 6));
    }

    // AdMob's interstitial on no fill, and either network's on a fill, still open the select screen.
    @Test
    public void otherInterstitialPathsOpenTheSelectScreen() throws Exception {
        ViVidVideoListActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // The template id that every tap below must yield.
        String first = CategoryListTest.ids(a.items).get(0);
        Vid_MyApplication.adType = "admob";
        // Three taps on one list: AdMob on no fill, AdMob on a fill, then Audience Network on a
        // fill; each must still open the select screen on the same template.
        assertEquals(first, CategoryListTest.tap(rv, 1));
        AdRequest.setTestFill(true);
        assertEquals(first, CategoryListTest.tap(rv, 1));
        Vid_MyApplication.adType = "facebook";
        AdSettings.setTestFill(true);
        assertEquals(first, CategoryListTest.tap(rv, 1));
    }

    // On a test fill every ad slot gets a native ad of the network adType picks, shown as an ad.
    @Test
    public void adSlotsFilledOnTestFill() throws Exception {
        AdSettings.setTestFill(true);
        AdRequest.setTestFill(true);
        ViVidVideoListActivity a = open();
        // No null left in items means every ad slot was filled.
        assertTrue(AppRun.runUntil(() -> !a.items.contains(null), 5000));
        // Index 7 is the first ad slot: the header sits at 0 and Love's six templates at 1 to 6.
        assertTrue(a.items.get(7) instanceof NativeAd);
        Vid_MyApplication.adType = "admob";
        ViVidVideoListActivity b = open();
        assertTrue(AppRun.runUntil(() -> !b.items.contains(null), 5000));
        assertTrue(b.items.get(7) instanceof com.google.android.gms.ads.nativead.NativeAd);
        RecyclerView rv = b.findViewById(R.id.recycler_view);
        // Scrolling brings the ad row into view so its holder binds. The wait is not asserted; the
        // text check below fails instead.
        rv.scrollToPosition(7);
        AppRun.runUntil(() -> rv.findViewHolderForAdapterPosition(7) != null, 5000);
        // The bound AdMob native row shows a text that starts with "Ad: ".
        assertTrue(AppRun.visibleTexts(b).stream().anyMatch(t -> t.startsWith("Ad: ")));
    }
}
