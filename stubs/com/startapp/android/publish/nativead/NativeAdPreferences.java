// Stand-in for the StartApp ad SDK: what a native ad request asks for.
package com.startapp.android.publish.nativead;

public class NativeAdPreferences {

    public enum NativeAdBitmapSize { SIZE150X150 }

    int adsNumber;
    boolean autoBitmapDownload;
    NativeAdBitmapSize imageSize;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    public NativeAdPreferences setImageSize(NativeAdBitmapSize imageSize) {
        this.imageSize = imageSize;
        return this;
    }
}
