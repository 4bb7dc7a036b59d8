/*
 * Holds one static target game object and hands every outgoing message to
 * UnityPlayer.UnitySendMessage for it; SendLuaEvent packs an event name and its data into one
 * message for the callback_sendLuaEvent method.
 */
package com.sy7;

import com.unity3d.player.UnityPlayer;

/**
 * Sends answers to Unity, all to the game object that Unity named last.
 */
public class UnityUtils {

	private static final String CALLBACK_SEND_LUA_EVENT = "callback_sendLuaEvent";

	/**
	 * Stays null until setDefaultCallbackGameObj is called, and call passes it on as it is, so
	 * messages sent earlier name no game object.
	 */
	private static String defaultCallbackGameObj = null;

	public static void setDefaultCallbackGameObj(String obj) {
		defaultCallbackGameObj = obj;
	}

	public static void call(String method, String arg) {
		UnityPlayer.UnitySendMessage(defaultCallbackGameObj, method, arg);
	}

	// The event and its data are joined with "\n", as showConfirm joins its callback and button.
	public static void SendLuaEvent(String event, String data) {
		call(CALLBACK_SEND_LUA_EVENT, event + "\n" + data);
	}

	public static void SendLuaEvent(String event) {
		// The data part is empty, so the message is the event name followed by a newline and
		// nothing more.
		SendLuaEvent(event, "");
	}
}
