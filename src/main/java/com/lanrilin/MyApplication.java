/*
 * Sets up process-wide state before any activity runs. MultiDex is installed in attachBaseContext,
 * and onCreate publishes the application instance, its context and a main-thread Handler as
 * statics, then initialises the StartApp SDK with an ID read from resources. The statics stay null
 * until onCreate has run.
 */
package com.lanrilin;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;

import com.lanrilin.spinearn.earnhome.cashmoney.R;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MyApplication extends Application {

    private static MyApplication mInstance;
    /**
     * volatile, so values set in onCreate are visible to other threads that read these fields.
     */
    public static volatile Context applicationContext = null;
    public static volatile Handler applicationHandler = null;

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes held in secondary dex files can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;
        applicationContext = getApplicationContext();
        // The Handler is bound to the main looper, so anything posted to it runs on the UI thread.
        applicationHandler = new Handler(applicationContext.getMainLooper());

            String appName=mInstance.getResources().getString(R.string.StartApp);
            StartAppSDK.init(this, appName, false);

    }

}
