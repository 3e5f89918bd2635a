/*
 * Acts as the splash screen shown at launch. It requests a splash ad into its container, starts
 * the analytics SDK and runs the platform login on a background thread. Whether the ad is
 * dismissed or fails to load, next() opens MainActivity and finishes this activity, so both
 * listener paths end in the same hand-off. A static reference lets other code close the screen
 * through finishActivity.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class LoginActivity extends Activity implements SplashADListener {
	/**
	 * Set at the end of onCreate and cleared only by finishActivity.
	 */
	private static Activity login = null;
	private static String TAG = "LoginActivity";
	private SplashAD splashAD;
	
	private ViewGroup container;
	private ImageView splashHolder;
	private TextView text;
	
	/**
	 * Finishes at most once, because later calls see null and do nothing.
	 */
	public static void finishActivity(){
		if(login != null){
			login.finish();
			login = null;
		}
	}
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        container = this.findViewById(R.id.splash_container);
        splashHolder = this.findViewById(R.id.splashBg);
        text = this.findViewById(R.id.text_desc);
        text.setText(Common.SPLASH_AD_DESC);
        // The SplashAD reports back through this activity's SplashADListener methods, which drive
        // the move to MainActivity.
        fetchSplashAD(this, container, Common.PLATFORM_AD_ID, Common.SPLASH_ID, this);
        
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Login runs on its own thread so it does not hold up onCreate; any exception is logged
        // and the splash flow continues regardless.
        new Thread() {
            public void run() {
              try {
              	PlatformLoginUtil.getInstance().login();
              } catch(java.lang.Exception ex) {
                  Log.e(TAG, ex.toString());
              }
            }
        }.start();
        login = this;
    }

    //开屏初始化.
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String appId,
            String posId, SplashADListener adListener) {
    	splashAD = new SplashAD(activity, adContainer, appId, posId, adListener);
    }
    
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
    protected void onStart() { super.onStart(); }
    public void onPause() {
        super.onPause();
        // Paired with onResume so the analytics SDK can track this screen's sessions.
        MobclickAgent.onPause(this);
    }
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back and home key presses keeps the user from leaving the splash before it
        // hands off.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	@Override
	public void onADDismissed() {
		Log.i(TAG, "SplashADDismissed");
		next();
	}
	
	/**
	 * Starting MainActivity before finish() ensures the task is never left without an activity
	 * during the switch.
	 */
	private void next() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

	@Override
	public void onNoAD(AdError error) {
		Log.i(TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
	              error.getErrorMsg()));
		// A failed ad load goes straight to the main screen instead of waiting.
		next();
	}

	@Override
	public void onADPresent() {
		Log.i(TAG, "SplashADPresent");
		// Hides the placeholder image once the ad is presented.
		splashHolder.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onADClicked() {
		Log.i(TAG, "SplashADClicked");
	}
	
	@Override
	public void onADTick(long millisUntilFinished) {
		Log.i(TAG, "SplashADTick " + millisUntilFinished + "ms");
	}

	@Override
	public void onADExposure() {
		Log.i(TAG, "SplashADExposure");
	}
}
