// Stand-in for the StartApp ad SDK: shows no ad, it logs each call it gets under the tag StartApp.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd extends Ad {

    public static final String TAG = "StartApp";

    public StartAppAd(Context context) {
        super(context);
    }

    /**
     * Only logs; the real SDK shows a slider.
     */
    public static void showSlider(Activity activity) {
        Log.i(TAG, "showSlider");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
    }
}
