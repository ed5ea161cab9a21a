// Stand-in for Facebook Audience Network (not served here): a loaded ad.
package com.facebook.ads;

public interface Ad {
}
