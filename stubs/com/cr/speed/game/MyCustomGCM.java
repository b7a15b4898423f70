// Stand-in for push registration through Google Cloud Messaging, which can't be had here: it only
// logs the app's two names.
package com.cr.speed.game;

import android.content.Context;
import android.util.Log;

public class MyCustomGCM {

    public static void myGCM(Context context, String appName, String appTitle) {
        Log.d("MyCustomGCM", appName + " " + appTitle);
    }
}
