/*
 * Lets the user edit a story's labels inside one input box. Each label is held there as text
 * ending in a comma and covered by an image span drawn from a styled TextView, so it shows as a
 * chip. Labels passed in the "labels" extra are split on commas and appended when views are set
 * up. The RequestLables from the "data" extra is sent to the server once content is set, and
 * AddLabelsCallback handles the reply. The text watchers and the toolbar action listener are
 * attached in initData.
 */
package com.dranorex.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.Request.RequestLables;
import com.dranorex.bean.Response.ResponseStoryLable;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.FlowLayout;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加标签页面
 */
public class AddLablesActivity extends BaseFragmentActivity {

	private String tag = "AddLablesActivity";

	EditText labelInput;

	/** 添加的标签容器 */
	private FlowLayout selectedContainer;
	/** 已存在的标签容器 */
	private FlowLayout suggestionContainer;

	TextView hintView;
	/** 保存选中的Labels */
	private List<Object>selectedLabels;

	private String[] separators = { " ", "，", "," };
	private RequestLables request;

	private String initialLabels = "";

	private ToolbarNormal normalToolbar;

	/**
	 * Receives the reply to the getStoryLabels request made in onContentSet.
	 */
	private JsonResponseHandler<ResponseStoryLable> labelsCallback = new AddLabelsCallback(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//获取传递的数据
		request = (RequestLables) getIntent().getSerializableExtra("data");
		//获取到的label
		initialLabels = getIntent().getStringExtra("labels");

		setContentView(R.layout.activity_add_lables);
	}

	@Override
	protected void onContentSet() {
        //去服务器请求label
		ApiRequests.getStoryLabels(context, request, labelsCallback);
	}

    /**
     * 为每个标签添加一个可点击的TextView
     */
	void addLabelViews(String[] strings) {
		// A null or empty array, or a container not yet found by initViews, adds nothing. Each
		// label becomes its own clickable view, and its listener is given that label's text.
		if (strings != null && strings.length > 0 && selectedContainer != null) {
			for (int i = 0; i < strings.length; i++) {
				TextView textview = new TextView(context);
				ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
						ViewGroup.MarginLayoutParams.WRAP_CONTENT,
						ViewGroup.MarginLayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(ScreenUtils.dpToPx(context, 5),
						ScreenUtils.dpToPx(context, 5),
						ScreenUtils.dpToPx(context, 5),
						ScreenUtils.dpToPx(context, 5));
				//设置layoutParam
				textview.setLayoutParams(layoutParams);

				textview.setBackgroundResource(R.drawable.default_view_selector);
				String string = strings[i];
				textview.setText(string);
				textview.setOnClickListener(new LabelAddClickListener(this,
						string));
				//添加控件
				selectedContainer.addView(textview);
			}

		}
	}

	/**
	 * Works like addLabelViews, but uses the green suggestion style and fills the suggestion
	 * container. Clicks go to SuggestedLabelClickListener with the label text.
	 */
	void addSuggestionViews(String[] strings) {
		if (strings != null && strings.length > 0
				&& suggestionContainer != null) {
			for (int i = 0; i < strings.length; i++) {
				TextView textview = new TextView(context);
				ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
						ViewGroup.MarginLayoutParams.WRAP_CONTENT,
						ViewGroup.MarginLayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(ScreenUtils.dpToPx(context, 5),
						ScreenUtils.dpToPx(context, 5),
						ScreenUtils.dpToPx(context, 5),
						ScreenUtils.dpToPx(context, 5));
				String string = strings[i];
				textview.setText(string);
				textview.setTextColor(context.getResources().getColor(
						R.color.text_label_add_list));
				textview.setLayoutParams(layoutParams);
				textview.setBackgroundResource(R.drawable.bg_label_green_light);
				textview.setOnClickListener(new SuggestedLabelClickListener(this,
						string));
				suggestionContainer.addView(textview);
			}

		}
	}

