/*
 * Lists verification history records in a pull-to-refresh, load-more list whose header holds a
 * date-range filter. initData sets the range from one month back through today and loads the
 * current page. The query button checks that the end date is not before the start date, resets
 * page to 1 and reloads. loadRecords posts the page, a page size of 10 and both date texts,
 * encrypted and signed, and hands the reply to VerificationHistoryCallback with a flag saying
 * whether a query started it. The package-visible fields hold the list, adapter, page and pickers
 * for the listeners built here.
 */
package com.branotor.pig020.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.branotor.pig020.R;
import com.branotor.pig020.adapter.VerificationHistoryAdapter;
import com.branotor.pig020.entity.VerificationHistoryVoDetails;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.common.AppConfig;
import com.branotor.pig020.utils.common.ApiUrls;
import com.branotor.pig020.utils.http.HttpClientProvider;
import com.branotor.pig020.utils.http.RequestSigner;
import com.branotor.pig020.utils.timepicker.DatePickerConfig;
import com.branotor.pig020.utils.timepicker.DatePickerView;
import com.branotor.pig020.utils.timepicker.PickerDialog;
import com.branotor.pig020.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询列表Activity
 */
public class VerificationHistoryActivity extends BABaseActivity implements View.OnClickListener {

  private LinearLayout backLayout;
  private TextView titleText;

  XRecyclerView recordList;
  LinearLayout filterLayout;
  TextView startDateText;
  TextView endDateText;
  DatePickerView datePicker;
  /**
   * Backing list handed to the adapter; both are created in initData.
   */
  List<VerificationHistoryVoDetails> records;
  VerificationHistoryAdapter adapter;
  private Button queryButton;
  LinearLayout emptyLayout;

  private Date now;
  private SimpleDateFormat dateFormat;
  private String todayText;
  private int year;
  private int month;
  private int day;
  /**
   * Page number sent by loadRecords; a query resets it to 1.
   */
  int page = 1;
  boolean refreshing = true;

  @Override
  protected final int getLayoutId() {
    return R.layout.activity_history_list;
  }

  @Override
  protected final void initViews() {
    backLayout = (LinearLayout) findViewById(R.id.ll_back);
    titleText = (TextView) findViewById(R.id.tv_title);
    recordList = (XRecyclerView) findViewById(R.id.lv_records);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recordList.setLayoutManager(layoutManager);
    recordList.enableRefresh();
    recordList.enableLoadMore();
    recordList.applyDefaultStyle();
    // The filter panel is inflated against the content view for its layout params but not
    // attached, then added as the list header so it scrolls with the records. Its child views are
    // therefore looked up in the panel, not in the activity.
    View filterPanel = LayoutInflater.from(this)
        .inflate(R.layout.layout_filter_panel, (ViewGroup) findViewById(android.R.id.content),
            false);
    recordList.addHeaderView(filterPanel);
    startDateText = (TextView) filterPanel.findViewById(R.id.tv_startdate);
    endDateText = (TextView) filterPanel.findViewById(R.id.tv_enddate);
    filterLayout = (LinearLayout) filterPanel.findViewById(R.id.ll_filters);
    queryButton = (Button) filterPanel.findViewById(R.id.button_query);
    emptyLayout = (LinearLayout) filterPanel.findViewById(R.id.ll_empty);
  }

  @Override
  protected final void initData() {
    backLayout.setVisibility(View.VISIBLE);
    titleText.setText(getResources().getString(R.string.tv_checkdetails));

    records = new ArrayList<>();
    adapter = new VerificationHistoryAdapter(records);
    recordList.setAdapter(adapter);

    now = new Date();
    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    todayText = dateFormat.format(now);
    // Reads year, month and day from fixed positions of the yyyy-MM-dd text; the month is 1-based.
    year = Integer.parseInt(todayText.substring(0, 4));
    month = Integer.parseInt(todayText.substring(5, 7));
    day = Integer.parseInt(todayText.substring(8, 10));
    // The start date is the same day one month back. In January it rolls to December of the
    // previous year, and December needs no clamp since it has 31 days. Otherwise month - 2 is the
    // previous month's 0-based Calendar index, and the day is clamped to that month's length, so
    // day 31 after a 30-day month becomes 30. Numbers are written without zero padding, so month 3
    // appears as "3".
    if (month == 1) {
      startDateText.setText(new StringBuilder().append(year - 1).append("-12-").append(day));
    } else {
      startDateText.setText(new StringBuilder().append(year).append("-").append(month - 1)
          .append("-").append(Math.min(day, new GregorianCalendar(year, month - 2, 1).getActualMaximum(Calendar.DAY_OF_MONTH))));
    }
    endDateText.setText(new StringBuilder().append(year).append("-").append(month).append("-")
        .append(day));

    loadRecords(false);
  }

