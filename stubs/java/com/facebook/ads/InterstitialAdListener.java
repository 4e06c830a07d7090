// Stand-in for Facebook Audience Network InterstitialAdListener: AdListener plus display and dismiss events.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
