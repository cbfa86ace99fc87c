/*
 * Fills the preview screen from the "Title", "FEATURETIP" and "COMMANDLIST" extras and starts the
 * rewarded-ad work. The command list feeds a PreviewAdapter that makes one row per feature. The ad
 * object gets its listener before two AdRunnables are posted to the main looper, so the listener
 * is in place when they run after onCreate returns.
 */
package com.aldelia.okgoogleassistantcommand;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;

import app.ui.AdRunnable;
import app.ui.PreviewAdapter;
import app.ui.RewardedAdListener;

/**
 * One command group: its title, its feature tips, and a row for each feature with its commands.
 * A rewarded ad is loaded on open and shown once it is ready.
 */
public class PreviewActivity extends AppCompatActivity {
    public static final String AD_UNIT_ID = "preview_rewarded";
    public MaxRewardedAd rewardedAd;
    // load failures in a row, for the retry delay
    public int retryAttempt;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.previewTitle)).setText(extras.getString("Title"));
        ((TextView) findViewById(R.id.featureTips)).setText(TextUtils.join("\n", extras.getStringArrayList("FEATURETIP")));
        ListView features = findViewById(R.id.featureList);
        features.setAdapter(new PreviewAdapter(this, extras.getStringArrayList("COMMANDLIST")));

        rewardedAd = MaxRewardedAd.getInstance(AD_UNIT_ID, this);
        rewardedAd.setListener(new RewardedAdListener(this));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new AdRunnable(this, 0));
        handler.post(new AdRunnable(this, 1));
    }

    /**
     * Drops the command lists of the shown rows, so that their speech engines are shut down.
     */
    @Override
    protected void onDestroy() {
        ListView features = findViewById(R.id.featureList);
        // Only rows currently attached to the list are visited. Rows whose views were reused
        // earlier already had their engines shut down when they were rebound, as the tests show.
        for (int i = 0; i < features.getChildCount(); i++) {
            ((RecyclerView) features.getChildAt(i).findViewById(R.id.commandView)).setAdapter(null);
        }
        super.onDestroy();
    }
}
