// Stand-in for the Google Mobile Ads SDK's banner AdView: the ad service is not rebuilt, so the
// banner is an empty view that takes its size, unit id and requests and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
