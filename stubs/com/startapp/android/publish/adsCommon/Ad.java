// Stand-in for the StartApp SDK (not served here): an ad as its listener hears of it.
package com.startapp.android.publish.adsCommon;

public class Ad {
    public String getErrorMessage() {
        return null;
    }
}
