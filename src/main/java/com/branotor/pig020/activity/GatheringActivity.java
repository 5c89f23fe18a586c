/*
 * Amount-entry screen for taking a payment: the user types a price on an on-screen keypad, then
 * either scans a code or submits the price for a QR-code payment. The TYPE extra, default 1,
 * chooses the title and which URL and callback each request uses. Every request builds the same
 * kind of JSON body from AppConfig values and the trimmed price, and sends it encrypted as "pdvs"
 * with its signature as "sign". The scan path starts CaptureActivity and sends the request from
 * onActivityResult with the returned code. The keypad panel slides out in onPause and back in
 * during onResume.
 */
package com.branotor.pig020.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.branotor.pig020.R;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.common.ApiUrls;
import com.branotor.pig020.utils.common.AppConfig;
import com.branotor.pig020.utils.common.DeviceUtil;
import com.branotor.pig020.utils.http.HttpClientProvider;
import com.branotor.pig020.utils.http.RequestSigner;
import com.branotor.pig020.zbar.CaptureActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GatheringActivity extends
 BABaseActivity implements OnClickListener
{
	private LinearLayout backLayout;
	private TextView titleText;
	EditText priceInput;
	private Button scanButton;
	private LinearLayout submitLayout;
	LinearLayout keyboardLayout;
	private ImageView clearKey;
	private ImageView backspaceKey;
	Animation showAnim;
	Animation hideAnim;
	/**
	 * Button labels come from the array index, not the id: indexes 0 to 9 show "0" to "9", index
	 * 10 (key_0) gets the dot string and index 11 (key_dot) the delete string.
	 */
	private int[] keypadIds = new int[] { R.id.key_1, R.id.key_2, R.id.key_3,
			R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8,
			R.id.key_9, R.id.key_10, R.id.key_0, R.id.key_dot };
	private Button[] keypadButtons;
	/**
	 * Replaced in initData by the TYPE extra; any value other than 1 takes the alternate URLs and
	 * callbacks.
	 */
	private int type = 1;
	
	protected final int getLayoutId()
	{
		return R.layout.activity_gathering;
	}
	
	protected final void initViews()
	{
		backLayout = (LinearLayout)findViewById(R.id.back_layout);
		titleText = (TextView)findViewById(R.id.title_text);
		priceInput = (EditText)findViewById(R.id.price_input);
		
		scanButton = (Button)findViewById(R.id.scan_button);
		submitLayout = (LinearLayout)findViewById(R.id.submit_layout);
		
		// Only sized here; initData fills each slot with its button.
		keypadButtons = new Button[keypadIds.length];
		keyboardLayout = (LinearLayout)findViewById(R.id.keyboard_layout);
		clearKey = (ImageView)findViewById(R.id.clear_key);
		backspaceKey = (ImageView)findViewById(R.id.backspace_key);
	}
	
	protected final void initData()
	{
		// Read before the title is set, since the title depends on it.
		type = getIntent().getIntExtra("TYPE", 1);
		
		this.backLayout.setVisibility(View.VISIBLE);
		if (type == 1)
			this.titleText.setText(getResources().getString(R.string.gathering_title));
		else
			this.titleText.setText(getResources().getString(R.string.gathering_title2));
		
		for (int i = 0; i < keypadButtons.length; i++) 
		{
			keypadButtons[i] = ((Button)findViewById(keypadIds[i]));
			// Label chosen by index, as described at keypadIds.
			if (i == 10)
				keypadButtons[i].setText(getResources().getString(R.string.keypad_dot));
			else if (i == 11)
				keypadButtons[i].setText(getResources().getString(R.string.keypad_delete));
			else
				keypadButtons[i].setText(new StringBuilder(String.valueOf(i)).toString());
			
			// Only a button that was found gets the keypad listener.
			if (keypadButtons[i] != null)
				keypadButtons[i].setOnClickListener(keypadListener);
		}
		
		// Both animations are loaded here for later use by onPause and onResume.
		showAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_translate_in);
		hideAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.layout_translate_out);
	}
	
	protected final void initListeners()
	{
		this.backLayout.setOnClickListener(this);
		this.scanButton.setOnClickListener(this);
		this.submitLayout.setOnClickListener(this);
		
		this.clearKey.setOnClickListener(iconClickListener);
		this.backspaceKey.setOnClickListener(iconClickListener);
		// A long press on backspace has its own listener, separate from the short-click listener
		// it shares with the clear key.
		this.backspaceKey.setOnLongClickListener(new GatheringClearLongClickListener(this));
		
		// Touches on the price field go to a dedicated listener rather than the default handling.
		this.priceInput.setOnTouchListener(new GatheringTouchListener(this));
	}
	
	/**
	 * requestCode and resultCode are not checked: any result that carries an Intent is treated as
	 * a scan result.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
        {
            // The scanned code comes back in the "Code" extra and is sent as "authcode".
            String code = data.getStringExtra("Code");
            // Both branches send the same body; they differ only in URL (sweepPayUrl or
            // sweepPayAltUrl) and callback class.
            if (type == 1)
            {
            	JSONObject postJson = new JSONObject();
    			// A JSONException is only printed, so the request still goes out with whatever
    			// fields were put before the failure.
    			try {
    				postJson.put("mid", AppConfig.merchantId);
    				postJson.put("eid", AppConfig.employeeId);
    				postJson.put("storeid", AppConfig.storeId);
    				postJson.put("mprice", priceInput.getText().toString().trim());
    				postJson.put("authcode", code);
    				postJson.put("lgcode", AppConfig.lgcode);
    			} catch (JSONException e1) {
    				e1.printStackTrace();
    			}
    			
    	  		RequestParams params = new RequestParams();
    			// The same JSON string is both encrypted and signed, so the two parameters
    			// describe identical content.
    			params.addBodyParameter("pdvs", RequestSigner.encrypt(postJson.toString()));
    	  		params.addBodyParameter("sign", RequestSigner.sign(postJson.toString()));
    			HttpClientProvider.getHttpUtils().send(
    					HttpRequest.HttpMethod.POST,
    					ApiUrls.sweepPayUrl,
    					params, new GatheringSweepCallback(this));
            }
            else
            {
            	JSONObject postJson = new JSONObject();
    			try {
    				postJson.put("mid", AppConfig.merchantId);
    				postJson.put("eid", AppConfig.employeeId);
    				postJson.put("storeid", AppConfig.storeId);
    				postJson.put("mprice", priceInput.getText().toString().trim());
    				postJson.put("authcode", code);
    				postJson.put("lgcode", AppConfig.lgcode);
    			} catch (JSONException e1) {
    				e1.printStackTrace();
    			}
    			// Same parameter layout as the type 1 branch.
    			RequestParams params = new RequestParams();
    			params.addBodyParameter("pdvs", RequestSigner.encrypt(postJson.toString()));
    	  		params.addBodyParameter("sign", RequestSigner.sign(postJson.toString()));
    			HttpClientProvider.getHttpUtils().send(
    					HttpRequest.HttpMethod.POST,
    					ApiUrls.sweepPayAltUrl,
    					params, new GatheringSweepSuccessCallback(this));
            }
        }
	}
	
	/**
	 * finish() runs after the default back handling, and the back layout is routed here too.
	 */
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}

	public void onClick(View v)
	{
		if (v.getId() == R.id.back_layout){
			this.onBackPressed();
		} else if (v.getId() == R.id.scan_button){
			// An empty or whitespace-only price shakes the field and shows a toast instead of
			// opening the scanner.
			if (this.priceInput.getText().toString().trim().length() == 0) {
				DeviceUtil.shakeView(priceInput).start();
				ToastUtils.show(activity, getResources().getString(R.string.gathering_price_null));
			}
			else {
				Intent intent = new Intent(this, CaptureActivity.class);
				// Request code 0; onActivityResult does not read it.
				startActivityForResult(intent, 0);
			}
		} else if (v.getId() == R.id.submit_layout) {
			// Same empty-price guard as the scan button, but it returns before any request is
			// built.
			if (priceInput.getText().toString().trim().length() == 0) {
				DeviceUtil.shakeView(priceInput).start();
				ToastUtils.show(activity, getResources().getString(R.string.gathering_price_null));
				return;
			}
			
			if (type == 1)
			{
				JSONObject postJson = new JSONObject();
    			try {
    				postJson.put("mid", AppConfig.merchantId);
    				postJson.put("eid", AppConfig.employeeId);
    				postJson.put("storeid", AppConfig.storeId);
    				postJson.put("mprice", priceInput.getText().toString().trim());
    				// The tag joins the merchant id and the device id with an underscore, e.g.
    				// merchant 123 gives "123_" followed by the device id.
    				postJson.put("tag", String.valueOf(AppConfig.merchantId) + "_" + DeviceUtil.getDeviceId(activity));
    				postJson.put("lgcode", AppConfig.lgcode);
    			} catch (JSONException e1) {
    				e1.printStackTrace();
    			}
    			RequestParams params = new RequestParams();
    			params.addBodyParameter("pdvs",RequestSigner.encrypt(postJson.toString()));
    	  		params.addBodyParameter("sign", RequestSigner.sign(postJson.toString()));
    			HttpClientProvider.getHttpUtils().send(
    					HttpRequest.HttpMethod.POST,
    					ApiUrls.qrCodePayUrl,
    					params, new GatheringQRCodeCallback(this));
			}
			else
			{
				// Same body as the type 1 branch, sent to qrCodePayAltUrl with a different
				// callback.
				JSONObject postJson = new JSONObject();
    			try {
    				postJson.put("mid", AppConfig.merchantId);
    				postJson.put("eid", AppConfig.employeeId);
    				postJson.put("storeid", AppConfig.storeId);
    				postJson.put("mprice", priceInput.getText().toString().trim());
    				postJson.put("tag", String.valueOf(AppConfig.merchantId) + "_" + DeviceUtil.getDeviceId(activity));
    				postJson.put("lgcode", AppConfig.lgcode);
    			} catch (JSONException e1) {
    				e1.printStackTrace();
    			}
    			RequestParams params = new RequestParams();
    			params.addBodyParameter("pdvs", RequestSigner.encrypt(postJson.toString()));
    	  		params.addBodyParameter("sign", RequestSigner.sign(postJson.toString()));
    			HttpClientProvider.getHttpUtils().send(
    					HttpRequest.HttpMethod.POST,
    					ApiUrls.qrCodePayAltUrl,
    					params, new GatheringQRCodeRetryCallback(this));
			}
		}
		
	}
	
	/* ------------------ 键盘代码 ------------------ */
	
	protected View.OnClickListener keypadListener = new KeypadClickListener(this);
	/**
	 * Both listener fields are created during construction, before onCreate, so they already exist
	 * when initData and initListeners attach them; iconClickListener serves both the clear and
	 * backspace icons.
	 */
	protected View.OnClickListener iconClickListener = new GatheringKeypadClickListener(this);
	
	protected void onPause()
	{
		super.onPause();
		// The panel is hidden only if it is showing, so a pause while it is already gone starts no
		// animation.
		if (keyboardLayout.getVisibility() == View.VISIBLE)
		{
			keyboardLayout.startAnimation(hideAnim);
			keyboardLayout.setVisibility(View.GONE);
		}
	}
	
	protected void onResume()
	{
		super.onResume();
		// onResume also runs right after onCreate, so the panel animates in there only if the
		// layout starts it as GONE.
		if (keyboardLayout.getVisibility() == View.GONE)
		{
			keyboardLayout.startAnimation(showAnim);
			keyboardLayout.setVisibility(View.VISIBLE);
		}
	}

}
