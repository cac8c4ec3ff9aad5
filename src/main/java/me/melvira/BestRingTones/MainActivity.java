/*
 * Runs the home screen: six category tiles that open the ringtone list, an options menu for the
 * information screens, and a banner and an interstitial ad. A tile tap shows the interstitial only
 * when one is loaded and the shared Globals flag is clear; the tapped view is then kept in
 * menu_view and navigation waits until the ad closes. In every other case the tap navigates at
 * once.
 */
package me.melvira.BestRingTones;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends Activity {

    private InterstitialAd mInterstitialAd;
    public String fonts = "Koodak.ttf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The font comes from assets/font/Koodak.ttf and is used for the custom action-bar title.
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/" + fonts);
        // With only the custom flag set, the inflated layout takes the place of the stock title.
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        View view = getLayoutInflater().inflate(R.layout.custom_actionbar, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        getActionBar().setCustomView(view);
        TextView title = view.findViewById(R.id.textView);
        title.setTypeface(tf);

        getResources().obtainTypedArray(R.array.sections_icons);


        // All six tiles share one listener; goToNextActivity tells them apart by view id.
        findViewById(R.id.cat1).setOnClickListener(fireMenu);
        findViewById(R.id.cat2).setOnClickListener(fireMenu);
        findViewById(R.id.cat3).setOnClickListener(fireMenu);
        findViewById(R.id.cat4).setOnClickListener(fireMenu);
        findViewById(R.id.cat5).setOnClickListener(fireMenu);
        findViewById(R.id.cat6).setOnClickListener(fireMenu);

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Until this request finishes, isLoaded is false, and taps made in that time skip the ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next interstitial first, then does the navigation the tap put off,
                // using the view saved when the ad was shown.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                goToNextActivity(menu_view);

            }
        });
    }

    // Item ids double as InfoActivity's menu_no; item 1 opens the other-apps list instead.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, R.string.other_app);
        menu.add(0, 3, 0, R.string.about_app);
        menu.add(0, 4, 0, R.string.sources_app);
        menu.add(0, 5, 0, R.string.contact_app);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item 1 opens OtherApps, and items 3 to 5 open InfoActivity, whose switch reads the same
        // id from "menu_no"; for example, item 4 shows the sources page.
        Class<?> screen = item.getItemId() == 1 ? OtherApps.class : InfoActivity.class;
        startActivity(new Intent(this, screen).putExtra("menu_no", item.getItemId()));
        return true;
    }

    View.OnClickListener fireMenu = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (mInterstitialAd.isLoaded()) {
                // The flag is static in Globals, so it is shared across activities; after one ad,
                // taps go straight through until the Globals timer clears it.
                if (!Globals.IsFullAdsShow) {
                    mInterstitialAd.show();
                    Globals.setIsFullAdsShow(true);
                    // Kept for onAdClosed, which is the only path that navigates after an ad.
                    menu_view = v;

                } else {
                    goToNextActivity(v);
                }
            } else {
                goToNextActivity(v);
            }
        }
    };
    /**
     * The tile that triggered the interstitial; it is written only in fireMenu, just before the ad
     * is shown.
     */
    View menu_view;

    /**
     * Maps the tile id to a category key sent to RingList as "cat_neme"; for example, cat4 sends
     * "sad". Any other view id starts nothing.
     */
    public void goToNextActivity(View v) {
        if (v.getId() == R.id.cat1) {
            Intent i = new Intent(getApplication(), RingList.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("cat_neme", "heartfelt");
            startActivity(i);
        } else if (v.getId() == R.id.cat2) {
            Intent i = new Intent(getApplication(), RingList.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("cat_neme", "shad");
            startActivity(i);
        } else if (v.getId() == R.id.cat3) {
            Intent i = new Intent(getApplication(), RingList.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("cat_neme", "classic");
            startActivity(i);
        } else if (v.getId() == R.id.cat4) {
            Intent i = new Intent(getApplication(), RingList.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("cat_neme", "sad");
            startActivity(i);
        } else if (v.getId() == R.id.cat5) {
            Intent i = new Intent(getApplication(), RingList.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("cat_neme", "fabric");
            startActivity(i);
        } else if (v.getId() == R.id.cat6) {
            Intent i = new Intent(getApplication(), RingList.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("cat_neme", "irani");
            startActivity(i);
        }
    }
}
