/*
 * Unity host activity that holds back the game's main flow until two things have happened: the
 * platform privacy prompt has answered, which marks the SDK as ready, and Unity has called
 * checkAppReady with its data path and callback name. Only then does tryCallUnityGoAhead create
 * and start a ZeroMain and call the Unity callback. Lifecycle, input, result and permission events
 * are forwarded to the ZwPlatform singleton, and also to zeroMain once it exists; before that
 * point the zeroMain forwards are skipped. The public methods are the entry points for the Unity
 * side.
 */
package com.xxx.sy4399;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.sy7.ActivityUtils;
import com.sy7.IZeroMain;
import com.sy7.UnityUtils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.zero.main.ZeroMain;
import com.zongwan.mobile.platform.ZwPlatform;
import com.zongwan.mobile.platform.ZwPrivacyListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity  {
	/**
	 * Created only by tryCallUnityGoAhead and null until then, which is why each forward below
	 * checks it.
	 */
	private IZeroMain zeroMain = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The translucent status bar flag needs API 19 (KitKat) or newer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		// Kept for tryCallUnityGoAhead, which may run much later and passes it to zeroMain.start.
		this.savedInstanceState = savedInstanceState;
		startGame();
	}

	private void startGame(){
		// initSdk and initAntiAddiction run on either answer, so the SDK flag is set as soon as
		// the privacy prompt returns.
		ZwPlatform.getInstance().getPrivacy(UnityPlayer.currentActivity, new ZwPrivacyListener() {
			@Override
			public void isAgree(boolean isAgree) {
				initSdk();
				initAntiAddiction();
			}
		});
	}

	private Bundle savedInstanceState = null;

	/**
	 * This field and persistentDataPath stay null until Unity calls checkAppReady, and isSDKInited
	 * becomes true once the privacy answer arrives; all three must be set before the go-ahead.
	 */
	private String unityCallbackAfterUpdate = null;
	private String persistentDataPath = null;
	private boolean isSDKInited = false;

	private void initSdk(){
		isSDKInited = true;
		tryCallUnityGoAhead();
	}

	private void initAntiAddiction() {
	}

	/**
	 * Builds a login failure payload with every account field empty and the reason under "error";
	 * for example, reason "timeout" gives super_user_id, token, auth and birthday as "" and error
	 * as "timeout".
	 */
	private String loginFailed(String reason){
		String ret = "";
		try{
			JSONObject data=new JSONObject();
			data.put("super_user_id","");
			data.put("token","");
			data.put("auth","");
			data.put("birthday","");
			data.put("error", reason);
			ret = data.toString();
		}catch(JSONException e){
			e.printStackTrace();
			ret = "login_success + jsonException";
		}
		return ret;
	}

	// 缓存 unity 传来的参数，等 SDK 初始化完成后再继续
	public void checkAppReady(final String path, final String callBack){
		// Stores the fields and checks readiness on the UI thread, so callers may use any thread
		// and either event may come first.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				persistentDataPath = path;
				unityCallbackAfterUpdate = callBack;
				tryCallUnityGoAhead();
			}
		});
	}

	private void tryCallUnityGoAhead(){
		// 参数就绪且 SDK 初始化完成后才调用 unity
		if(persistentDataPath==null || unityCallbackAfterUpdate==null || !isSDKInited)
			return;
		// Each call that passes the check builds and starts a fresh ZeroMain, then tells Unity to
		// go on, passing an empty argument.
		zeroMain = new ZeroMain();
		zeroMain.start(savedInstanceState);
		UnityUtils.call(unityCallbackAfterUpdate, "");
	}

	public void exit() {
		ActivityUtils.simpleExit();
	}
	
	/**
	 * Stores the default callback object on the UI thread.
	 */
	public void setDefaultCallbackGameObj(final String obj){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()  {
			public void run() {
				UnityUtils.setDefaultCallbackGameObj(obj);
			}
		});
	}
	
	public void showConfirm(final String title, final String msg, final String okButton, final String cancelButton, final String callback) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()  {
			public void run() {
				ActivityUtils.showConfirm(title, msg, okButton, cancelButton, callback);
			}
		});
	}

	public String getVersionCode(){
		return ActivityUtils.getVersionCode();
	}

	public String getVersionName(){
		return ActivityUtils.getVersionName();
	}

	public String getOSVersion() {
		return ActivityUtils.getOSVersion();
	}

	/**
	 * Returns an empty string until zeroMain exists; after that, the method name and JSON
	 * arguments are passed straight through.
	 */
	public String callByJson(final String method, final String argsJson) {
		if(zeroMain!=null)
			return zeroMain.callByJson(method, argsJson);
		return "";
	}

	/********************************** Activity Callback Below ******************************************/

	@Override
	protected void onNewIntent(Intent intent) {
		// The platform SDK is called first and zeroMain second; every lifecycle forward below uses
		// the same order.
		super.onNewIntent(intent);
		ZwPlatform.getInstance().onNewIntent(intent);
		if(zeroMain!=null) zeroMain.onNewIntent(intent);
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) { }
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ZwPlatform.getInstance().onBackPressed();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ZwPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
		if(zeroMain!=null) zeroMain.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only zeroMain gets a chance to write into outState here.
		if(zeroMain!=null) zeroMain.onSaveInstanceState(outState); }
	@Override
	protected void onStart() {
		super.onStart();
		ZwPlatform.getInstance().onStart(MainActivity.this);
		if(zeroMain!=null)  zeroMain.onStart();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		ZwPlatform.getInstance().onRestart(MainActivity.this);
		if(zeroMain!=null) zeroMain.onRestart();
	}
	@Override
	protected void onResume() {
		super.onResume();
		ZwPlatform.getInstance().onResume(MainActivity.this);
		if(zeroMain!=null) zeroMain.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		ZwPlatform.getInstance().onPause(MainActivity.this);
		if(zeroMain!=null) zeroMain.onPause();
	}
	@Override
	protected void onStop() {
		super.onStop();
		ZwPlatform.getInstance().onStop(MainActivity.this);
		if(zeroMain!=null) zeroMain.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ZwPlatform.getInstance().onDestroy(MainActivity.this);
		if(zeroMain!=null) zeroMain.onDestroy();
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The activity's own handling runs first; zeroMain receives that result, and its return
		// value becomes the final answer.
		boolean ret = super.dispatchKeyEvent(event);
		if(zeroMain!=null) return zeroMain.dispatchKeyEvent(event, ret);
		return ret;
	}
	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		boolean ret = super.dispatchGenericMotionEvent(event);
		if(zeroMain!=null) return zeroMain.dispatchGenericMotionEvent(event, ret);
		return ret;
	}
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		boolean ret = super.onGenericMotionEvent(event);
		if(zeroMain!=null) return zeroMain.onGenericMotionEvent(event, ret);
		return ret;
	}


	private  void checkPermissions() {
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		ZwPlatform.getInstance().onRequestPermissionResult(MainActivity.this, requestCode, permissions, grantResults);
		// 单个权限通知并回调
        if (requestCode == 333) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//拍照权限获取成功
                Toast.makeText(MainActivity.this, "首次打开相机", Toast.LENGTH_SHORT).show();
            } else {//用户拒绝了权限
                Toast.makeText(MainActivity.this, "拍照权限被拒绝", Toast.LENGTH_LONG).show();
            }
        }
    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Configuration changes go only to the platform SDK, not to zeroMain.
		ZwPlatform.getInstance().onConfigurationChanged(newConfig);
	}

}
