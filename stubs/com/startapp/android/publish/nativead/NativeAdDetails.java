// Stand-in for the StartApp ad SDK: one native ad, with nothing to show; it logs its impression.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.StartAppAd;

public class NativeAdDetails {

    public void sendImpression(Context context) {
        Log.i(StartAppAd.TAG, "sendImpression");
    }
}
