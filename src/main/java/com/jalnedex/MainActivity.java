/*
 * Ties the AdManager singleton to this activity's lifecycle: onCreate finishes the splash and has
 * AdManager build its banner and interstitial on this activity, and onDestroy releases them before
 * the base class tears down.
 */
package com.jalnedex;

import android.app.Activity;
import android.os.Bundle;

/**
 * Game screen. Closes the splash and creates the ads that AdManager's static requests use.
 */
public class MainActivity extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginActivity.finishActivity();
        AdManager.getInstance().initBannerAndInterstitial(this);
    }

    protected void onDestroy() {
        AdManager.getInstance().onDestroy();
        super.onDestroy();
    }
}
