// Stand-in for Google Mobile Ads' initialisation status; the app reads none of its members.
package com.google.android.gms.ads.initialization;

/**
 * No getAdapterStatusMap(), unlike the SDK.
 */
public interface InitializationStatus {
}
