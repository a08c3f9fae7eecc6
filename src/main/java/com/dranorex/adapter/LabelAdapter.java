/*
 * Renders label items as rows showing name, count and a text size taken from the item's style. A
 * Random then hides some decorative side bars, picks a text colour and sets random margins.
 * Holders are cached in the view tag, but the random parts are redrawn on every getView call, so a
 * row can look different each time it is rebound.
 */
package com.dranorex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.R.id;
import com.dranorex.bean.LabelItem;
import com.dranorex.util.ScreenUtils;

import java.util.Random;

public class LabelAdapter extends BaseListAdapter<LabelItem> {
	private int[] colors = {R.color.colorPrimary, R.color.colorAccent, R.color.text_color2,
			R.color.text_label_add_list, R.color.text_label_input_item};

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LabelItem item = getItems().get(position);
		// The seed adds position times 200 to the current time, e.g. position 3 adds 600, so rows
		// bound in the same millisecond get different sequences.
		Random random = new Random(System.currentTimeMillis() + position * 200);
		LabelViewHolder holder;
		if (convertView == null) {
			holder = new LabelViewHolder();
			convertView = getInflater().inflate(R.layout.label_item, null);
			holder.leftBars = new View[3];
			holder.leftBars[0] = convertView.findViewById(id.bar_left1);
			holder.leftBars[1] = convertView.findViewById(id.bar_left2);
			holder.leftBars[2] = convertView.findViewById(id.bar_left3);

			holder.rightBars = new View[3];
			holder.rightBars[0] = convertView.findViewById(id.bar_right1);
			holder.rightBars[1] = convertView.findViewById(id.bar_right2);
			holder.rightBars[2] = convertView.findViewById(id.bar_right3);

			holder.name = (TextView) convertView.findViewById(id.name);
			holder.count = (TextView) convertView.findViewById(id.count);
			holder.container = (LinearLayout) convertView
					.findViewById(id.container);
			convertView.setTag(holder);
		} else {
			holder = (LabelViewHolder) convertView.getTag();
		}
		holder.count.setText("(" + item.getCount() + ")");
		int textSize;
		// Style 1 gives 14, style 2 gives 18, and style 3 or any other value gives 28.
		switch (item.getStyle()) {
		case 1:
			textSize = 14;
			break;
		case 2:
			textSize = 18;
			break;
		case 3:
			textSize = 28;
			break;
		default:
			textSize = 28;
			break;
		}
		holder.name.setText(item.getName());
		holder.name.setTextSize(textSize);
		// All six bars are shown first so that bars hidden in an earlier bind of a recycled view
		// come back.
		for (int i = 0; i < 3; i++) {
			holder.rightBars[i].setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < 3; i++) {
			holder.leftBars[i].setVisibility(View.VISIBLE);
		}
		// the bound is drawn again on every pass
		if (position % 2 == 0) {
			// nextInt(4) is at most 3, so i never passes 2 and stays inside the three-element
			// array; even rows hide left bars from index 0, odd rows hide right bars.
			for (int i = 0; i < random.nextInt(4); i++) {
				holder.leftBars[i].setVisibility(View.GONE);
			}
		} else {
			for (int i = 0; i < random.nextInt(4); i++) {
				holder.rightBars[i].setVisibility(View.GONE);
			}
		}
		// nextInt(5) returns 0 to 4, matching the five entries of colors.
		int colorId = colors[random.nextInt(5)];
		holder.name.setTextColor(context.getResources().getColor(colorId));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The first row always gets a 10dp top margin; other rows get 0 to 9dp on top, and every
		// row gets 0 to 14dp below.
		params.setMargins(0, (position == 0) ? ScreenUtils.dpToPx(context, 10)
				: ScreenUtils.dpToPx(context, random.nextInt(10)), 0,
				ScreenUtils.dpToPx(context, random.nextInt(15)));
		holder.container.setLayoutParams(params);
		return convertView;
	}

	protected LabelAdapter() {
		super(null, null);
	}

}
