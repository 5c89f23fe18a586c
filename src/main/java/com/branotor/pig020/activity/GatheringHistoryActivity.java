/*
 * Shows the merchant's past payment records for a chosen date range in a pull-to-refresh list.
 * initViews builds the list and inflates a header holding the two date fields, the query button
 * and the empty-state layout. initData fills the fields with a one-month default range and makes
 * the first request. loadData signs and encrypts the page number and the text of both date fields,
 * posts them, and hands the reply to GatheringHistoryRequestCallBack along with a load-more flag.
 * The query button and the date picker change page or the field text before that request is built.
 */
package com.branotor.pig020.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.branotor.pig020.R;
import com.branotor.pig020.adapter.GatheringHistoryAdapter;
import com.branotor.pig020.entity.GatheringHistoryVoDetails;
import com.branotor.pig020.utils.ToastUtils;
import com.branotor.pig020.utils.common.ApiUrls;
import com.branotor.pig020.utils.common.AppConfig;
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
 * 历史交易流水
 */
public class GatheringHistoryActivity extends BABaseActivity implements OnClickListener {
	
	private LinearLayout backLayout;
	private TextView titleText;
	
	/**
	 * Package-private, so classes in this package that are built with this activity, such as the
	 * loading listener and the request callback, can reach them.
	 */
	XRecyclerView recyclerView;
	TextView startTimeView,endTimeView;
	private Button queryButton;
	LinearLayout emptyView;
	
	private Date date;
	private SimpleDateFormat dateFormat;
	private String today;
	private int currentYear;
	private int currentMonth;
	private int currentDay;
	DatePickerView timePicker;

	/**
	 * Page number sent with each request, starting at 1; the query button resets it to 1 before a
	 * new search.
	 */
	int page = 1;
	boolean hasMore = true;
	
