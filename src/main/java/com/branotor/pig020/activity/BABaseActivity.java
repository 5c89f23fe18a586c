/*
 * Base activity that fixes the setup order for every subclass. onCreate removes the title bar,
 * sets the layout only when getLayoutId is nonzero, then calls initViews, initListeners and
 * initData in that order. It also drops a second startActivity call made within 500 ms of the last
 * one, and keeps one lazily created loading dialog.
 */
package com.branotor.pig020.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.branotor.pig020.fragment.base.BaseFragmentActivity;
import com.branotor.pig020.utils.LoadingDialog;

/**
 * 公共方法处理类
 */

public abstract class BABaseActivity extends BaseFragmentActivity {
	public Activity activity;
	private LoadingDialog loadingDialog;
	
	protected abstract int getLayoutId();
	protected abstract void initViews();
	protected abstract void initData();
	protected abstract void initListeners();
	
	@Override 
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// The window feature must be requested before setContentView, or the framework rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (getLayoutId() != 0) {
			setContentView(getLayoutId());
		}
		activity = this;
		// Views must exist before listeners attach to them, and data loads last, once both are
		// ready.
		initViews();
		initListeners();
		initData();
	}
	
	public void onEvent(Object event) { 
	    
	} 
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	private long lastClickTime;  
	@Override
	public void startActivity(Intent intent) { 
	    long time = System.currentTimeMillis();   
	    long timeD = time - lastClickTime;   
	    // Example: a call 300 ms after the last accepted one is dropped; one at 600 ms goes
	    // through and resets lastClickTime.
	    if ( 0 < timeD && timeD < 500 ) {   
	        return;   
	    }   
	    lastClickTime = time;   
	    super.startActivity(intent);
	}


	public final void showLoading() {
		// The dialog is built once and reused; touching outside does not close it, but back does.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setCancelable(true);
		}
		loadingDialog.show();
	}
	
	public final void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) { 
			loadingDialog.dismiss();
		}
	}
}
