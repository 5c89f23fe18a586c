/*
 * Shows the logged-in account's merchant details, read from static AppConfig fields, on a screen
 * built through the layout, view, data and listener hooks of BABaseActivity. The back row is the
 * only control wired up, and it leaves through the same path as the system back key.
 */
package com.branotor.pig020.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branotor.pig020.R;
import com.branotor.pig020.utils.common.AppConfig;

/**
 * 商户信息Activity
 */
public class MerchantsMsgActivity extends BABaseActivity implements View.OnClickListener {

  private TextView titleText;
  private LinearLayout backLayout;

  private View separator;
  private LinearLayout shopRow;
  private LinearLayout contactRow;
  private TextView mainValue;
  private TextView secondValue;
  private TextView thirdValue;

  @Override
  protected final int getLayoutId() {
    return R.layout.activity_merchants_msg;
  }

  @Override
  protected final void initViews() {
    titleText = (TextView) findViewById(R.id.tv_title);
    backLayout = (LinearLayout) findViewById(R.id.ll_back);
    separator = findViewById(R.id.sep2);
    shopRow = (LinearLayout) findViewById(R.id.ll_shopname);
    contactRow = (LinearLayout) findViewById(R.id.ll_contacts);
    mainValue = (TextView) findViewById(R.id.tv_maintext);
    secondValue = (TextView) findViewById(R.id.tv_shopname);
    thirdValue = (TextView) findViewById(R.id.tv_contacts);
  }

  @Override
  protected final void initData() {
    backLayout.setVisibility(View.VISIBLE);
    titleText.setText(getResources().getString(R.string.tv_merchantsmsg));

    // Login type 1 shows only the main value: the shop-name row, its separator and the contact row
    // are hidden. Any other type shows all three rows, filling them with the store name and the
    // user name as well.
    if (AppConfig.loginType == 1) {
      shopRow.setVisibility(View.GONE);
      separator.setVisibility(View.GONE);
      contactRow.setVisibility(View.GONE);
      mainValue.setText(AppConfig.wxName);
    } else {
      shopRow.setVisibility(View.VISIBLE);
      separator.setVisibility(View.VISIBLE);
      contactRow.setVisibility(View.VISIBLE);
      mainValue.setText(AppConfig.wxName);
      secondValue.setText(AppConfig.storeName);
      thirdValue.setText(AppConfig.userName);
    }
  }

  @Override
  protected final void initListeners() {
    backLayout.setOnClickListener(this);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.ll_back) {
      // Routing the back row through onBackPressed makes both ways of leaving behave the same.
      onBackPressed();
    }
  }
}