	List<GatheringHistoryVoDetails> records;
	GatheringHistoryAdapter adapter;
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_gathering_history;
	}
	
	@Override
	protected final void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.llyt_back);
		titleText = (TextView) findViewById(R.id.tv_title);
		recyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
        recyclerView.enableRefresh();
        recyclerView.enableLoadMore();
        recyclerView.applyDefaultStyle();
        
        // The header is inflated against the content view as parent with attachToRoot false, so
        // its layout params resolve without attaching it, and is then added as a list header. The
        // date fields, button and empty view live inside it, so they must be looked up on
        // headerView, not on the activity.
        View headerView = LayoutInflater.from(this).inflate(R.layout.list_view_header_history, (ViewGroup)(this.findViewById(android.R.id.content)), false);
        recyclerView.addHeaderView(headerView);
        
        startTimeView = (TextView) headerView.findViewById(R.id.tv_start_time);
        endTimeView = (TextView) headerView.findViewById(R.id.tv_end_time);
        queryButton = (Button) headerView.findViewById(R.id.btn_query);
        emptyView = (LinearLayout) headerView.findViewById(R.id.llyt_list_empty);
	}

	@Override
	protected final void initData() {
		backLayout.setVisibility(View.VISIBLE);
		titleText.setText(getResources().getString(R.string.string_title_gathering_history));
		
		records = new ArrayList<GatheringHistoryVoDetails>();
		adapter = new GatheringHistoryAdapter(records);
		recyclerView.setAdapter(adapter);
		
		//初始化选择时间的起始值
		date = new Date();
		// The formatted text is zero-padded, so fixed substrings give the year (0 to 4), month (5
		// to 7) and day (8 to 10); these three numbers also seed the date picker.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		today = dateFormat.format(date);
		currentYear = Integer.parseInt(today.substring(0,4));
		currentMonth = Integer.parseInt(today.substring(5,7));
		currentDay = Integer.parseInt(today.substring(8,10));
		// The default start is the same day one month back. In January it moves to December of the
		// previous year with the day unchanged. Otherwise the day is capped at the length of the
		// previous month, using a zero-based month index, hence currentMonth - 2. Example: on the
		// 31st of a month that follows a 30-day month, the start day becomes 30.
		if (currentMonth == 1) {
			startTimeView.setText((currentYear - 1) + "-12-" + currentDay);
		} else {
			startTimeView.setText(currentYear + "-" + (currentMonth - 1) + "-" + Math.min(currentDay, new GregorianCalendar(currentYear, currentMonth - 2, 1).getActualMaximum(Calendar.DAY_OF_MONTH)));
		}
		// Field texts are built without zero padding, so month 3 is written as 3, not 03; the
		// query check later splits these texts on '-' and parses each part as a number.
		endTimeView.setText(currentYear + "-" + currentMonth + "-" + currentDay);
		
		// First page load with the default range, passing false as the load-more flag.
		loadData(false);
	}

	@Override
	protected final void initListeners() {
		backLayout.setOnClickListener(this);
		startTimeView.setOnClickListener(this);
		endTimeView.setOnClickListener(this);
		queryButton.setOnClickListener(this);
		recyclerView.setLoadingListener(new GatheringHistoryLoadingListener(this));
		
	}
	
	/**
	 * Builds the request from the current page and whatever text is in the two date fields, so
	 * callers must set page and the fields first; isLoadMore is only forwarded to the callback.
	 */
	public final void loadData(final boolean isLoadMore) {
		//初始化配置参数，并生成请求报文
		JSONObject childObject = new JSONObject();
		try {
			childObject.put("mid", AppConfig.merchantId);
			childObject.put("eid", AppConfig.employeeId);
			childObject.put("storeid", AppConfig.storeId);
			// The page number is sent as a string, not as a JSON number.
			childObject.put("page", String.valueOf(page));
			childObject.put("stime", startTimeView.getText().toString());
			childObject.put("etime", endTimeView.getText().toString());
			childObject.put("lgcode", AppConfig.lgcode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		// The same JSON text is both encrypted into pdvs and signed into sign, so both come from
		// the object as it stands after all puts.
		params.addBodyParameter("pdvs", RequestSigner.encrypt(childObject.toString()));
		params.addBodyParameter("sign", RequestSigner.sign(childObject.toString()));
		HttpClientProvider.getHttpUtils().send(HttpMethod.POST, ApiUrls.gatheringHistoryUrl, params, 
	    		new GatheringHistoryRequestCallBack(this, isLoadMore));
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.llyt_back) {
			onBackPressed();
		} else if (v.getId() == R.id.tv_start_time) {
			showDatePicker(1);
		} else if (v.getId() == R.id.tv_end_time) {
			showDatePicker(2);
		} else if (v.getId() == R.id.btn_query) {
			// Dates are compared part by part: year first, then month only when the years are
			// equal, then day only when the months are equal, so an equal start and end passes.
			// Example: in the same year and month, start day 10 and end day 9 fail at the day
			// check and show a toast without querying.
			String[] startTimeArray = startTimeView.getText().toString().split("-");
			String[] endTimeArray = endTimeView.getText().toString().split("-");
			//结束时间早于起始时间时提示
			if (Integer.parseInt(endTimeArray[0]) <= Integer.parseInt(startTimeArray[0])) {
				if (Integer.parseInt(endTimeArray[0]) < Integer.parseInt(startTimeArray[0])) {
					ToastUtils.show(activity, getResources().getString(R.string.string_query_invalid_time));
					return;
				}
				if (Integer.parseInt(endTimeArray[1]) <= Integer.parseInt(startTimeArray[1])) {
					if (Integer.parseInt(endTimeArray[1]) < Integer.parseInt(startTimeArray[1])) {
						ToastUtils.show(activity, getResources().getString(R.string.string_query_invalid_time));
						return;
					}
					if (Integer.parseInt(endTimeArray[2]) < Integer.parseInt(startTimeArray[2])) {
						ToastUtils.show(activity, getResources().getString(R.string.string_query_invalid_time));
						return;
					}
				}
			}
			// A valid range restarts from page 1 and calls loadData with true.
			page = 1;
			loadData(true);
		}
	}
	
	/**
	 * 显示日期选择器
	 * @param type	1:起始时间 2:结束时间
	 */
	@SuppressLint("InflateParams")
	private void showDatePicker(final int type) {
		// Inflated with no parent so the view can be handed to the dialog.
		View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_date_time_picker, null);
		final DatePickerConfig config = new DatePickerConfig(this);
		timePicker = new DatePickerView(view);
		timePicker.screenHeight = config.getScreenHeight();
		// Whichever field is being edited, the picker opens on one month before today, which is
		// December of last year in January.
		if (currentMonth == 1) {
			timePicker.initDate(currentYear - 1, 12, currentDay);
		} else {
			timePicker.initDate(currentYear, currentMonth - 1, currentDay);
		}
		final PickerDialog pd = new PickerDialog(this).builder();
		pd.setView(view);
		if (type == 1) {
			pd.setTitle(getResources().getString(R.string.string_date_picker_title1));
		} else {
			pd.setTitle(getResources().getString(R.string.string_date_picker_title2));
		}
		pd.setNegativeButton(getResources().getString(R.string.string_cancel), new OnClickListener() {

			@Override
			public void onClick(View v) {
				pd.dismiss();
			}
		});
		pd.setPositiveButton(getResources().getString(R.string.string_sure), new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker returns text with the Chinese year, month and day markers. The first
				// two become '-' and the day marker is removed, giving the year-month-day form
				// that the query check splits on.
				String text = timePicker.getTime();
				text = text.replace("年", "-");
				text = text.replace("月", "-");
				text = text.replace("日", "");
				if (type == 1) {
					startTimeView.setText(text);
				} else {
					endTimeView.setText(text);
				}
				pd.dismiss();
			}
		});
		pd.show();
	}
	
}
