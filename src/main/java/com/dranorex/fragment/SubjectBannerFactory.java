/*
 * Builds the banner slide for a given index on the subject page. It inflates a slide view, loads
 * the image of that bannerItems entry through UrlUtils, and attaches a BannerItemClickListener for
 * the item. It reaches the fragment through the SubjectDataCallback that created it.
 */
package com.dranorex.fragment;

import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.bean.GsonBean.SubjectBannerItem;
import com.dranorex.util.Logger;
import com.dranorex.util.UrlUtils;

class SubjectBannerFactory implements com.bigkoo.convenientbanner.c {
    final SubjectDataCallback callback;

    SubjectBannerFactory(SubjectDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object a(ViewGroup parent, int index) {
        Logger.debug(HomeSubjectFragment.TAG, "  banner = " + index);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) (callback.outerFragment.activity.getLayoutInflater()
                .inflate(R.layout.item_home_subject_slide, null));
        // Width is twice the height, matching the banner box, whose height is half the screen
        // width.
        simpleDraweeView.setAspectRatio(2.0f);
        // index must lie within bannerItems; SubjectDataCallback sizes the banner pages from that
        // list.
        SubjectBannerItem bean = callback.outerFragment.bannerItems.get(index);
        String imageUrl = UrlUtils.toImageUrl(callback.outerFragment.context, bean.getImageurl());
        Uri uri = Uri.parse(imageUrl);
        simpleDraweeView.setImageURI(uri);
        simpleDraweeView.setOnClickListener(new BannerItemClickListener(this, bean));
        return simpleDraweeView;
    }
}
