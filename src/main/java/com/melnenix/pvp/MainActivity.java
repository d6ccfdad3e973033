/*
 * Hosts the game view in a FrameLayout with an ad banner stacked above it. The game loop follows
 * the activity lifecycle: it stops in onPause and restarts in onResume, and each resume also
 * requests a fresh banner ad.
 */
package com.melnenix.pvp;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
    FrameLayout fl;
    AdView adView;

    public Game g;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        adView.setLayoutParams(adParams);

        fl = new FrameLayout(this);
        g = new Game(this);
        // The game view is added first, so the AdView added after it is drawn on top.
        fl.addView(g);
        fl.addView(adView);
        setContentView(fl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        g.stop();
    }

    private void showBanner(){
        adView.setVisibility(View.VISIBLE);
        AdRequest ar = new AdRequest.Builder().build();
        adView.loadAd(ar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        g.go();
        // Runs after g.go, so a new ad request is built every time the activity resumes.
        showBanner();
    }
}
