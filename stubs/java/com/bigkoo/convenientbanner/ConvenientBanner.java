// Stand-in for ConvenientBanner: a ViewPager banner with indicator dots that turns pages on a timer.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ConvenientBanner extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private c factory;
    private int count;
    private int[] indicator;
    private long interval;
    private boolean turning;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return factory == null ? 0 : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = (View) factory.a(container, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            if (turning && adapter.getCount() > 1) {
                // After the last page this stub jumps straight back to page 0, while
                // ConvenientBanner loops its pages so each turn keeps the same direction.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            if (turning) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(dots, params);
    }

    // setPages: the factory builds each page by position.
    public ConvenientBanner a(c factory) {
        this.factory = factory;
        adapter.notifyDataSetChanged();
        return this;
    }

    // The number of pages.
    public ConvenientBanner a(int count) {
        this.count = count;
        adapter.notifyDataSetChanged();
        showDots();
        return this;
    }

    // setPageIndicator: {unselected, selected} dot drawables.
    public ConvenientBanner a(int[] indicator) {
        this.indicator = indicator;
        showDots();
        return this;
    }

    // setPageTransformer: DefaultTransformer turns pages with no extra effect.
    public ConvenientBanner a(e transformer) {
        return this;
    }

    public int getPageViewsSize() {
        return count;
    }

    /**
     * Touches never pause turning in this stub, while ConvenientBanner stops turning while a
     * finger is down and restarts it when the finger lifts.
     */
    public void startTurning(long interval) {
        this.interval = interval;
        turning = true;
        handler.removeCallbacks(turner);
        handler.postDelayed(turner, interval);
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turner);
    }

    private void showDots() {
        dots.removeAllViews();
        if (indicator == null) {
            return;
        }
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicator[i == pager.getCurrentItem() ? 1 : 0]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            dots.addView(dot, params);
        }
    }
}
