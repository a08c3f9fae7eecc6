/*
 * Gathers display size, telephony device ID, OS and model strings, CPU ABIs, Wi-Fi MAC address and
 * Android ID once into a lazily created singleton. Static getters first ask DevicePrefs for a
 * stored value, and only when it is null do they read the singleton and write the result back
 * through the matching DevicePrefs setter. The app user ID skips the singleton and goes straight
 * to DevicePrefs.
 */
package com.dranorex.d;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dranorex.util.DevicePrefs;
import com.dranorex.util.UrlEncoder;

public class AppPrefs {
	/**
	 * Created by the first getInstance call; every field is read once in the constructor and is
	 * final afterwards.
	 */
	private static AppPrefs instance;
	public final int shortSide;
	public final int longSide;
	public final String deviceId;
	public final String osVersion;
	public final String deviceModel;
	public final String cpuAbi;
	public final String macAddress;
	public final String androidId;
	
	/**
	 * The first context passed builds the instance; later contexts are not used, because the
	 * values never change after construction.
	 */
	public static AppPrefs getInstance(Context c) {
		if (instance == null) {
			instance = new AppPrefs(c);
		}
		return instance;
	}
	private AppPrefs(Context c) {
		DisplayMetrics dm = c.getResources().getDisplayMetrics();
		int dWidth = dm.widthPixels;
		int dHeight = dm.heightPixels;
		// Swapping when landscape keeps shortSide the smaller edge whatever the rotation, e.g.
		// 1920 wide by 1080 high gives shortSide 1080 and longSide 1920.
		if (dWidth > dHeight) {
			int tmp = dWidth;
			dWidth = dHeight;
			dHeight = tmp;
		}
		shortSide = dWidth;
		longSide = dHeight;
		
		TelephonyManager tm = getTelephonyManager(c);
		deviceId = tm.getDeviceId();
		
		osVersion = "Android " + android.os.Build.VERSION.RELEASE;
		deviceModel = android.os.Build.BRAND + " " + android.os.Build.MODEL;
		// CPU_ABI2 is only read from Froyo on; it is appended after a comma unless it reports
		// "unknown", e.g. "armeabi-v7a, armeabi".
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {
			cpuAbi = android.os.Build.CPU_ABI;
		} else {
			cpuAbi = android.os.Build.CPU_ABI + (android.os.Build.CPU_ABI2.equals("unknown") ? ""
					: ", " + android.os.Build.CPU_ABI2);
		}
		
		final WifiManager wm = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
        final WifiInfo winfo = wm.getConnectionInfo();
        // getConnectionInfo may return null, which leaves macAddress null.
        macAddress = (winfo == null ? null : winfo.getMacAddress());
        
        androidId = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	public static String getUniqueId(final Context context){
		String uniqueId = DevicePrefs.getUniqueId(context);
		if(uniqueId==null){
			AppPrefs appPrefs = getInstance(context);
	        // Takes the first non-null of device ID, Android ID and MAC address, in that order,
	        // and URL-encodes it before storing.
	        uniqueId = UrlEncoder.encode(appPrefs.deviceId != null ? appPrefs.deviceId
	        		: appPrefs.androidId != null ? appPrefs.androidId : appPrefs.macAddress);
            DevicePrefs.setUniqueId(context, uniqueId);
		}
		return uniqueId;
	}
	
	private static TelephonyManager getTelephonyManager(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
	
    public static String getResolution(Context context){
    	String resolution = DevicePrefs.getResolution(context);
    	if(resolution==null){
    		AppPrefs ap = getInstance(context);
    		// Short side first, e.g. "1080x1920" in either orientation.
    		resolution = ap.shortSide+"x"+ap.longSide;
            DevicePrefs.setResolution(context, resolution);
    	}
        return resolution;
    }
    
    public static String getModel(Context context){
		String model = DevicePrefs.getModel(context);
		if(model==null){
			model = getInstance(context).deviceModel;
			DevicePrefs.setModel(context, model);
		}
		return model;
	}
    
    public static String getOs(Context context){
		String osVersion=DevicePrefs.getOs(context);
		if(osVersion==null){
			osVersion = getInstance(context).osVersion;
			DevicePrefs.setOs(context, osVersion);
		}
		return osVersion;
	}
    
    public static String getJailbroken(Context context){
		String jailbroken=DevicePrefs.getJailbroken(context);
		if(jailbroken==null){
			AppPrefs ap = getInstance(context);
			jailbroken = "0";
			DevicePrefs.setJailbroken(context, jailbroken);
		}
		return jailbroken;
	}
    
    public static String getAppUserId(Context context){
		String userId=DevicePrefs.getAppUserId(context);
		// A null or empty stored ID is reported as "-1".
		return TextUtils.isEmpty(userId)?"-1":userId;
	}
    
    public static void setAppUserId(Context context,String userId){
		DevicePrefs.setAppUserId(context, userId);
	}
}
