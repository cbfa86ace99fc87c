/*
 * Runnable that drives the preview screen's rewarded ad: action 0 starts a load, and any other
 * value shows the ad.
 */
package app.ui;

import com.aldelia.okgoogleassistantcommand.PreviewActivity;

public final class AdRunnable implements Runnable {
    // 0 loads the ad, else shows it once it is ready
    public final int action;
    public final PreviewActivity activity;

    public AdRunnable(PreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.rewardedAd.loadAd();
                break;
            // When the ad is not ready yet, the run does nothing; it neither waits nor retries.
            default:
                if (activity.rewardedAd.isReady()) {
                    activity.rewardedAd.showAd();
                    break;
                }
        }
    }
}
