// Stand-in for Facebook Audience Network (not served here): hears that an ad loaded.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);
}
