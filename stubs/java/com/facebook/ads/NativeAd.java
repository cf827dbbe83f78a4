// Stand-in for the ad service's SDK (not served here): only the members the app calls. Ads "load" at
// once with no network and show as plain placeholders.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad with fixed placeholder texts; a click on a registered view is an ad click.
 */
public class NativeAd implements Ad {
    private AdLoadConfig<NativeAdListener> config;
    private final List<View> registered = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
    }

    public AdLoadConfig<NativeAdListener> buildLoadAdConfig() {
        return new AdLoadConfig<>();
    }

    public void loadAd(AdLoadConfig<NativeAdListener> config) {
        this.config = config;
        config.deliverLoaded(this, () -> { });
    }

    /**
     * Fixed text here, as in the getters below; the SDK returns the loaded ad's own fields.
     */
    public String getAdvertiserName() {
        return "Sample Advertiser";
    }

    public String getAdBodyText() {
        return "A placeholder ad.";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickableViews) {
        // Ignores view, media and icon; the SDK also fills the MediaViews and logs impressions.
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> config.listener.onAdClicked(this));
            registered.add(clickable);
        }
    }

    public void unregisterView() {
        for (View clickable : registered) {
            clickable.setOnClickListener(null);
        }
        registered.clear();
    }
}