	@Override
	protected void initViews() {
		normalToolbar = (ToolbarNormal) toolbar;
		//设置toolbar
		toolbar.setTitleText(context.getString(R.string.title_activity_add_lables));
		normalToolbar.setMenuText(R.string.action_finish);
		selectedContainer = (FlowLayout) findViewById(R.id.fl_labels_added);
		suggestionContainer = (FlowLayout) findViewById(R.id.fl_labels_suggestion);
		labelInput = (EditText) findViewById(R.id.lableinput);
		hintView = (TextView) findViewById(R.id.tv_hint);
		selectedLabels = new ArrayList<Object>();
		// Each entry is trimmed before it is appended, so "clothing, tops" yields the chips
		// "clothing," and "tops,". A null or empty extra adds nothing.
		if (!TextUtils.isEmpty(initialLabels)) {
            //clothing,tops,spring,dec --> clothing tops spring dec
			String[] strings = initialLabels.split(",");
			if (strings != null && strings.length > 0) {
				for (int i = 0; i < strings.length; i++) {
					appendLabel(strings[i].trim());
				}
			}
		}
	}

	@Override
	protected void initData() {
		labelInput.addTextChangedListener(inputWatcher);
		labelInput.addTextChangedListener(labelWatcher);
		normalToolbar.setOnActionButtonClickListener(new AddLabelsClickListener(this));
	}

	/**
	 * Both watchers are registered on labelInput in initData, inputWatcher first.
	 */
	private TextWatcher labelWatcher = new AddLablesTextWatcher(this);

	private TextWatcher inputWatcher = new AddLablesInputWatcher(this);

	
	/**
	 * Builds the view that is only rasterised into a chip image and never added to the layout. It
	 * uses 16sp centred text, 5dp margins and the default selector background.
	 */
	private View createLabelView(String name) {
		TextView view = new TextView(this);
		view.setText(name);
		view.setTextColor(context.getResources().getColor(
				R.color.text_label_input_item));
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
				ViewGroup.MarginLayoutParams.WRAP_CONTENT,
				ViewGroup.MarginLayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(ScreenUtils.dpToPx(context, 5),
				ScreenUtils.dpToPx(context, 5), ScreenUtils.dpToPx(context, 5),
				ScreenUtils.dpToPx(context, 5));
		//设置marg大小
		view.setLayoutParams(layoutParams);
		view.setGravity(Gravity.CENTER);

		view.setBackgroundResource(R.drawable.default_view_selector);
		view.setTextSize(16);
		return view;
	}

	void appendLabel(String name) {
		//生成bitmap
		Bitmap labelBitmap = renderViewToBitmap(createLabelView(name));
        //用位图作为span
		ImageSpan span = new ImageSpan(AddLablesActivity.this, labelBitmap,
				DynamicDrawableSpan.ALIGN_BASELINE);

		// The trailing comma keeps the raw text comma-separated, in the same form the "labels"
		// extra is split on. The span covers the name and its comma, so the whole run is drawn as
		// one image.
		name += ",";
		SpannableString spannable = SpannableString.valueOf(name);
		spannable.setSpan(span, 0, name.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		labelInput.append(spannable);
	}

	/**
	 * The view is measured with UNSPECIFIED specs, so it takes its natural wrap-content size, and
	 * is then laid out at that size. A view that has never been laid out would otherwise have a
	 * width and height of zero.
	 */
	private Bitmap renderViewToBitmap(View view) {
		// 测量视图大小
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		view.measure(w, h);

		// 按测量的大小布局
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		// 创建与视图同样大小的位图
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
        //x,y减少平移量。
		canvas.translate(-view.getScrollX(), -view.getScrollY());
		view.draw(canvas);
		view.setDrawingCacheEnabled(true);
		Bitmap cacheBmp = view.getDrawingCache();
		// The drawing-cache bitmap is copied into a mutable ARGB_8888 bitmap before
		// destroyDrawingCache releases the cache.
		Bitmap viewBmp = cacheBmp.copy(Bitmap.Config.ARGB_8888, true);
		view.destroyDrawingCache();

		// 做一幅大点的图像
		Bitmap paddedBitmap = Bitmap
				.createBitmap(
						viewBmp.getWidth() + ScreenUtils.dpToPx(context, 10),
						viewBmp.getHeight() + ScreenUtils.dpToPx(context, 10),
						viewBmp.getConfig());
		Canvas paddedCanvas = new Canvas(paddedBitmap);
		// The canvas is 10dp larger in each direction, and the label is drawn at (5dp, 10dp). This
		// leaves 5dp on the left and right and 10dp above the label, with no gap below it.
		paddedCanvas.drawBitmap(viewBmp, ScreenUtils.dpToPx(context, 5),
				ScreenUtils.dpToPx(context, 10), null);

		return paddedBitmap;
	}

	@Override
	protected void onActionClicked() {

	}


	@Override
	protected void onBackClicked() {
		this.finish();
	}

}
