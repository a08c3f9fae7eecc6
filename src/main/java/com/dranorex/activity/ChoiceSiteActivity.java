/*
 * Picks a place on an AMap map. onCreate sends users who are not logged in to login; otherwise it
 * centres the camera at zoom 18 on the passed POI or on the last saved user position. When the
 * camera stops moving, a 300 ms debounced message goes to ChoiceSiteHandler. searchPois runs a 100
 * m nearby search when there is no keyword and a keyword search when there is one, and
 * onPoiSearched refreshes the list and selects its first item. Location fixes are written to the
 * user preferences that onCreate reads as its fallback centre.
 */
package com.dranorex.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dranorex.R;
import com.dranorex.adapter.TextListAdapter;
import com.dranorex.base.BaseMapActivity;
import com.dranorex.bean.User;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.ConnectionUtil;
import com.dranorex.util.KeyboardUtil;
import com.dranorex.util.LatLngConverter;
import com.dranorex.util.Logger;
import com.dranorex.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Map screen for picking a POI. The camera centre drives a nearby search, typing drives input tips
 * and keyword search, and onActionClicked hands on the selected POI.
 */
public class ChoiceSiteActivity extends BaseMapActivity implements TextWatcher,
		AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnPOIClickListener,
		PoiSearch.OnPoiSearchListener {

	/**
	 * The wide category filter passed with every PoiSearch query.
	 */
	private static final String tag = "ChoiceSiteActivity";
	AutoCompleteTextView mKeywordText;

	List<String> historyItems;
	TextListAdapter historyAdapter;

	private ImageView searchButton;
	private ProgressDialog progressDialog;
	private List<PoiItem> poiItems;// poi数据
	private PoiSearch.Query poiQuery;
	private ListView resultList, poiListView;

	/**
	 * Sent as the type filter of every PoiSearch query, so both nearby and keyword searches only
	 * return POIs in these groups.
	 */
	private static final String POI_CATEGORIES = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|"
			+ "住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|"
			+ "地名地址信息|公共设施";
	private View searchBar;

	private int windowHeight;

	PoiItemAdapter poiAdapter;
	private ToolbarNormal normalToolbar;
	PoiItem selectedPoi;
	/**
	 * Handles the debounced what=0 message posted by onCameraChangeFinish.
	 */
	private Handler handler = new ChoiceSiteHandler(this);
	String keyword = "";
	private LatLonPoint currentPoint;

	private boolean gotoPublish;

	private int subjectId;
	private ImageView locateButton;

	private LocationManagerProxy locationManager;

	View rootLayout;

	View poiLayout;
	View historyLayout;
	View mapLayout;
	private int thirdScreenHeight = 0;

	private View siteLabel;

	/**
	 * Puts "gotoPublish" to false, so onActionClicked returns the chosen POI to the caller instead
	 * of opening PublishActivity. The passed POI becomes the initial map centre.
	 */
	public static void startForResult(Activity currentActivity, PoiItem poiItem,
			Intent intent, int requestCode) {
		intent.setClass(currentActivity, ChoiceSiteActivity.class);
		intent.putExtra("gotoPublish", false);
		intent.putExtra("myPOIitem", poiItem);

		currentActivity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!User.checkLogin(context)) {
			LoginActivity.start(context, new Intent());
			finish();
		} else {
			// "gotoPublish" defaults to true, so a plain start leads on to publishing. A subjectId
			// of -1 marks it as absent, and onActionClicked forwards only other values.
			gotoPublish = getIntent().getBooleanExtra("gotoPublish", true);
			subjectId = getIntent().getIntExtra("action_subject_id", -1);
			Logger.debug(tag, "subjectId = " + subjectId);
			PoiItem poiItem = getIntent().getParcelableExtra("myPOIitem");
			if (null != poiItem) {
				currentPoint = new LatLonPoint(poiItem.getLatLonPoint()
						.getLatitude(), poiItem.getLatLonPoint().getLongitude());
			} else {
				currentPoint = new LatLonPoint(
						User.getUserLATPref(context),
						User.getUserLNGPref(context));
			}
			setupMap();

			windowHeight = getWindowManager().getDefaultDisplay().getHeight();// 屏幕高度
			// The result is not used in this class; for example, a 1920 px tall display gives 640.
			thirdScreenHeight = windowHeight / 3;

			Logger.debug(tag, "User.getUserLATPref(context) = "
					+ User.getUserLATPref(context));
			Logger.debug(tag, "User.getUserLNGPref(context) = "
					+ User.getUserLNGPref(context));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// stopLocationUpdates sets locationManager to null, which is what allows a resumed
		// activity to start updates again here.
		if (locationManager == null) {
			startLocationUpdates();
		}
	}

	@Override
	protected void onContentSet() {
		searchPois();
	}

	private void setupMap() {
		uiSettings.setZoomControlsEnabled(true);
		aMap.getUiSettings().setMyLocationButtonEnabled(true);
		aMap.getUiSettings().setZoomControlsEnabled(false);
		aMap.setMyLocationEnabled(true);

		aMap.setOnCameraChangeListener(this);// 对amap添加移动地图事件监听器
		aMap.setOnPOIClickListener(this);// 对amap添加点击图标事件监听器

		// The CameraPosition has zoom 18, tilt 0 and bearing 0.
		aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
				LatLngConverter.toLatLng(currentPoint), 18, 0, 0)));
		aMap.setOnMapTouchListener(new ChoiceSiteMapTouchListener(this));
	}

	@Override
	protected void initArguments(Bundle savedInstanceState) {
		poiItems = new ArrayList<PoiItem>();
		setContentView(R.layout.activity_choice_site);
		mapView = (MapView) findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);
		// Location updates start here, are stopped and released in onPause and start again in
		// onResume.
		startLocationUpdates();

	}

	@Override
	protected void initViews() {
		super.initViews();
		normalToolbar = (ToolbarNormal) toolbar;
		toolbar.setTitleText(context.getString(R.string.title_activity_choice_site));
		normalToolbar.setMenuText(R.string.action_ok);

		poiListView = (ListView) findViewById(R.id.poiresultlist);
		poiAdapter = new PoiItemAdapter(this, context, poiItems);
		poiListView.setAdapter(poiAdapter);
		poiListView.setEmptyView(findViewById(R.id.pb_item_content_loading));

		mKeywordText = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
		searchButton = (ImageView) findViewById(R.id.clearbutton);
		siteLabel = findViewById(R.id.action_bar_back);
		mapLayout = findViewById(R.id.v_z);
		rootLayout = findViewById(R.id.v_c);
		poiLayout = findViewById(R.id.v_d);
		historyLayout = findViewById(R.id.v_e);

		historyItems = new ArrayList<String>();
		resultList = (ListView) findViewById(R.id.resultlist);
		historyAdapter = new TextListAdapter(context, historyItems);
		resultList.setAdapter(historyAdapter);
		resultList.setEmptyView(findViewById(R.id.pb_item_content_loading2));
		searchBar = findViewById(R.id.actionbar_and_search);
		locateButton = (ImageView) findViewById(R.id.ib_map_locate);
	}

	@Override
	protected void initData() {
		super.initData();
		poiListView.setOnItemClickListener(new ChoiceSitePoiClickListener(this));
		mKeywordText.addTextChangedListener(this);
		mKeywordText.setOnEditorActionListener(new ChoiceSiteEditorActionListener(
				this));
		searchButton.setOnClickListener(new ChoiceSiteSearchClickListener(this));
		siteLabel.setOnClickListener(new ChoiceSiteFocusListener(this));
		resultList.setOnItemClickListener(new ChoiceSiteSuggestionClickListener(
				this));
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ChoiceSiteLayoutListener(this));
		locateButton.setOnClickListener(new ChoiceSiteLocateListener(this));
	}

	final void slideInSearchBar() {
		ObjectAnimator anim = ObjectAnimator.ofFloat(searchBar,
				"TranslationY", new float[] { -60F, 0F });
		anim.setStartDelay(300L);
		anim.setDuration(800L);
		anim.setInterpolator(new OvershootInterpolator(
				0.8F));
		anim.start();
	}

	final void slideOutSearchBar() {
		ObjectAnimator anim = ObjectAnimator.ofFloat(searchBar,
				"TranslationY", new float[] { 0F, -60F });
		anim.setDuration(300L);
		anim.start();
	}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {

		Logger.debug(tag, "onLocationChanged");
		// Only fixes with error code 0 are saved. Their latitude and longitude go to the user
		// preferences, which onCreate uses as the start point when no POI is passed.
		if (aLocation != null
				&& aLocation.getAMapException().getErrorCode() == 0) {

			Double geoLat = aLocation.getLatitude();
			Double geoLng = aLocation.getLongitude();

			Logger.debug(tag, "geoLat = " + geoLat);
			Logger.debug(tag, "geoLng = " + geoLng);
			User.saveUserLNGPref(context, geoLng);
			User.saveUserLATPref(context, geoLat);

		}

	}

	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	protected void onActionClicked() {
		super.onActionClicked();
		if (!ConnectionUtil.isConnected(context)) {
			ToastUtils.showToastResId(context, R.string.text_no_connection);
		} else {
			Intent data = getIntent();
			// The incoming intent is reused, so its extras, including "gotoPublish", go on to
			// PublishActivity or back to the caller. Without a selected POI, nothing happens.
			if (subjectId != -1) {
				data.putExtra("action_subject_id", subjectId);
			}
			data.putExtra("myPOIitem", selectedPoi);
			if (selectedPoi != null) {
				if (gotoPublish) {
					data.setClass(context, PublishActivity.class);
					// Request code 0 is the one onActivityResult checks, so publishing with
					// RESULT_OK also closes this screen.
					startActivityForResult(data, 0);
				} else {
					setResult(Activity.RESULT_OK, data);
					finish();
				}

			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopLocationUpdates();
	}

	@Override
	protected void moveCameraToContent() {
	}

	@Override
	public void onCameraChange(CameraPosition newCameraPosition) {
		LatLng latLng = newCameraPosition.target;

	}

	@Override
	public void onCameraChangeFinish(CameraPosition newCameraPosition) {
		LatLng latLng = newCameraPosition.target;

		LatLonPoint geoPoint = new LatLonPoint(newCameraPosition.target.latitude,
				newCameraPosition.target.longitude);

		// LatLonPoint equality stops a re-search when the camera settles on the same point.
		// Removing the pending message before posting a new one collapses a burst of moves into
		// one message, sent 300 ms after the last.
		if (!currentPoint.equals(geoPoint)) {
			currentPoint = geoPoint;
			handler.removeMessages(0);
			handler.sendEmptyMessageDelayed(0, 300L);
		}
	}

	final void searchPois() {
		Logger.debug(tag, "search = " + keyword);
		// The blocking dialog appears only for keyword searches. A nearby search shows the list's
		// loading view instead.
		if (!TextUtils.isEmpty(keyword)) {
			showSearchDialog();
		}
		if (null != currentPoint) {
			poiQuery = new PoiSearch.Query(keyword, POI_CATEGORIES, "");

			// Only the first page of up to 15 results is ever requested.
			poiQuery.setPageSize(15);// 设置每页最多返回多少条poiitem
			poiQuery.setPageNum(0);// 设置查第一页
			poiQuery.setLimitDiscount(false);
			poiQuery.setLimitGroupbuy(false);

			PoiSearch poiSearch = new PoiSearch(this, poiQuery);
			poiSearch.setOnPoiSearchListener(this);

			// Without a keyword, the search is limited to a 100 m radius around currentPoint. A
			// keyword search has no bound, and its first hit moves the camera in onPoiSearched.
			if (TextUtils.isEmpty(keyword)) {
				PoiSearch.SearchBound bound = new PoiSearch.SearchBound(
						currentPoint, 100, true);
				poiSearch.setBound(bound);
			}
			poiSearch.searchPOIAsyn();// 异步搜索

		}

	}

	@Override
	public synchronized void onPoiSearched(PoiResult result, int rCode) {
		// The dialog and keyboard are hidden for every result code, including failures.
		dismissSearchDialog();
		KeyboardUtil.hideKeyboard(context);
		switch (rCode) {
		case 0:
			if (result != null) {
				poiItems.clear();
				if (result.getPois() != null) {
					poiItems.addAll(result.getPois());
					int selectedPosition = poiItems.indexOf(selectedPoi);
					if (selectedPosition > 0) {
						poiListView.setSelection(selectedPosition);
					}
					if (poiAdapter != null) {
						poiAdapter.notifyDataSetChanged();
					}
					if (poiItems.size() > 0) {
						// The first result replaces any earlier selection, so pressing the action
						// without tapping a row submits the top result.
						selectedPoi = poiItems.get(0);// 默认选中此poi
						Logger.debug(tag,
								"Search result ----------------------------------------------------");
						// 如果关键字不为空的话，移动地图到第一个搜索结果点
						if (!TextUtils.isEmpty(keyword)) {
							aMap.moveCamera(CameraUpdateFactory
									.changeLatLng(LatLngConverter
											.toLatLng(selectedPoi
													.getLatLonPoint())));
						}
						poiListView.setSelection(0);
					}
				}

			}
			break;
		// Code 27 is the only failure given a message, a network error toast. Other codes leave
		// the list unchanged.
		case 27:
			ToastUtils.showToastResId(context, R.string.error_network);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail result, int rCode) {
	}

	@Override
	public void onPOIClick(Poi poi) {
		LatLng coordinate = poi.getCoordinate();
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(coordinate));

		Logger.debug(tag, poi.getName());
	}

	// 自动计算文本的改变事件
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Every edit sends a new input-tips request for the trimmed text with an empty city, but
		// only while connected. The results go to ChoiceSiteTipsListener, and an AMapException is
		// printed and dropped.
		String query = s.toString().trim();
		Inputtips inputTips = new Inputtips(context,
				new ChoiceSiteTipsListener(this));
		try {
			if (ConnectionUtil.isConnected(context)) {
				inputTips.requestInputtips(query, "");
			}
		} catch (AMapException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * 显示进度条对话框
	 */
	private void showSearchDialog() {
		// The single dialog is created once and reused, and it cannot be cancelled by the user.
		// onPoiSearched dismisses it.
		if (progressDialog == null)
			progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("正在搜索:\n" + keyword);
		progressDialog.show();
	}

	/**
	 * 隐藏进度条对话框
	 */
	private void dismissSearchDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	private void startLocationUpdates() {
		// 初始化定位
		locationManager = LocationManagerProxy.getInstance(this);
		// Uses the "lbs" provider with a 30000 ms minimum interval and a 1000 distance threshold,
		// and also enables GPS.
		locationManager.requestLocationData("lbs",
				30000, 1000, this);// 30秒更新一次
		locationManager.setGpsEnable(true);

	}

	private void stopLocationUpdates() {
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 0, from the publish flow, is handled. Its RESULT_OK is passed on without
		// data.
		switch (requestCode) {
		case 0:
			if (resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK);
				finish();
			}
			break;
		}
	}

}
