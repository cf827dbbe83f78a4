// Stand-in for the ad service's SDK (not served here): only the members the app calls. Ads "load" at
// once with no network and show as plain placeholders.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A banner: an orange strip as wide as its container with the word "Ad"; a click on it is an ad click.
 */
public class AdView extends TextView implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        styleAsAd(this);
        // The height is fixed at 50 dp whatever adSize says, and placementId is ignored.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * context.getResources().getDisplayMetrics().density)));
    }

    /** The look of every ad here: the word "Ad" on orange. */
    static void styleAsAd(TextView view) {
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(255, 183, 77));
    }

    public AdLoadConfig<AdListener> buildLoadAdConfig() {
        return new AdLoadConfig<>();
    }

    public void loadAd(AdLoadConfig<AdListener> config) {
        // Only clicks are reported here; onLoggingImpression is never called, unlike the SDK,
        // which reports impressions.
        setOnClickListener(v -> config.listener.onAdClicked(this));
        config.deliverLoaded(this, () -> { });
    }
}
