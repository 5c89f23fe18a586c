/*
 * Signs a merchant or an employee into the app. initData clears the shared AppConfig session
 * fields, then restores the saved user name, password and login type from preferences. Tapping an
 * icon or a label switches AppConfig.loginType (1 merchant, 2 employee). The login button checks
 * both fields and posts the encrypted, signed credentials, and LoginRequestCallBack handles the
 * reply. A watcher on the user name field calls onUserNameChanged.
 */
package com.branotor.pig020.activity;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.branotor.pig020.R;
import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.PrefsHelper;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.common.ApiUrls;
import com.branotor.pig020.utils.common.AppConfig;
import com.branotor.pig020.utils.common.DeviceUtil;
import com.branotor.pig020.utils.http.HttpClientProvider;
import com.branotor.pig020.utils.http.RequestSigner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统登录
 */
public class LoginActivity extends BABaseActivity implements OnClickListener {
	
	private TextView titleText;
	private ImageView merchantIcon,employeeIcon;
	private TextView merchantLabel,employeeLabel;
	private Button loginButton;
	EditText usernameEdit;
	EditText passwordEdit;
	/**
	 * Once true, switching the login type no longer clears the password field; either the first
	 * type switch or onUserNameChanged sets it.
	 */
	boolean passwordCleared = false;
	
	Handler handler = new LoginAliasHandler(this);
	TagAliasCallback aliasCallback = new LoginTagAliasCallback(this);
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	protected final void initViews() {
		titleText = (TextView) findViewById(R.id.tv_title);
		merchantIcon = (ImageView) findViewById(R.id.img_merchant_icon);
		employeeIcon = (ImageView) findViewById(R.id.img_employee_icon);
		merchantLabel = (TextView) findViewById(R.id.tv_merchant_label);
		employeeLabel = (TextView) findViewById(R.id.tv_employee_label);
		loginButton = (Button) findViewById(R.id.btn_login);
		usernameEdit = (EditText) findViewById(R.id.et_username);
		passwordEdit = (EditText) findViewById(R.id.et_password);
	}

	@Override
	protected final void initData() {
		//清空应用配置参数
		AppConfig.loginType = 1;//默认商户登录
		// The employee and store ids reset to the string 0, not to empty, while the other text
		// fields become empty.
		AppConfig.merchantId = "";
		AppConfig.employeeId = "0";
		AppConfig.storeId = "0";
		AppConfig.merchantName = "";
		AppConfig.storeName = "";
		AppConfig.employeeName = "";
		AppConfig.merchantPhone = "";
		AppConfig.merchantAddress = "";
		AppConfig.merchantLogo = "";
		AppConfig.lgcode = "";
		
		titleText.setText(getResources().getString(R.string.string_title_login));
		// Empty strings are used when nothing was saved; the saved flag picks which icon starts
		// selected, and a false flag selects the employee type.
		usernameEdit.setText(PrefsHelper.getString("USER_NAME", ""));
		passwordEdit.setText(PrefsHelper.getString("PASS_WORD", ""));
		if (PrefsHelper.getBoolean("IS_MERCHANTS_LOGIN")) {
			AppConfig.loginType = 1;
			merchantIcon.setImageResource(R.drawable.ic_login_type_selected);
			employeeIcon.setImageResource(R.drawable.ic_login_type_unselect);
		} else {
			AppConfig.loginType = 2;
			merchantIcon.setImageResource(R.drawable.ic_login_type_unselect);
			employeeIcon.setImageResource(R.drawable.ic_login_type_selected);
		}
	}

	@Override
	protected final void initListeners() {
		merchantIcon.setOnClickListener(this);
		employeeIcon.setOnClickListener(this);
		merchantLabel.setOnClickListener(this);
		employeeLabel.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		usernameEdit.addTextChangedListener(new LoginUserNameWatcher(this));
	}

	
	/**
	 * The user name no longer matches the saved one, so the saved password is dropped, once.
	 */
	final void onUserNameChanged() {
		// Only sets the flag; the password field itself is left as it is.
		passwordCleared = true;
	}

	@Override
	public void onBackPressed() {
		// Back asks for confirmation, and only confirming finishes the activity.
		final MessageDialog messageDialog = new MessageDialog(activity);
		messageDialog.setTitleText(getResources().getString(R.string.string_message_title));
		messageDialog.setMessageText(getResources().getString(R.string.string_exit_message));
		messageDialog.setDialogListener(new DialogListener() {
			
			@Override
			public void onConfirm() {
				messageDialog.dismiss();
				LoginActivity.this.finish();
			}
			
			@Override
			public void onCancel() {
				messageDialog.dismiss();
			}
		});
		messageDialog.show();
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_merchant_label || v.getId() == R.id.img_merchant_icon) {
			// Tapping the type already selected does nothing, so the password is not cleared.
			if (AppConfig.loginType == 1) {
				return;
			}
			// The first switch of type clears the restored password; later switches keep whatever
			// the user typed.
			if (!passwordCleared) {
				passwordCleared = true;
				passwordEdit.setText("");
			}
			AppConfig.loginType = 1;
			merchantIcon.setImageResource(R.drawable.ic_login_type_selected);
			employeeIcon.setImageResource(R.drawable.ic_login_type_unselect);
		} else if (v.getId() == R.id.tv_employee_label || v.getId() == R.id.img_employee_icon) {
			if (AppConfig.loginType == 2) {
				return;
			}
			if (!passwordCleared) {
				passwordCleared = true;
				passwordEdit.setText("");
			}
			AppConfig.loginType = 2;
			merchantIcon.setImageResource(R.drawable.ic_login_type_unselect);
			employeeIcon.setImageResource(R.drawable.ic_login_type_selected);
		} else if (v.getId() == R.id.btn_login) {
			// Empty fields are shaken and reported one at a time, user name first, and no request
			// is sent until both have text.
			if (usernameEdit.getText().toString().length() == 0) {
				DeviceUtil.shakeView(usernameEdit).start();
				ToastUtils.show(activity, getResources().getString(R.string.string_error_username));
			} else if (passwordEdit.getText().toString().length() == 0) {
				DeviceUtil.shakeView(passwordEdit).start();
				ToastUtils.show(activity, getResources().getString(R.string.string_error_password));
			} else {
				//初始化配置参数，并生成请求报文
				JSONObject childObject = new JSONObject();
				try {
					childObject.put("username", usernameEdit.getText().toString());
					childObject.put("password", passwordEdit.getText().toString());
					// The type field follows AppConfig.loginType: 1 sends merchant, and any other
					// value sends employee.
					if (AppConfig.loginType == 1) {
						childObject.put("type", "merchant");
					} else {
						childObject.put("type", "employee");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				RequestParams params = new RequestParams();
				// The same JSON text is encrypted into pdvs and signed into sign.
				params.addBodyParameter("pdvs", RequestSigner.encrypt(childObject.toString()));
				params.addBodyParameter("sign", RequestSigner.sign(childObject.toString()));
				HttpClientProvider.getHttpUtils().send(HttpMethod.POST, ApiUrls.loginUrl, params, 
						new LoginRequestCallBack(this));
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		//JPush统计分析 - 记录页面暂停
		JPushInterface.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//JPush统计分析 - 记录页面恢复
		JPushInterface.onResume(this);
	}
	
}
