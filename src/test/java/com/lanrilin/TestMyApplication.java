package com.lanrilin;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

// Robolectric's package manager has no signatures, which a phone always gives (MainActivity.printHashKey).
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[]{new Signature("cafe")};
        super.onCreate();
    }
}
