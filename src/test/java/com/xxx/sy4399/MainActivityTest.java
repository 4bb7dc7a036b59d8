/*
 * Drives MainActivity through Robolectric and checks the startup order and the callByJson error
 * contract by reading what ZwPlatform and UnityPlayer logged: consent is asked at setup, SDK init
 * waits for Unity's handshake, and a failed call returns a string starting with "!!" while the
 * reason goes to the error log.
 */
package com.xxx.sy4399;

import static com.xxx.sy4399.StartedApp.call;
import static com.xxx.sy4399.StartedApp.log;
import static com.xxx.sy4399.StartedApp.sdk;
import static com.xxx.sy4399.StartedApp.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zero.main.BaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startAsksConsentAndHandshakeStartsZeroMainOnceUnityIsReady() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ZWGameApplication);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// ZwPlatform's first log entry is getPrivacy, so consent is asked during setup, before
		// Unity has named a game object.
		assertEquals("getPrivacy", sdk().get(0));

		activity.setDefaultCallbackGameObj(StartedApp.GAME_OBJECT);
		// Naming the game object alone does not init the SDK: the query answers an empty string
		// and Unity is sent nothing.
		assertEquals("", call(activity, "SdkManager.isSDKEnabled", ""));
		assertEquals(Collections.emptyList(), unity());
		assertFalse(sdk().contains("init"));

		activity.checkAppReady("/data/unity", "onAppReady");
		StartedApp.idle();
		// unity() shows each message as method(message), so onAppReady() means onAppReady was sent
		// with an empty message; only after this reply does init appear and the SDK query answer
		// true.
		assertEquals(Arrays.asList("onAppReady()"), unity());
		assertTrue(sdk().contains("init"));
		assertEquals("true", call(activity, "SdkManager.isSDKEnabled", ""));
	}

	@Test
	public void callByJsonRoutesToTheManagerAndTurnsFailuresIntoBangBang() {
		MainActivity activity = StartedApp.start();
		// A null or blank argsJson is read as no arguments and the call still answers normally.
		assertEquals("0", call(activity, "SdkManager.getIsDowningApk", null));
		assertEquals("0", call(activity, "SdkManager.getIsDowningApk", "  "));
		assertEquals("", call(activity, "LogManager.selectServer", "[1, \"s1\"]"));

		assertTrue(call(activity, "NoSuchManager.login", "").startsWith("!!"));
		// The message names the method looked up with a single JSONArray parameter, so a routed
		// method must take exactly that.
		assertEquals("!!com.zero.manager.sdk.SdkManager.noSuchMethod(org.json.JSONArray)",
				call(activity, "SdkManager.noSuchMethod", ""));
		assertTrue(call(activity, "SdkManager.login", "{").startsWith("!!"));
		assertTrue(call(activity, "SdkManager.canEnter", "[]").startsWith("!!"));
		// Each failure is also logged under BaseManager.LogTag, naming the unknown manager or
		// giving the full call with its argsJson.
		String errors = String.join("\n", log(BaseManager.LogTag));
		assertTrue(errors.contains("subManagerClassName=NoSuchManager"));
		assertTrue(errors.contains("classMethodName=SdkManager.canEnter argsJson=[]"));
	}
}
