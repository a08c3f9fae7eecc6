/*
 * Classifies the active network. getNetworkType asks ConnectivityManager for the active
 * NetworkInfo and treats null as no network. Otherwise it maps Wi-Fi by connection type and other
 * links by telephony subtype. getNetworkTypeName folds the result into one of three labels.
 */
package com.dranorex.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {
	public static String getNetworkTypeName(Context context){
		String name ="NET_WORK_NO";
		
		// All three mobile generations share one label, so the name cannot tell 2G from 4G.
		switch(getNetworkType(context)){
		case G2:
		case G3:
		case G4:
			name = "NET_MOBILE";
			break;
		case NO_NET:
			name = "NET_WORK_NO";
			break;
		case WIFI:
			name = "NET_WIFI";
			break;
		default: 
			break;
		}
		
		return name;
	}
	
	public static NetworkType getNetworkType(Context context) {
		NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
		return (networkInfo == null) ? NetworkType.NO_NET : toNetworkType(networkInfo);
	}
	
	private static ConnectivityManager getConnectivityManager(Context context) {
		return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	private static NetworkType toNetworkType(NetworkInfo networkInfo) {
		// Any type other than Wi-Fi falls through to the subtype switch, even if it is not a
		// mobile link.
		if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetworkType.WIFI;
		}
		switch (networkInfo.getSubtype()) {
		// A connected link whose subtype is unknown still counts as no network.
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			return NetworkType.NO_NET;
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return NetworkType.G2;
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return NetworkType.G3;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return NetworkType.G4;
		// Any subtype not listed above is reported as 4G.
		default:
			return NetworkType.G4;
		}
	}
}
