package com.branotor.pig020.activity;

import android.os.Handler;

import com.branotor.pig020.R;

/**
 * The start screen: shows for two seconds, then SplashHandler opens the login.
 */
public class SplashActivity extends BABaseActivity {

	private final Handler handler = new SplashHandler(this);

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	protected final void initViews() {
	}

	@Override
	protected final void initData() {
		// SplashHandler gets message 1 two seconds after initData. AppStart idles the looper for
		// exactly that long before it looks for the next screen.
		handler.sendEmptyMessageDelayed(1, 2000);
	}

	@Override
	protected final void initListeners() {
	}
}
