// Stand-in for the AppLovin MAX type MaxReward; the app reads none of its members.
package com.applovin.mediation;

/**
 * No getLabel() or getAmount(), unlike the SDK.
 */
public interface MaxReward {
}
