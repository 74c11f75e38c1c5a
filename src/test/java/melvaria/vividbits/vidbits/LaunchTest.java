/*
 * Drives the launcher splash under Robolectric and checks which screen it starts next. With a
 * network it goes through the splash ad flow, both on no fill and on a test fill for each ad
 * network. Without a network it hands on after a delay that must not fire by 1.9 s and must have
 * fired by 2.1 s. The ad test-fill switches and adType set here are static, so reset() runs after
 * every test.
 */
package melvaria.vividbits.vidbits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;
import melvaria.vividbits.vidbits.Activity.Vid_SplashScreenActivity;

/**
 * Job 1: the launcher splash hands on to home, online through the splash ad flow, offline after 2 s.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @After
    public void reset() {
        AppRun.resetAds();
    }

    /**
     * Waits up to timeoutMs until some activity start is queued, peeking so the queue is left
     * intact, then pops and returns that intent; it returns null if nothing was started in time.
     */
    static Intent homeStarted(long timeoutMs) {
        AppRun.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, timeoutMs);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void onlineSplashReachesHomeWhenTheAdHasNoFill() {
        Vid_SplashScreenActivity splash = Robolectric.buildActivity(Vid_SplashScreenActivity.class).setup().get();
        assertEquals(ViaBit_HomeActivityStatus.class.getName(), homeStarted(5000).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("Vid Bits", Vid_MyApplication.appName);
    }

    @Test
    public void offlineSplashOpensHomeAfterTwoSeconds() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network puts the splash on its offline branch.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Vid_SplashScreenActivity.class).setup();
        // Idling 1900 ms and then 200 ms more brackets the 2 s delay: nothing has started at 1.9
        // s, and home has started by 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ViaBit_HomeActivityStatus.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShownSplashAdLeadsHomeOnBothNetworks() {
        AdSettings.setTestFill(true);
        Robolectric.buildActivity(Vid_SplashScreenActivity.class).setup();
        assertEquals(ViaBit_HomeActivityStatus.class.getName(), homeStarted(5000).getComponent().getClassName());

        // homeStarted already popped the first splash's handoff, so the queue read next holds only
        // this second splash's start.
        Vid_MyApplication.adType = "admob";
        AdRequest.setTestFill(true);
        Vid_SplashScreenActivity splash = Robolectric.buildActivity(Vid_SplashScreenActivity.class).setup().get();
        assertEquals(ViaBit_HomeActivityStatus.class.getName(), homeStarted(5000).getComponent().getClassName());
        // With the fill on, the splash holds an interstitial, which shows that the AdMob branch
        // loaded one.
        assertTrue(splash.admobInterstitialAd != null);
    }
}
