/*
 * Shows a full-screen splash. The window drops its title and goes full screen before the layout is
 * set. The analytics and ad SDKs are then started, and the startup image plays a zoom-out
 * animation whose listener receives this activity and a PreferenceStore.
 */
package com.aldelia.okgoogleassistantcommand;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import storage.PreferenceStore;

import app.ui.AdsInitListener;
import app.ui.SplashAnimationListener;

public class StartupActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which is why the window is
        // set up first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PreferenceStore helper = new PreferenceStore(this);
        // The action bar is hidden only when the theme provides one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_startup);
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics.getInstance(this);
        // The mediation provider is set before initializeSdk, and the completion callback does
        // nothing.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, () -> { });
        MobileAds.initialize(this, new AdsInitListener());
        AudienceNetworkAds.initialize(this);
        ImageView imageView = findViewById(R.id.startupImage);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        imageView.startAnimation(animation);
        // The listener gets the PreferenceStore created at the start of onCreate.
        animation.setAnimationListener(new SplashAnimationListener(this, helper));
    }
}
