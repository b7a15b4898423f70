/*
 * Hosts the libGDX game inside an Android activity and carries out the platform requests the game
 * makes through Raceinterface. onCreate builds one RelativeLayout with the game view underneath
 * and an AdMob banner pinned to the bottom edge. It also keeps a single AdRequest that both the
 * banner and later interstitial loads reuse. The game then calls back to show or hide the banner,
 * show or fetch an interstitial, share a link, open the store page or switch to the MoreApps
 * screen; the view changes are posted to the UI thread.
 */
package com.cr.speed.game;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AndroidLauncher extends AndroidApplication implements Raceinterface {
    AdView mAdView;
    InterstitialAd adMobInterstitial;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        RelativeLayout layout = new RelativeLayout(this);
        // Passing this activity to CarRace registers it as the game's event listener, which is how
        // game code reaches the callbacks below.
        View gameView = initializeForView(new CarRace(this), config);
        layout.addView(gameView);
        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = builder.build();
        mAdView = createAdView();
        mAdView.loadAd(adRequest);
        // Added after the game view, so the banner draws on top of it at the bottom.
        layout.addView(mAdView, getAdParams());
        setContentView(layout);

        // The interstitial is only configured here, not loaded; interstitialad requests the first
        // load.
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.adMob_interstitial));
        MyCustomGCM.myGCM(this, "CarRace", "Car Racing (as)");

    }

    private AdView createAdView() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getAdMobUnitId());
        return adView;
    }

    private String getAdMobUnitId() {
        return (getString(R.string.ad_banner));
    }


    private RelativeLayout.LayoutParams getAdParams() {
        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return adParams;
    }

    /**
     * Sent as plain text by Appshare.
     */
    String link = "https://play.google.com/store/apps/details?id=com.hcr.carspeed.game";

    @Override
    public void Appshare() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,link);
        sendIntent.setType("text/plain");
        // Sent without a chooser; if no app handles ACTION_SEND, startActivity throws
        // ActivityNotFoundException.
        startActivity(sendIntent);
    }

    @Override
    public void bannerad() {
        // Android views may only be changed on the UI thread, so the visibility change is posted
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hidebannerad() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // GONE, unlike INVISIBLE, also frees the banner's space in the layout.
                mAdView.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void interstitialad() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (adMobInterstitial != null) {
                    // A load started by an earlier call must finish before show works, so the
                    // first call usually only fetches the ad and a later call displays it.
                    if (adMobInterstitial.isLoaded()) {
                        adMobInterstitial.show();

                    } else if (!adMobInterstitial.isLoaded()) {
                        // Only request a new interstitial when a network connection is available
                        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        // getActiveNetworkInfo returns null when no network is active, and then no
                        // request is made.
                        if (activeNetwork != null) {
                            adMobInterstitial.loadAd(adRequest);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void directlink() {
        Uri uri=Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent myApp=new Intent(Intent.ACTION_VIEW,uri);
        // Opens the store in its own task, and it leaves no history entry in this app's back
        // stack.
        myApp.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |Intent.FLAG_ACTIVITY_NEW_DOCUMENT |Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(myApp);
        }catch (ActivityNotFoundException e){
            // Fallback when no app handles the market: scheme; the web address opens in a browser
            // instead.
            startActivity(new Intent( Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }

    @Override
    public void loginGPGS() {
    }

    /**
     * The score is accepted and ignored.
     */
    @Override
    public void submitscore(int score) {
    }

    @Override
    public void getLeaderboard() {
    }

    @Override
    public void moreapp() {
        Intent intent = new Intent(AndroidLauncher.this, MoreApps.class);
        startActivity(intent);
        // Ends the game activity, so Back from MoreApps does not return to it.
        finish();
    }
}
