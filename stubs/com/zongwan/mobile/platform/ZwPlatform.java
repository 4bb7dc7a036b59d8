// Stand-in for the channel SDK (privacy, sign-in, pay and role reports), a sign-in and billing
// service that no registry serves. It logs, under the tag "ZwPlatform", each call and what it is
// handed, and answers through the game's listener: consent is given, each login makes a new guest
// account, and a payment stays unpaid unless a test's own call to setPaid says otherwise.
package com.zongwan.mobile.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.zongwan.game.sdk.ZwPayParams;
import com.zongwan.game.sdk.ZwUserExtraData;
import com.zongwan.game.sdk.verify.ZwToken;

import java.util.Arrays;
import java.util.UUID;

public class ZwPlatform {
	private static final String TAG = "ZwPlatform";
	private static final ZwPlatform instance = new ZwPlatform();

	private ZwInitListener listener;
	private ZwToken account;
	private int logins = 0;
	private boolean paid = false;
	private boolean loginRefused = false;

	public static ZwPlatform getInstance() {
		return instance;
	}

	/** For tests only: whether the next payments are paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	/** For tests only: whether the next logins are refused. */
	public void setLoginRefused(boolean loginRefused) {
		this.loginRefused = loginRefused;
	}

	private static void log(String what) {
		Log.i(TAG, what);
	}

	public void getPrivacy(Activity activity, ZwPrivacyListener privacyListener) {
		log("getPrivacy");
		privacyListener.isAgree(true);
	}

	public void init(Activity activity, ZwInitListener initListener) {
		log("init");
		listener = initListener;
		listener.onInitResult(1, "init success");
	}

	public void login(Activity activity) {
		if (loginRefused) {
			log("login refused");
			listener.onLoginResult(5, null);
			return;
		}
		logins++;
		account = new ZwToken(String.valueOf(logins), "guest" + logins, UUID.randomUUID().toString());
		log("login " + account.getUsername());
		listener.onLoginResult(4, account);
	}

	public void logout(Activity activity) {
		log("logout");
		listener.onLogout();
	}

	public void deleteAccount(Activity activity) {
		log("deleteAccount " + (account == null ? null : account.getUsername()));
		account = null;
	}

	public void pay(Activity activity, ZwPayParams params) {
		log("pay " + params);
		if (paid)
			listener.onPayResult(10, "paid");
		else
			listener.onPayResult(11, "unpaid");
	}

	public void exitSDK(Activity activity) {
		log("exitSDK");
		listener.onExitSDK(0, "the game shows its own exit dialog");
	}

	public void getUserAndPrivacy(Activity activity, int type) {
		log("getUserAndPrivacy " + type);
		new AlertDialog.Builder(activity)
				.setTitle(type == 1 ? "用户协议" : "隐私政策")
				.setPositiveButton("关闭", null)
				.show();
	}

	public void submitExtraData(ZwUserExtraData extraData) {
		log("submitExtraData " + extraData);
	}

	public void zwSetScreenOrientation(int orientation) {
		log("zwSetScreenOrientation " + orientation);
	}

	public void exitGame(Activity activity) {
		log("exitGame");
	}

	public void onNewIntent(Intent intent) {
		log("onNewIntent " + intent);
	}

	public void onBackPressed() {
		log("onBackPressed");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log("onActivityResult " + requestCode + " " + resultCode);
	}

	public void onStart(Activity activity) {
		log("onStart");
	}

	public void onRestart(Activity activity) {
		log("onRestart");
	}

	public void onResume(Activity activity) {
		log("onResume");
	}

	public void onPause(Activity activity) {
		log("onPause");
	}

	public void onStop(Activity activity) {
		log("onStop");
	}

	public void onDestroy(Activity activity) {
		log("onDestroy");
	}

	public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		log("onRequestPermissionResult " + requestCode + " " + Arrays.toString(grantResults));
	}

	public void onConfigurationChanged(Configuration newConfig) {
		log("onConfigurationChanged");
	}
}
