// Stand-in for the AMap search server: POIs read from a data file (system property "stub.poi.file", default stubs/poi/pois.txt).
package com.amap.api.services.core;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PoiStore {
    private static List<PoiItem> pois;

    // Line format: id,name,type,address,city,lat,lng ('#' starts a comment line).
    private static synchronized List<PoiItem> all() {
        if (pois == null) {
            pois = new ArrayList<>();
            String file = System.getProperty("stub.poi.file", "stubs/poi/pois.txt");
            try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] f = line.split(",");
                    if (line.startsWith("#") || f.length < 7) continue;
                    PoiItem item = new PoiItem(f[0].trim(), new LatLonPoint(Double.parseDouble(f[5].trim()),
                            Double.parseDouble(f[6].trim())), f[1].trim(), f[3].trim());
                    item.typeDes = f[2].trim();
                    item.cityName = f[4].trim();
                    pois.add(item);
                }
            } catch (IOException e) {
                Log.w("PoiStore", "no POI data: " + file, e);
            }
        }
        return pois;
    }

    // POIs whose name or address holds the keyword, of one of the '|'-separated types, in the city;
    // with a centre, only those within the radius (metres), nearest first when sorted.
    public static List<PoiItem> search(String keyword, String types, String city, final LatLonPoint center, int radius, boolean sort) {
        List<String> typeList = TextUtils.isEmpty(types) ? null : Arrays.asList(types.split("\\|"));
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : all()) {
            if ((TextUtils.isEmpty(keyword) || item.getTitle().contains(keyword) || item.getSnippet().contains(keyword))
                    && (typeList == null || typeList.contains(item.typeDes))
                    && (TextUtils.isEmpty(city) || city.equals(item.cityName))
                    && (center == null || distance(center, item.getLatLonPoint()) <= radius)) {
                found.add(item);
            }
        }
        if (center != null && sort) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(distance(center, a.getLatLonPoint()), distance(center, b.getLatLonPoint()));
                }
            });
        }
        return found;
    }

    static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
