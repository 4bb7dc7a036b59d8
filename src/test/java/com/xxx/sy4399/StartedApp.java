/*
 * launch performs Unity's half of startup in the order the activity relies on and then drains the
 * main looper, call forwards one routed call and drains it again so posted replies have landed,
 * and the readers turn the log lines ShadowLog captured into what UnityPlayer and ZwPlatform were
 * handed.
 */
package com.xxx.sy4399;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * For tests: launches MainActivity and makes Unity's handshake, and reads what Unity and the
 * channel SDK were handed from the log.
 */
public final class StartedApp {
	public static final String GAME_OBJECT = "GameRoot";

	public static ActivityController<MainActivity> launch() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The game object is named before checkAppReady so the onAppReady reply has a target.
		controller.get().setDefaultCallbackGameObj(GAME_OBJECT);
		controller.get().checkAppReady("/data/unity", "onAppReady");
		idle();
		return controller;
	}

	public static MainActivity start() {
		return launch().get();
	}

	public static String call(MainActivity activity, String method, String argsJson) {
		String result = activity.callByJson(method, argsJson);
		idle();
		return result;
	}

	public static void idle() {
		// Runs everything posted to the main looper, so replies posted there show up before a test
		// reads the log.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/** What Unity's game object was sent: "method(message)" each. */
	public static List<String> unity() {
		List<String> sent = new ArrayList<>();
		String prefix = "UnitySendMessage(" + GAME_OBJECT + ", ";
		for (String message : log("Unity"))
			if (message.startsWith(prefix))
				sent.add(message.substring(prefix.length()).replaceFirst(", ", "("));
		return sent;
	}

	public static String lastUnity() {
		List<String> sent = unity();
		// null when Unity has been sent nothing yet.
		return sent.isEmpty() ? null : sent.get(sent.size() - 1);
	}

	public static List<String> sdk() {
		return log("ZwPlatform");
	}
}
