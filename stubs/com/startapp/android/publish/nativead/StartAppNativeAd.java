// Stand-in for the StartApp ad SDK: no network; a load makes as many empty ads as were asked for
// and hands them to the listener on the main thread.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<NativeAdDetails>();

    public StartAppNativeAd(Context context) {
        super(context);
    }

    public void loadAd(NativeAdPreferences preferences, final AdEventListener listener) {
        Log.i(StartAppAd.TAG, "loadAd " + preferences.adsNumber + " " + preferences.imageSize
                + " bitmaps " + preferences.autoBitmapDownload);
        nativeAds.clear();
        for (int i = 0; i < preferences.adsNumber; i++) {
            nativeAds.add(new NativeAdDetails());
        }
        // Always answers onReceiveAd, never onFailedToReceiveAd, unlike the networked SDK.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onReceiveAd(StartAppNativeAd.this);
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
