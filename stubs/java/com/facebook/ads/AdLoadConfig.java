// Stand-in for the ad service's SDK (not served here): only the members the app calls. Ads "load" at
// once with no network and show as plain placeholders.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What buildLoadAdConfig() builds: it carries the listener, and tells it on the main looper that
 * the ad has loaded.
 */
public class AdLoadConfig<L extends AdListener> {
    L listener;

    public AdLoadConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig<L> build() {
        return this;
    }

    void deliverLoaded(Ad ad, Runnable markLoaded) {
        // Always reports a load, without any request; the SDK fetches over the network and may
        // call onError instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            markLoaded.run();
            listener.onAdLoaded(ad);
        });
    }
}
