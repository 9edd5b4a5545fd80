package com.ijunhai.sdk.common.util;

import android.content.Context;

/** Replacement for an outside utility: the app's label from the package manager. */
public class ApkInfo {

	public static String getApkName(Context context) {
		return context.getPackageManager()
				.getApplicationLabel(context.getApplicationInfo()).toString();
	}
}
