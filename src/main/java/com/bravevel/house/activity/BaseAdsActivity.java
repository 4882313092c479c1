/*
 * Wraps the Appodeal SDK for every screen. initAds runs once per process and initializes the
 * network with the key from stored config. The show methods consult the static thisAds, so a
 * missing key turns every ad call into a no-op. Interstitials carry a caller tag that comes back
 * through onInterstitialClose, which subclasses override to finish the navigation they deferred.
 */
package com.bravevel.house.activity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.bravevel.house.R;
import com.bravevel.house.enums.AdsType;
import com.bravevel.house.preferences.AdsPreferences;
import com.bravevel.house.preferences.DataPreferences;

public class BaseAdsActivity extends BaseAppmetricaActivity {

    /**
     * Static, so it and thisAds are shared by all activities and initialization happens only on
     * the first initAds call in the process.
     */
    private static boolean mIsInitAds = false;
    private String mInterstitialTag = "";

    private static AdsType thisAds;

    public void initAds(){
        if (mIsInitAds){
            return;
        }

        thisAds = AdsType.APPODEAL;
        AdsPreferences.setAdsType(this, AdsType.NULL);

        if (thisAds == AdsType.APPODEAL){
            initAppodeal();
        }
        mIsInitAds = true;
    }

    private void initAppodeal() {
        String appodealKey = getAppodealKey();
        // A null or empty key switches thisAds to NULL, after which isInterstitialLoad and
        // showInterstitial return false and banner calls return early.
        if (!isAds(appodealKey)){
            thisAds = AdsType.NULL;
            return;
        }
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        // ad types 7: interstitial and banner
        Appodeal.initialize(this, appodealKey, 7, true);
    }

    public void initInterstitial() {

    }

    public boolean isInterstitialLoad(){
        if (thisAds == AdsType.NULL){
            return false;
        }
        // ad type 3: interstitial
        return Appodeal.isLoaded(3);
    }

    public void onInterstitialClose(String tag){

    }


    public boolean showInterstitial(String tag){
        // The tag is stored before the NULL check and read by the close callback below; callbacks
        // are replaced on every call, so the latest caller receives the close.
        mInterstitialTag = tag;
        if (thisAds == AdsType.NULL){
            return false;
        }

        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean b) {

            }

            @Override
            public void onInterstitialFailedToLoad() {

            }

            @Override
            public void onInterstitialShown() {

            }

            @Override
            public void onInterstitialShowFailed() {

            }

            @Override
            public void onInterstitialClicked() {

            }

            @Override
            public void onInterstitialClosed() {
                onInterstitialClose(mInterstitialTag);
            }

            @Override
            public void onInterstitialExpired() {

            }
        });
        // Returns the SDK's show result; callers treat false as no ad shown and navigate
        // themselves.
        return Appodeal.show(this, 3);
    }

    public void showBanner() {
        if (thisAds == AdsType.NULL){
            return;
        }

        if (thisAds == AdsType.APPODEAL){
            // ad type 64: banner view
            Appodeal.show(this, 64);
        }

    }
    public void resumeBanner() {
        if (thisAds == AdsType.NULL){
            return;
        }

        if (thisAds == AdsType.APPODEAL){
            Appodeal.show(this, 64);
        }

    }

    private String getAppodealKey() {
        return DataPreferences.getData(this).getConfig().getAppodeal().getKey();
    }

    private boolean isAds(String key){
        return key != null && !key.equals("");
    }
}
