// Stand-in for Google Mobile Ads (not served here): the reward a video gave.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
