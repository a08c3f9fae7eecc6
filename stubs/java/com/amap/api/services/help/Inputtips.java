// Stand-in for the AMap search SDK's Inputtips (a server): names of matching POIs from the stand-in POI store.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    // Answers on the main thread with code 0; an empty keyword is refused as by the SDK.
    public void requestInputtips(String keyword, String city) throws AMapException {
        if (TextUtils.isEmpty(keyword)) {
            throw new AMapException("invalid parameter");
        }
        final List<Tip> tips = new ArrayList<>();
        for (PoiItem item : PoiStore.search(keyword, null, city, null, 0, false)) {
            tips.add(new Tip(item.getTitle()));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInputtips(tips, 0);
            }
        });
    }
}
