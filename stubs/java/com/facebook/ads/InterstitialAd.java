// Stand-in for the ad service's SDK (not served here): only the members the app calls. Ads "load" at
// once with no network and show as plain placeholders.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * A full-screen ad shown as a dialog holding one "Ad" view: a click on that view is an ad click,
 * and closing the dialog dismisses the ad. Each loaded ad shows once.
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private AdLoadConfig<InterstitialAdListener> config;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        // placementId is ignored here; the SDK uses it to request the ad.
        this.context = context;
    }

    public AdLoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new AdLoadConfig<>();
    }

    public void loadAd(AdLoadConfig<InterstitialAdListener> config) {
        this.config = config;
        config.deliverLoaded(this, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        final InterstitialAdListener listener = config.listener;
        TextView ad = new TextView(context);
        AdView.styleAsAd(ad);
        ad.setMinHeight(400);
        ad.setOnClickListener(v -> listener.onAdClicked(this));
        // The ad shows as a Dialog in this stub; the SDK opens its own full-screen activity.
        // onLoggingImpression is never called.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> listener.onInterstitialDismissed(this));
        dialog.show();
        listener.onInterstitialDisplayed(this);
        return true;
    }
}
