// Stand-in for Facebook's analytics logger (not available here): no event is sent.
package com.facebook.appevents;

import android.app.Activity;

public class AppEventsLogger {
    public static void activateApp(Activity activity) {
    }
}
