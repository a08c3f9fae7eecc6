/*
 * Pages the guide screen using the activity's pages list as fixed views. instantiateItem adds a
 * page to the ViewPager and returns the view itself as the key, destroyItem removes it, and
 * isViewFromObject matches by identity. No state is saved or restored.
 */
package com.dranorex.activity;

import com.dranorex.R;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {

        ((ViewPager) container).removeView(activity.pages.get(position));
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {

        return activity.pages.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {

        ((ViewPager) container).addView(activity.pages.get(position));
        // Only the page at index 2, the third one, wires the start button, found through
        // findViewById on the pager container, to the activity's startClickListener; with fewer
        // than three pages the button is never wired.
        if (position == 2) {
            Button startButton = (Button) container.findViewById(R.id.guide_btn);
            startButton.setOnClickListener(activity.startClickListener);
        }
        return activity.pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {

        return null;
    }

    @Override
    public void startUpdate(View container) {

    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
