/*
 * Binds each SubjectListItem to a recycled row that shows its name wrapped in '#' and its view
 * count. A SubjectViewHolder kept in the view tag means each inflated row is looked up only once,
 * and ScreenUtils.setRowBackground picks the background from the position.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.SubjectListItem;
import com.dranorex.util.ScreenUtils;

import java.util.List;

public class SubjectListAdapter extends BaseListAdapter<SubjectListItem> {
	public SubjectListAdapter(Context context, List<SubjectListItem> subjects) {
		super(context, subjects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubjectViewHolder holder = null;
		if (convertView == null) {
			holder = new SubjectViewHolder();
			// context is the field inherited from BaseListAdapter.
			convertView = View.inflate(context,
					R.layout.row_subject_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.text_subject_name);
			holder.viewCount = (TextView) convertView.findViewById(R.id.text_view_count);
			convertView.setTag(holder);
		} else {
			holder = (SubjectViewHolder) convertView.getTag();
		}
		SubjectListItem item = getItems().get(position);
		// A subject named travel shows as "#travel#".
		holder.name.setText("#" + item.getName() + "#");
		// Adding "" turns the count into text, so setText does not treat it as a resource id.
		holder.viewCount.setText(item.getPv() + "");
		ScreenUtils.setRowBackground(position, convertView);
		return convertView;
	}
}
