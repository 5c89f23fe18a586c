/*
 * Hosts four tab pages (home, gathering, refund, verification) in one content frame under a tab
 * bar. The index in fragments equals the tab number, and AppConfig.currentTab holds the tab on
 * screen. selectTab passes that value to switchFragment as the old tab before updating it, then
 * restyles the title, icons and labels. The verification tab opens CaptureActivity instead, and
 * scan results that arrive in onActivityResult go to the gathering or refund fragment by request
 * code. A set AppConfig.finishMainPage flag ends this screen on its next resume.
 */
package com.branotor.pig020.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branotor.pig020.R;
import com.branotor.pig020.fragment.GatheringFragment;
import com.branotor.pig020.fragment.HomePageFragment;
import com.branotor.pig020.fragment.RefundFragment;
import com.branotor.pig020.fragment.VerificationFragment;
import com.branotor.pig020.fragment.base.BackHandledInterface;
import com.branotor.pig020.fragment.base.BaseFragment;
import com.branotor.pig020.fragment.base.FragmentListener;
import com.branotor.pig020.utils.DialogListener;
import com.branotor.pig020.utils.MessageDialog;
import com.branotor.pig020.utils.common.AppConfig;
import com.branotor.pig020.zbar.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BABaseActivity implements OnClickListener, 
	BackHandledInterface, FragmentListener {
	
	private TextView titleText;
	private LinearLayout containerLayout;
	private LinearLayout homeTab,gatheringTab,refundTab,verificationTab;
	private ImageView homeIcon,gatheringIcon,refundIcon,verificationIcon;
	private TextView homeLabel,gatheringLabel,refundLabel,verificationLabel;
	
	private List<BaseFragment> fragments;
	private HomePageFragment homePageFragment;
	private GatheringFragment gatheringFragment;
	private RefundFragment refundFragment;
	private VerificationFragment verificationFragment;
	private BaseFragment currentFragment;
	
	/**
	 * True between onResume and onPause; it is static, so it reflects the instance most recently
	 * resumed or paused.
	 */
	public static boolean isForeground = false;
	
	/**
	 * which is a tab number from 0 to 3 and also an index into fragments. Each case shows its own
	 * icon and label in blue and greys the other three; any other value changes nothing.
	 */
	private void selectTab(int which) {
		switch (which) {
			case 0:
				// switchFragment must receive the old tab, so AppConfig.currentTab is read before
				// it is updated; switchFragment also sets it, so the assignment after it repeats
				// that.
				switchFragment(AppConfig.currentTab, 0);
				AppConfig.currentTab = 0;
				titleText.setText(getResources().getString(R.string.string_title_main_home));
				homeIcon.setImageResource(R.drawable.ic_tab_home);
				gatheringIcon.setImageResource(R.drawable.ic_tab_order_change);
				refundIcon.setImageResource(R.drawable.ic_tab_refund_change);
				verificationIcon.setImageResource(R.drawable.ic_tab_qr_code_change);
				homeLabel.setTextColor(getResources().getColor(R.color.colorTabBlue));
				gatheringLabel.setTextColor(getResources().getColor(R.color.colorTabGray));
				refundLabel.setTextColor(getResources().getColor(R.color.colorTabGray));
				verificationLabel.setTextColor(getResources().getColor(R.color.colorTabGray));
				break;
			case 1:
				switchFragment(AppConfig.currentTab, 1);
				AppConfig.currentTab = 1;
				titleText.setText(getResources().getString(R.string.string_title_main_order));
				homeIcon.setImageResource(R.drawable.ic_tab_home_change);
				gatheringIcon.setImageResource(R.drawable.ic_tab_order);
				refundIcon.setImageResource(R.drawable.ic_tab_refund_change);
				verificationIcon.setImageResource(R.drawable.ic_tab_qr_code_change);
				homeLabel.setTextColor(getResources().getColor(R.color.colorTabGray));
				gatheringLabel.setTextColor(getResources().getColor(R.color.colorTabBlue));
				refundLabel.setTextColor(getResources().getColor(R.color.colorTabGray));
				verificationLabel.setTextColor(getResources().getColor(R.color.colorTabGray));
				break;
			case 2:
				switchFragment(AppConfig.currentTab, 2);
				AppConfig.currentTab = 2;
				titleText.setText(getResources().getString(R.string.string_title_refund_mode));
				homeIcon.setImageResource(R.drawable.ic_tab_home_change);
				gatheringIcon.setImageResource(R.drawable.ic_tab_order_change);
				refundIcon.setImageResource(R.drawable.ic_tab_refund);
				verificationIcon.setImageResource(R.drawable.ic_tab_qr_code_change);
				homeLabel.setTextColor(getResources().getColor(R.color.colorTabGray));
				gatheringLabel.setTextColor(getResources().getColor(R.color.colorTabGray));
				refundLabel.setTextColor(getResources().getColor(R.color.colorTabBlue));
				verificationLabel.setTextColor(getResources().getColor(R.color.colorTabGray));
				break;
			case 3:
				switchFragment(AppConfig.currentTab, 3);
				AppConfig.currentTab = 3;
				titleText.setText(getResources().getString(R.string.string_title_main_verification));
				homeIcon.setImageResource(R.drawable.ic_tab_home_change);
				gatheringIcon.setImageResource(R.drawable.ic_tab_order_change);
				refundIcon.setImageResource(R.drawable.ic_tab_refund_change);
				verificationIcon.setImageResource(R.drawable.ic_tab_qr_code);
				homeLabel.setTextColor(getResources().getColor(R.color.colorTabGray));
				gatheringLabel.setTextColor(getResources().getColor(R.color.colorTabGray));
				refundLabel.setTextColor(getResources().getColor(R.color.colorTabGray));
				verificationLabel.setTextColor(getResources().getColor(R.color.colorTabBlue));
				break;
		}
	}
	
	/**
	 * Returns early when newTab is already current, so no transaction is made. The slide direction
	 * comes from comparing indexes: going from tab 0 to 2 uses slide_in_left and slide_out_right,
	 * and going back uses the right-to-left pair.
	 */
	private void switchFragment(int oldTab, int newTab) {
		if (AppConfig.currentTab != newTab) {
			AppConfig.currentTab = newTab;
		} else {
			return ;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (oldTab < newTab) {
			transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
		} else {
			transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		}
		// The old fragment is hidden, and the new one replaces whatever is in the content frame.
		transaction.hide(fragments.get(oldTab));
		transaction.replace(R.id.fyt_content, fragments.get(newTab));
		transaction.commit();
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_main;
	}
	
	@Override
	protected final void initViews() {
		titleText = (TextView) findViewById(R.id.tv_title);
		containerLayout = (LinearLayout) findViewById(R.id.llyt_container);
		homeTab = (LinearLayout) findViewById(R.id.llyt_tab_home);
		gatheringTab = (LinearLayout) findViewById(R.id.llyt_tab_gathering);
		refundTab = (LinearLayout) findViewById(R.id.llyt_tab_refund);
		verificationTab = (LinearLayout) findViewById(R.id.llyt_tab_verification);
		homeIcon = (ImageView) findViewById(R.id.img_home);
		gatheringIcon = (ImageView) findViewById(R.id.img_gathering);
		refundIcon = (ImageView) findViewById(R.id.img_refund);
		verificationIcon = (ImageView) findViewById(R.id.img_verification);
		homeLabel = (TextView) findViewById(R.id.tv_home);
		gatheringLabel = (TextView) findViewById(R.id.tv_gathering);
		refundLabel = (TextView) findViewById(R.id.tv_refund);
		verificationLabel = (TextView) findViewById(R.id.tv_verification);
	}

	@Override
	protected final void initData() {
		titleText.setText(getResources().getString(R.string.string_title_main_home));
		
		homePageFragment = new HomePageFragment();
		// Only the gathering fragment receives the container layout.
		gatheringFragment = new GatheringFragment(containerLayout);
		refundFragment = new RefundFragment();
		verificationFragment = new VerificationFragment();
		
		// The order here defines the tab numbers: 0 home, 1 gathering, 2 refund, 3 verification.
		fragments = new ArrayList<BaseFragment>();
		fragments.add(homePageFragment);
		fragments.add(gatheringFragment);
		fragments.add(refundFragment);
		fragments.add(verificationFragment);
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Home is shown first without going through switchFragment, so this makes no animation and
		// does not change AppConfig.currentTab.
		transaction.replace(R.id.fyt_content, homePageFragment);
		transaction.commit();
	}

	@Override
	protected final void initListeners() {
		homeTab.setOnClickListener(this);
		gatheringTab.setOnClickListener(this);
		refundTab.setOnClickListener(this);
		verificationTab.setOnClickListener(this);
	}
	
	@Override
	public final void setSelectedFragment() {
		// Stores the fragment returned by getCurrentFragment so that onBackPressed can pass back
		// presses to it.
		currentFragment = this.getCurrentFragment();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 sends the scanned Code extra to the gathering fragment and code 2 to the
		// refund fragment; a null Intent or any other code is ignored.
		if (requestCode == 0 && data != null) {
			//收款模块二维码扫描
			String barCode = data.getStringExtra("Code");
			gatheringFragment.submitGathering(barCode);
		} else if (requestCode == 2 && data != null) {
			//退款模块二维码扫描
			String barCode = data.getStringExtra("Code");
			refundFragment.submitRefund(barCode);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The current fragment, if set, handles back first; the exit dialog then appears only when
		// the fragment back stack is empty.
		if (currentFragment != null) {
			currentFragment.handleBackPress();
		}
		if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
			final MessageDialog messageDialog = new MessageDialog(activity);
			messageDialog.setTitleText(getResources().getString(R.string.string_message_title));
			messageDialog.setMessageText(getResources().getString(R.string.string_exit_message));
			messageDialog.setDialogListener(new DialogListener() {
				
				@Override
				public void onConfirm() {
					messageDialog.dismiss();
					MainActivity.this.finish();
				}
				
				@Override
				public void onCancel() {
					messageDialog.dismiss();
				}
			});
			messageDialog.show();
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.llyt_tab_home) {
			selectTab(0);
		} else if (v.getId() == R.id.llyt_tab_gathering) {
			selectTab(1);
		} else if (v.getId() == R.id.llyt_tab_refund) {
			selectTab(2);
		} else if (v.getId() == R.id.llyt_tab_verification) {
			// The verification tab does not switch fragments; it opens the scanner with IS_FROM
			// set to 1 and leaves the current tab as it is.
			Intent intent = new Intent(activity, CaptureActivity.class);
			intent.putExtra("IS_FROM", 1);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		isForeground = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
		//标记置位时结束当前页面
		if (AppConfig.finishMainPage) {
			// The flag is cleared before finishing, so it does not also end the next MainActivity
			// that resumes.
			AppConfig.finishMainPage = false;
			MainActivity.this.finish();
		}
	}
	
}
