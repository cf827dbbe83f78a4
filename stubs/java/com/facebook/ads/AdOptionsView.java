// Stand-in for the ad service's SDK (not served here): only the members the app calls. Ads "load" at
// once with no network and show as plain placeholders.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * The ad-choices mark: the letter "i".
 */
public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout layout) {
        super(context);
        // Ignores nativeAd and layout and shows no AdChoices icon, unlike the SDK.
        setText("i");
        setTextColor(Color.rgb(21, 101, 192));
    }
}
