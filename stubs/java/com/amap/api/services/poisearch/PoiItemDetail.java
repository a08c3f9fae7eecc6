// Stand-in for the AMap search SDK's PoiItemDetail (details of one POI; never searched here).
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
