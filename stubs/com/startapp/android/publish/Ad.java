// Stand-in for the StartApp ad SDK: no network, it only keeps the context it is given.
package com.startapp.android.publish;

import android.content.Context;

public class Ad {

    protected final Context context;

    public Ad(Context context) {
        this.context = context;
    }
}
