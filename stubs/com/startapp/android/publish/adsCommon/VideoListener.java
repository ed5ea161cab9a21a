// Stand-in for the StartApp SDK (not served here): hears that a rewarded video played to its end.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
