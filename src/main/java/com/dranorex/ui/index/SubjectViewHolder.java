/*
 * Holds the single name text view of one subject row, looked up once at inflation so
 * SubjectAdapter can rebind it without searching.
 */
package com.dranorex.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dranorex.R;

public class SubjectViewHolder extends RecyclerView.ViewHolder {
    final SubjectAdapter adapter;
    TextView nameView;

    public SubjectViewHolder(SubjectAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameView = (TextView) itemView.findViewById(R.id.subject_square_name);
    }
}
