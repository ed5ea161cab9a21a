/*
 * Resolves the manifest's launcher activity through the package manager and builds it through
 * Robolectric's full lifecycle. It then walks the view tree depth first to print what a user would
 * read.
 */
package com.lanrilin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: `mvn -B test -Dtest=StartApp` opens the manifest's launcher as a phone's launcher
// would, under Robolectric, and prints the texts and hints of the screen it shows.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent names the class only as a string, so it is loaded by reflection and
        // cast unchecked to an Activity type.
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("Screen: " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Any TextView subclass, such as a button or edit field, is printed as a leaf. Other view
        // groups are searched child by child, and views that are neither print nothing.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + text.getText() + (text.getHint() == null ? "" : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
