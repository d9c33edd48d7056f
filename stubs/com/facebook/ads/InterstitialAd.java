// Stand-in for Facebook Audience Network's interstitial (not available here): never loads or shows.
package com.facebook.ads;

public class InterstitialAd implements Ad {
    public void destroy() {
    }
}