  @Override
  protected final void initListeners() {
    backLayout.setOnClickListener(this);
    startDateText.setOnClickListener(this);
    endDateText.setOnClickListener(this);
    queryButton.setOnClickListener(this);
    recordList.setLoadingListener(new VerificationHistoryRefreshListener(this));
  }

  /**
   * Sends page size 10, the current page as a string, and the header's start and end texts as they
   * stand. filtered goes only to the callback and is not part of the request.
   */
  public final void loadRecords(boolean filtered) {
    JSONObject jsonObj = new JSONObject();
    try {
      jsonObj.put("mid", AppConfig.merchantId);
      jsonObj.put("eid", AppConfig.employeeId);
      jsonObj.put("storeid", AppConfig.storeId);
      jsonObj.put("psize", 10);
      jsonObj.put("page", String.valueOf(page));
      jsonObj.put("stime", startDateText.getText().toString());
      jsonObj.put("etime", endDateText.getText().toString());
      jsonObj.put("lgcode", AppConfig.lgcode);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RequestParams params = new RequestParams();
    params.addBodyParameter("pdvs", RequestSigner.encrypt(jsonObj.toString()));
    params.addBodyParameter("sign", RequestSigner.sign(jsonObj.toString()));
    HttpClientProvider.getHttpUtils().send(HttpRequest.HttpMethod.POST, ApiUrls.VERIFICATION_HISTORY_URL, params,
        new VerificationHistoryCallback(this, filtered));
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.ll_back) {// 返回
      onBackPressed();
    } else if (view.getId() == R.id.tv_startdate) {// 选择开始时间
      showDatePicker(1);
    } else if (view.getId() == R.id.tv_enddate) {// 选择结束时间
      showDatePicker(2);
    } else if (view.getId() == R.id.button_query) {
      // Compares year, then month, then day as numbers. A later field matters only when the
      // earlier ones are equal. The first field where the end is earlier shows the date-error
      // toast and returns, and equal dates pass. Parsing relies on the y-m-d shape of the texts.
      String[] startDatePart = startDateText.getText().toString().split("-");
      String[] endDatePart = endDateText.getText().toString().split("-");

      if (Integer.parseInt(endDatePart[0]) >
          Integer.parseInt(startDatePart[0])) {
      } else if (Integer.parseInt(endDatePart[0]) <
          Integer.parseInt(startDatePart[0])) {
        ToastUtils.show(activity,
            getResources().getString(R.string.toast_query_date_error));
        return;
      } else {
        if (Integer.parseInt(endDatePart[1]) >
            Integer.parseInt(startDatePart[1])) {
        } else if (Integer.parseInt(endDatePart[1]) <
            Integer.parseInt(startDatePart[1])) {
          ToastUtils.show(activity,
              getResources().getString(R.string.toast_query_date_error));
          return;
        } else {
          if (Integer.parseInt(endDatePart[2]) >
              Integer.parseInt(startDatePart[2])) {
          } else if (Integer.parseInt(endDatePart[2]) <
              Integer.parseInt(startDatePart[2])) {
            ToastUtils.show(activity,
                getResources().getString(R.string.toast_query_date_error));
            return;
          }
        }
      }
      // A new range always starts again from its first page.
      page = 1;
      loadRecords(true);
    }
  }

  /**
   * Builds a fresh DatePickerView for each dialog and keeps it in the package-visible datePicker
   * field. type 1 edits the start date and 2 the end date; type picks the title and goes to
   * VerificationHistoryFilterClickListener. For either type, the picker opens at today's day one
   * month back, not at the field's current text.
   */
  private void showDatePicker(final int type) {
    View contentView =
        LayoutInflater.from(this).inflate(R.layout.view_dialog_date_time_picker, null);
    DatePickerConfig pickerConfig = new DatePickerConfig(this);
    datePicker = new DatePickerView(contentView);
    datePicker.screenHeight = pickerConfig.getScreenHeight();
    if (month == 1) {
      datePicker.initDate(year - 1, 12, day);
    } else {
      datePicker.initDate(year, month - 1, day);
    }
    PickerDialog pickerDialog = new PickerDialog(this)
        .builder();
    pickerDialog.setView(contentView);
    if (type == 1) {
      pickerDialog.setTitle(getResources().getString(R.string.sdm_startdate));
    } else {
      pickerDialog.setTitle(getResources().getString(R.string.sdm_enddate));
    }
    pickerDialog.setNegativeButton(getResources().getString(R.string.cancel),
        new VerificationHistoryClickListener(this));
    pickerDialog.setPositiveButton(getResources().getString(R.string.confirm),
        new VerificationHistoryFilterClickListener(this, type));
    pickerDialog.show();
  }
}
