/*
 * Shows Facebook SDK banner and interstitial ads through static state shared across the app. Both
 * banner entry points find a container in the given view and pass it to fbBanner, which reads the
 * placement ID from SharePrefernc and loads a 50dp banner into it. SendRequestInterAds_fb must run
 * before DisplayInterAds_fb, since the latter dereferences the interstitialAd it creates. The
 * interstitial callbacks use the SharePrefernc instance that fbBanner last stored in share. Each
 * dismissal reloads the ad and restarts the Home_Activity timer, and click callbacks set flags in
 * SharePrefernc and in check_for_inter_click for other code to read.
 */
package com.qualano.Config;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.qualano.Home_Activity;
import com.qualano.R;
import com.qualano.Splash_Screen;

public class ads_sets {
     static Context fb_context;
     static View fb_view;
    /**
     * Replaced on every fbBanner call; the interstitial listener reads whichever instance is
     * stored here when its callbacks fire.
     */
    protected static SharePrefernc share;
    public static InterstitialAd interstitialAd;
    public static InterstitialAdListener interstitialAdListener;
    public static AdView adView;
    /**
     * Set to true on an interstitial dismissal when chk_is_on is "Yes" and chk_inter is false;
     * nothing in this class sets it back to false.
     */
    public static boolean check_for_inter_click=false;
    public static void fbShowBottomBanner(Context context,View view) {
        fb_view=view;
        fb_context=context;
        // The view must contain a baner_btm RelativeLayout; otherwise findViewById gives null and
        // fbBanner fails at addView.
        RelativeLayout layout  = view.findViewById(R.id.baner_btm);
        fbBanner(context,layout);
    }

    /**
     * Same as fbShowBottomBanner, but uses the baner_top container.
     */
    public static void fbShowTopBanner(Context context,View view) {
        fb_view=view;
        fb_context=context;
        RelativeLayout layout  = view.findViewById(R.id.baner_top);
        fbBanner(context,layout);
    }

    //Handle Banner
    public static void fbBanner( Context context,final RelativeLayout layout ) {
        share=new SharePrefernc(context);
        // A new AdView is created and appended on each call, so calling this twice for the same
        // layout adds a second banner.
        adView = new AdView(context, share.getbanner_fb(), AdSize.BANNER_HEIGHT_50);
        layout.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FBADMOB","onAdFailedToLoad:"+ adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FBADMOB","ONLOAD_fb:");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // matches needs the whole stored value to equal "yes", case-sensitive, so a click
                // is recorded once: Bnrclik becomes "true" and ReadyForClick "no", and later
                // clicks skip this until other code resets it.
                if(share.getReadyForClick().matches("yes")){
                    share.setBnrclik("true");
                    share.setReadyForClick("no");
                }
                Log.e("FBADMOB","CLIK_fb:");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        adView.loadAd(
                adView.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }
    //Send Request For Inter Ads
    public static void SendRequestInterAds_fb( Context context){
        // The interstitial placement ID comes from a static field on Splash_Screen, not from
        // preferences as the banner's does.
        interstitialAd = new InterstitialAd(context, Splash_Screen.intertitial_fb);

        // Kept in a static field so the reloads after dismissal and in DisplayInterAds_fb can
        // attach the same listener.
        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e("adds_fb", "Interstitial ad displayed.");

            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading right after dismissal lets the next DisplayInterAds_fb call find a
                // loaded ad.
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());

                Home_Activity.isStartTimer_fb =false;
                // Clears isStartTimer_fb and starts a fresh Timer_fb with COUNTER_TIME_fb.
                Home_Activity.Timer_fb(Home_Activity.COUNTER_TIME_fb).start();
                Log.e("adds_fb", "Interstitial ad dismissed_fb.");
                // Any exception from the preference reads is swallowed; the reload and the timer
                // restart above have already run.
                try{
                    if(share.getchk_is_on().matches("Yes")){
                        if(!share.getchk_inter()){
                            check_for_inter_click =true;
                        }
                    }
                }catch (Exception e){

                }

            }
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("adds_fb", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }
            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("adds_fb", "Interstitial ad is loaded and ready to be displayed!");

            }
            @Override
            public void onAdClicked(Ad ad) {
                Log.e("adds_fb", "Interstitial ad clicked!");

                // Only a click made while chk_is_on is exactly "Yes" is recorded. Setting
                // chk_is_on to "no" here also keeps the next dismissal from raising
                // check_for_inter_click.
                if(share.getchk_is_on().matches("Yes")){
                    share.setchk_is_on("no");
                    share.setchk_inter(true);
                    share.setInter_click("true");
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.e("adds", "Interstitial ad impression logged!");
            }
        };
        // A newly built ad is not loaded yet, so the first load request with the listener above
        // normally starts here.
        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }

    }
    //Display Inter Ads
    public static boolean DisplayInterAds_fb(){
        // Returns true only when an ad was shown. Otherwise it requests another load, swallowing
        // any exception, and returns false so the caller can go on without an ad.
        if(interstitialAd.isAdLoaded()){
            interstitialAd.show();
            return true;
        }else{
            Log.e("adds_fb", "not loaad");
            try{
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            }catch (Exception e){

            }
            return false;
        }

    }
}
