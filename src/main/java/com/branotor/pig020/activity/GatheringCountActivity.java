/*
 * Shows collection totals per day for a date range, in a pull-to-refresh, load-more list whose
 * header holds the total label, start and end date fields and a search button. initData sets the
 * range to one month back through today and loads page 1. loadData sends the current page and the
 * two date texts as an encrypted, signed request; GatheringCountRequestCallBack receives the reply
 * with the isPull flag. Search checks that the end date is not before the start date, resets
 * paging and reloads. Each date field opens a picker dialog whose confirm listener is given type 1
 * for start or 2 for end.
 */
package com.branotor.pig020.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.branotor.pig020.R;
import com.branotor.pig020.adapter.GatheringCountAdapter;
import com.branotor.pig020.entity.GatheringCountVoDetails;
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

public class GatheringCountActivity extends
		BABaseActivity implements OnClickListener {

	private LinearLayout container;
	private TextView titleText;
	XRecyclerView recyclerView;
	List<GatheringCountVoDetails> records;
	GatheringCountAdapter adapter;
	LinearLayout filterLayout;
	TextView totalLabel;
	TextView startDateText;
	TextView endDateText;
	DatePickerView timePicker;
	private Button searchButton;
	private Date today;
	private SimpleDateFormat dateFormat;
	private String todayString;
	private int year;
	private int month;
	private int day;
	/**
	 * Paging state kept package-visible; in this class only page is sent, and search resets page
	 * to 1 and offset to 0.
	 */
	int page = 1;
	boolean canLoadMore = true;
	int offset = 0;

	protected final int getLayoutId() {
		return R.layout.activity_gathering_count;
	}

	/**
	 * type 1 titles the dialog for the start date and 2 for the end date; the same value goes to
	 * the confirm listener.
	 */
	private void showDatePicker(final int type) {
		View datePickerView = LayoutInflater.from(this).inflate(
				R.layout.view_dialog_date_time_picker, null);
		DatePickerConfig pickerConfig = new DatePickerConfig(this);
		this.timePicker = new DatePickerView(datePickerView);
		// The picker is given the screen height measured by DatePickerConfig.
		this.timePicker.screenHeight = pickerConfig.getScreenHeight();
		// The picker opens one month before today; in January that means December of the previous
		// year.
		if (this.month == 1)
			this.timePicker.initDate(this.year - 1, 12, this.day);
		else
			this.timePicker.initDate(this.year, this.month - 1, this.day);
		
		PickerDialog dialog = new PickerDialog(this).builder();
		dialog.setView(datePickerView);
		if (type == 1)
			dialog.setTitle(getResources().getString(R.string.dialog_filter_start));
		else
			dialog.setTitle(getResources().getString(R.string.dialog_filter_end));
		dialog.setNegativeButton(getResources().getString(R.string.no), new GatheringCountNoopClickListener(this));
		dialog.setPositiveButton(getResources().getString(R.string.yes), new GatheringCountTextClickListener(this, type));
		dialog.show();
	}

	public final void loadData(boolean isPull) {
		JSONObject postJson = new JSONObject();
		
		try {
			postJson.put("mid", AppConfig.merchantId);
			postJson.put("eid", AppConfig.employeeId);
			postJson.put("storeid", AppConfig.storeId);
			// Page size is fixed at 10, and the page number is sent as a string.
			postJson.put("psize", 10);
			postJson.put("page", String.valueOf(this.page));
			// The dates go out exactly as displayed, with no zero padding.
			postJson.put("stime", this.startDateText.getText().toString());
			postJson.put("etime", this.endDateText.getText().toString());
			postJson.put("lgcode", AppConfig.lgcode);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		RequestParams params = new RequestParams();
		params.addBodyParameter("pdvs",RequestSigner.encrypt(postJson.toString()));
  		params.addBodyParameter("sign", RequestSigner.sign(postJson.toString()));
		HttpClientProvider.getHttpUtils().send(
				HttpRequest.HttpMethod.POST,
				ApiUrls.gatheringCountUrl,
				params, new GatheringCountRequestCallBack(this, isPull));
	}
	
	protected final void initViews() {
		container = (LinearLayout) findViewById(R.id.back_layout);
		titleText = (TextView) findViewById(R.id.title_text);

		recyclerView = (XRecyclerView) findViewById(R.id.xrecycler_view_gathering_count);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);
		// Turns on both pull-to-refresh and load-more; the listener set in initListeners handles
		// both.
		recyclerView.enableRefresh();
		recyclerView.enableLoadMore();
		recyclerView.applyDefaultStyle();

		// The header is inflated against the content view for layout params but not attached
		// (false); addHeaderView places it as the first row so it scrolls with the list.
		View view = LayoutInflater.from(this).inflate(
				R.layout.header_gathering_count,
				(ViewGroup) findViewById(android.R.id.content), false);
		this.recyclerView.addHeaderView(view);
		
		// The header fields are looked up on the header view itself, not through the activity.
		totalLabel = (TextView) view.findViewById(R.id.total_label);
		startDateText = (TextView) view.findViewById(R.id.start_date);
		endDateText = (TextView) view.findViewById(R.id.end_date);
		searchButton = (Button) view.findViewById(R.id.search_button);
		filterLayout = (LinearLayout) view.findViewById(R.id.filter_layout);
	}

	protected final void initData() {
		container.setVisibility(View.VISIBLE);
		titleText.setText(getResources().getString(R.string.gathering_count));

		// The adapter keeps this same list, so code that changes records and then notifies the
		// adapter updates the rows.
		records = new ArrayList<GatheringCountVoDetails>();
		adapter = new GatheringCountAdapter(this.records);
		recyclerView.setAdapter(adapter);

		today = new Date();
		// today is formatted as zero-padded yyyy-MM-dd, so fixed substrings give the year, month
		// and day.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		todayString = dateFormat.format(today);
		
		// Characters 0 to 3 give the year, 5 to 6 the month and 8 to 9 the day; parseInt drops any
		// leading zero.
		year = Integer.parseInt(todayString.substring(0, 4));
		month = Integer.parseInt(todayString.substring(5, 7));
		day = Integer.parseInt(todayString.substring(8, 10));
		
		// The default range runs from one month back to today. Fields are not zero-padded, for
		// example "2024-2-9" to "2024-3-9". A day past the end of last month becomes its last day.
		if (month == 1)
			startDateText.setText(new StringBuilder(String.valueOf(year - 1)).append("-12-").append(day).toString());
		else
			startDateText.setText(new StringBuilder(String.valueOf(year)).append("-").append(month - 1).append("-").append(Math.min(day, new GregorianCalendar(year, month - 2, 1).getActualMaximum(Calendar.DAY_OF_MONTH))).toString());
		// The end date is today, unpadded like the start date.
		endDateText.setText(new StringBuilder(String.valueOf(year)).append("-").append(month).append("-").append(day).toString());
		
		// The first load uses isPull false; it runs during onCreate, before initListeners.
		loadData(false);
	}

	protected final void initListeners() {
		container.setOnClickListener(this);
		startDateText.setOnClickListener(this);
		endDateText.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		// Refresh and load-more events go to this listener, which is given the activity.
		recyclerView.setLoadingListener(new GatheringCountRefreshListener(this));
	}

	public void onBackPressed() 
	{
		super.onBackPressed();
		finish();
	}

	public void onClick(View v) 
	{
		if (v.getId() == R.id.back_layout)
		{
			this.onBackPressed();
		} 
		else if (v.getId() == R.id.start_date)
		{
			showDatePicker(1);
		} 
		else if (v.getId() == R.id.end_date) 
		{
			showDatePicker(2);
		}
		else if (v.getId() == R.id.search_button)
		{
			// Dates are compared field by field: the year first, the month only when the years
			// match, and the day only when both match. Equal dates pass. For example, with the
			// same year, 5-10 to 5-9 is rejected, while 4-20 to 5-1 passes.
			String stime = startDateText.getText().toString();
			String etime = endDateText.getText().toString();
			// Splitting on "-" and parsing each part works whether or not the fields are
			// zero-padded.
			String[] mStime = stime.split("-");
			String[] mEtime = etime.split("-");
			if(Integer.parseInt(mEtime[0])<=Integer.parseInt(mStime[0])){
				if(Integer.parseInt(mEtime[0])<Integer.parseInt(mStime[0]))
				{
					ToastUtils.show(activity, getResources().getString(R.string.time_invalid));
					return;
				}
				if(Integer.parseInt(mEtime[1])<=Integer.parseInt(mStime[1])){
					if(Integer.parseInt(mEtime[1])<Integer.parseInt(mStime[1])){
						ToastUtils.show(activity, getResources().getString(R.string.time_invalid));
						return;
					}
					if(Integer.parseInt(mEtime[2])<=Integer.parseInt(mStime[2])){
						if(Integer.parseInt(mEtime[2])<Integer.parseInt(mStime[2])){
							ToastUtils.show(activity, getResources().getString(R.string.time_invalid));
							return;
						}
					}
				}
			}
			
			// A new search restarts from the first page before reloading with isPull true.
			page = 1;
			offset = 0;
			loadData(true);
		}
		
	}

}
