// Stand-in for the AppLovin SDK's initialisation callback class (t_2 in the app's code); it does
// nothing when the SDK reports.
package com.applovin.exoplayer2.m;

import com.applovin.sdk.AppLovinSdk;

public final class t_2 implements AppLovinSdk.SdkInitializationListener {
    public final int id;

    public t_2(int id) {
        this.id = id;
    }

    @Override
    public void onSdkInitialized() {
    }
}
