// Stand-in for Google Mobile Ads' AdListener: the ad stand-ins call onAdLoaded once their load is done.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
