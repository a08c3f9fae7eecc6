// Stand-in for ConvenientBanner's page factory: builds the page view for a position.
package com.bigkoo.convenientbanner;

import android.view.ViewGroup;

public interface c {
    Object a(ViewGroup container, int position);
}
