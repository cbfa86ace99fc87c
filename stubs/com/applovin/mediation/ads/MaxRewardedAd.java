// Stand-in for the AppLovin MAX rewarded ad: no network and nothing shown. Loading reports loaded,
// or a load failure while a test has set failLoads; showing counts the show and reports displayed,
// then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;

public final class MaxRewardedAd implements MaxAd {
    public final String adUnitId;
    public MaxRewardedAdListener listener;
    public boolean failLoads;
    public int shows;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // New object each call; the SDK keeps one per ad unit.
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = !failLoads;
        if (ready) {
            listener.onAdLoaded(this);
        } else {
            listener.onAdLoadFailed(adUnitId, new MaxError() { });
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        shows++;
        // Both callbacks run before showAd() returns; onUserRewarded() is never called.
        listener.onAdDisplayed(this);
        listener.onAdHidden(this);
    }
}
