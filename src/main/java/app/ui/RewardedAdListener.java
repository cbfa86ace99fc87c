/*
 * Reacts to rewarded ad events on the preview screen so that an ad stays loaded. A successful load
 * resets the shared retryAttempt counter, and a failed load schedules a delayed reload. Closing an
 * ad or failing to show it requests the next one at once. Display, click, reward and video events
 * do nothing.
 */
package app.ui;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.aldelia.okgoogleassistantcommand.PreviewActivity;

import java.util.concurrent.TimeUnit;

public final class RewardedAdListener implements MaxRewardedAdListener {
    public final PreviewActivity activity;

    public RewardedAdListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        activity.retryAttempt = 0;
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        activity.retryAttempt++;
        // retry with a delay that doubles per failure, capped at 64 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, activity.retryAttempt)));
        // The Handler posts to the looper of the thread running this callback.
        new Handler().postDelayed(() -> activity.rewardedAd.loadAd(), delayMillis);
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        activity.rewardedAd.loadAd();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        activity.rewardedAd.loadAd();
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
    }
}
