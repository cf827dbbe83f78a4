package com.qualano;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.qualano.Config.SharePrefernc;
import com.qualano.Config.Shared;
import com.qualano.Config.ads_sets;
import com.qualano.DB_HP.Data_base_hp;

import java.util.ArrayList;
import java.util.List;

public class Spin_activity extends AppCompatActivity {

    Button btn_spin;
    TextView txt_spin, txt_total_coin;
    ImageView img_back;
    SharePrefernc shares;
    Shared shared;
    Data_base_hp db_helper;
    private AdView adView1;
    public static InterstitialAd interstitialAd1;
    public static InterstitialAdListener interstitialAdListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_activity);
        shared = new Shared(Spin_activity.this);
        shares = new SharePrefernc(Spin_activity.this);
        db_helper = new Data_base_hp(Spin_activity.this);
        loadNativeAd();
        ads_sets.fbShowBottomBanner(Spin_activity.this, findViewById(R.id.baner_btm));
        Click_banner();

        interstitialAd1 = new InterstitialAd(this, Splash_Screen.intertitial_fb);
        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                shares.setclick_Inter(true);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd1.loadAd(interstitialAd1.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                if (shares.getclick_Inter()) {
                    dailog_msg("Ads Click Rewards: 50 ", "yes");
                } else {
                    dailog_msg("आप ने क्लिक नहीं किया. \nनीचे दिए गये बटन को क्लिक करे और जो विज्ञापन आये उसपे क्लिक करके 30 सेकंड रुके आपको 50 तक मिलेंगे।", "no");
                }


            }
        };

        if (!interstitialAd1.isAdLoaded()) {
            interstitialAd1.loadAd(interstitialAd1.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
        btn_spin = findViewById(R.id.btn_spin);
        img_back = findViewById(R.id.img_back);


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                Home_Activity.showADS();

            }
        });
        txt_spin = findViewById(R.id.txt_spin);
        txt_total_coin = findViewById(R.id.txt_total_coin);

        txt_spin.setText("Spin Left : " + shared.getSpin());
        txt_total_coin.setText("" + shared.getWinprice());

        final SpinningWheelView wheelView = findViewById(R.id.wheel);
        wheelView.setItems(R.array.dummy);
        wheelView.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
            @Override
            public void onRotation() {

            }

            @Override
            public void onStopRotation(String item) {
                dailog(item);

            }
        });

        wheelView.setEnabled(false);

        btn_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shared.getSpin() > 0) {

                    wheelView.rotate(50, 10000, 20);
                } else {

                    if(!shares.getclick_Inter()){
                        dailog_msg("नीचे दिए गये बटन को क्लिक करे और जो विज्ञापन आये उसपे क्लिक करके 30 सेकंड रुके आपको 50 तक मिलेंगे।", "no");
                   }
                    else{
                        dailog_msg("Today Spin Over", "00");
                    }
                }

            }
        });


    }

    private void Click_banner() {
        adView1 = new AdView(Spin_activity.this, shares.getbanner_fb(), AdSize.BANNER_HEIGHT_50);
        RelativeLayout adContainer = findViewById(R.id.baner_btm);
        adContainer.addView(adView1);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(Spin_activity.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
                shares.setbanner_click(true);
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        adView1.loadAd(adView1.buildLoadAdConfig().withAdListener(adListener).build());
    }

    @Override
    public void onBackPressed() {
        if (shared.getSpin() > 0) {
            super.onBackPressed();
        } else {
            if (!shares.getbanner_click()) {
                dailog_msg("Banner Ads Click Pending...! Click Bannre ads", "banner");
            } else {
                super.onBackPressed();
            }
        }
    }

    void dailog(final String Coin) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Spin_activity.this);

        View view = getLayoutInflater()
                .inflate(R.layout.scratchdialoggetmoney, null);
        builder.setView(view);
        builder.setCancelable(false);


        Button btn_collect = view.findViewById(R.id.btnGetMoney);
        TextView msg = view.findViewById(R.id.txtmsg);
        msg.setText("Your Earned Win is  " + Coin);


        final AlertDialog dialogd = builder.create();

        btn_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shared.setWinprice(shared.getWinprice() + Integer.parseInt(Coin));
                txt_total_coin.setText("" + shared.getWinprice());
                int spin = shared.getSpin() - 1;
                if (!Coin.matches("0")) {
                    db_helper.Ins_put_data("Spin Coin", Coin, Home_Activity.getDateToday(), "", "no");
                }
                shared.setSpin(spin);
                txt_spin.setText("Spin Left : " + spin);
                dialogd.dismiss();
                Home_Activity.showADS();
                Log.e("current_time", " date " + Home_Activity.getDateToday());
            }
        });
        try {
            dialogd.show();
        } catch (Exception e) {

        }
    }

    void dailog_msg(final String s, final String tag) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Spin_activity.this);

        View view = getLayoutInflater()
                .inflate(R.layout.scratchdialoggetmoney, null);
        builder.setView(view);
        builder.setCancelable(false);

        Button btn_collect = view.findViewById(R.id.btnGetMoney);
        TextView msg = view.findViewById(R.id.txtmsg);

        msg.setText(s);


        final AlertDialog dialogd = builder.create();

        btn_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tag.matches("yes")) {
                    shared.setWinprice(shared.getWinprice() + 50);
                    txt_total_coin.setText("" + shared.getWinprice());

                    db_helper.Ins_put_data("Click Reward", "50", Home_Activity.getDateToday(), "", "no");
                    dialogd.dismiss();
                    Home_Activity.showADS();
                    dailog_msg("banner पे क्लिक करनके 30 सेकंड रुके आपको 50 तक मिलेंगे।", "banner");
                } else if (tag.matches("banner") && !shares.getbanner_click()) {
                    dialogd.dismiss();
                    Click_banner();

                } else if (tag.matches("no") && !shares.getclick_Inter()) {
                    dialogd.dismiss();
                    shares.setclick_Inter(false);
                    if (interstitialAd1.isAdLoaded()) {
                        interstitialAd1.show();
                    } else {
                        if (!interstitialAd1.isAdLoaded()) {
                            Log.e("adds_fb132", "not loaad");
                            try {
                                interstitialAd1.loadAd(interstitialAd1.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                            } catch (Exception e) {

                            }
                        } else if (interstitialAd1.isAdLoaded()) {
                            interstitialAd1.show();
                        }
                    }
                } else {
                    dialogd.dismiss();
                    Toast.makeText(Spin_activity.this, "Today Spin Over..!", Toast.LENGTH_SHORT).show();
                }


            }
        });
        dialogd.show();
    }
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;

    private void loadNativeAd() {
        nativeAd = new NativeAd(this, shares.getFBNativeId());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };
// Request an ad
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void inflateAd(NativeAd nativeAd) {

        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout) inflater.inflate(R.layout.layout_ntiv_fb, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registering the native ad view and its assets for interaction.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
