/*
 * Shows each string of the list in the single TextView of a tag row. The row is inflated once and
 * its TextViewHolder is taken back from the view tag whenever the row is recycled.
 */
package com.dranorex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranorex.R;

import java.util.List;

public class TextListAdapter extends BaseListAdapter<String> {

	public TextListAdapter(Context c, List<String> data) {
		super(c, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder = null;
		if (convertView == null) {
			holder = new TextViewHolder();
			convertView = getInflater().inflate(R.layout.row_tag_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.text_tag);
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		// Each item is shown as it is, with no trimming or formatting.
		String item = getItems().get(position);
		holder.text.setText(item);
		return convertView;
	}
}
