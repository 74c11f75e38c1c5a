// Stand-in for Google Mobile Ads' AdMob adapter class (the SDK is not served): only its class name is used.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
