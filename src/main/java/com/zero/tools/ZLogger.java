/*
 * Writes error-level messages under BaseManager.LogTag, the tag the tests read back.
 */
package com.zero.tools;

import android.util.Log;

import com.zero.main.BaseManager;

import java.text.MessageFormat;

public class ZLogger {

	/**
	 * The pattern's {0}, {1}, ... are filled with args by MessageFormat.
	 */
	public static void Error(String pattern, Object... args) {
		// MessageFormat treats a single quote as an escape, so an apostrophe in pattern must be
		// written twice to appear.
		Log.e(BaseManager.LogTag, MessageFormat.format(pattern, args));
	}
}
