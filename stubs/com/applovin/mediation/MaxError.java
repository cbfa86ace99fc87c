// Stand-in for the AppLovin MAX type MaxError; the app reads none of its members.
package com.applovin.mediation;

/**
 * Declares none of the SDK's getters, such as getCode() and getMessage().
 */
public interface MaxError {
}
