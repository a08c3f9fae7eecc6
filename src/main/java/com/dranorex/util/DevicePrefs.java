/*
 * Reads and writes device facts (unique id, resolution, model, OS, jailbroken flag) and an app
 * user id as strings in the store that PrefsHelper opens for AppPrefs. Each getter and its setter
 * share one literal key, so the two must stay spelled alike. If they drift apart, the getter
 * silently falls back to its null default. Every setter ends with commit on the editor that
 * PrefsHelper returns.
 */
package com.dranorex.util;

import android.content.Context;

import com.dranorex.d.AppPrefs;

public class DevicePrefs {
	// 设备唯一ID
	public static String getUniqueId(Context context) {
		// Passes null as the default, so callers get null until setUniqueId has stored a value.
		return PrefsHelper.getPrefs(context, AppPrefs.class).getString("unique_id", null);
	}

	public static void setUniqueId(Context context, String uniqueId) {
		PrefsHelper.getEditor(context, AppPrefs.class).putString("unique_id", uniqueId).commit();
	}
	/**
	 * Reads the "resolution" key that setResolution writes.
	 */
	public static String getResolution(Context context) {
		return PrefsHelper.getPrefs(context, AppPrefs.class).getString("resolution", null);
	}

	/**
	 * 设备分辨率
	 */
	public static void setResolution(Context context, String resolution) {
		PrefsHelper.getEditor(context, AppPrefs.class).putString("resolution", resolution).commit();
	}

	/**
	 * 设备型号
	 */
	public static String getModel(Context context) {
		return PrefsHelper.getPrefs(context, AppPrefs.class).getString("model", null);
	}

	public static void setModel(Context context, String model) {
		PrefsHelper.getEditor(context, AppPrefs.class).putString("model", model).commit();
	}

	/**
	 * 操作系统
	 */
	public static String getOs(Context context) {
		return PrefsHelper.getPrefs(context, AppPrefs.class).getString("os", null);
	}

	public static void setOs(Context context, String os) {
		PrefsHelper.getEditor(context, AppPrefs.class).putString("os", os).commit();
	}

	/**
	 * 是否越狱
	 */
	public static String getJailbroken(Context context) {
		// The flag is kept as text rather than a boolean, so callers must compare strings.
		return PrefsHelper.getPrefs(context, AppPrefs.class).getString("jailbroken", null);
	}

	public static void setJailbroken(Context context, String jailbroken) {
		PrefsHelper.getEditor(context, AppPrefs.class).putString("jailbroken", jailbroken).commit();
	}
	/**
	 * The key is the literal "appuserId"; setAppUserId must write the same spelling.
	 */
	public static String getAppUserId(Context context) {
		return PrefsHelper.getPrefs(context, AppPrefs.class).getString("appuserId", null);
	}

	public static void setAppUserId(Context context, String appuserId) {
		PrefsHelper.getEditor(context, AppPrefs.class).putString("appuserId", appuserId).commit();
	}


}
