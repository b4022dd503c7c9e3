// Stand-in for AdMob's AdListener: told when the stand-in's full-screen ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
