package com.ijunhai.sdk.common.util;

/** Replacement for an outside logging utility: writes through android.util.Log under one tag. */
public class Log {
	public static final String TAG = "ChannelAPI";

	public static void d(String msg) {
		android.util.Log.d(TAG, msg);
	}

	public static void e(String msg) {
		android.util.Log.e(TAG, msg);
	}
}
