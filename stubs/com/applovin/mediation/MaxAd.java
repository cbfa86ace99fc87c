// Stand-in for the AppLovin MAX type MaxAd; the app reads none of its members.
package com.applovin.mediation;

/**
 * Declares none of the SDK's getters, such as getAdUnitId().
 */
public interface MaxAd {
}
