// Stand-in for the ad service's SDK (not served here): only the members the app calls. Ads "load" at
// once with no network and show as plain placeholders.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ad's image or icon: a grey block.
 */
public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shows no ad media here, only grey, unlike the SDK.
        setBackgroundColor(Color.rgb(144, 164, 174));
    }
}
