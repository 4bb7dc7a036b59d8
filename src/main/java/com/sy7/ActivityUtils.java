/*
 * Static helpers for Java code running inside a Unity player. They read the app's version info
 * from the package manager, show toasts and modal confirm dialogs on the UI thread, send messages
 * back to Unity through UnityUtils.call, hash bytes or files with MD5, and read or write whole
 * files. Most of them go through UnityPlayer.currentActivity, so it must be set before they are
 * called. Failures are swallowed: the version getters fall back to "unknown", the hashes to an
 * empty string, the readers to null and writeFile to false.
 */
package com.sy7;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class ActivityUtils {
	
	/**
	 * Name of the Unity-side handler that receives the records sent by sendApm.
	 */
	private static final String CALLBACK_CallApmSystem="CallApmSystem";
	/**
	 * Handler name for confirm dialog results; the payload is the caller's callback string, a
	 * newline, then 1 or 0.
	 */
	private static final String CALLBACK_SHOW_CONFIRM="callback_showConfirm";

	public static Boolean isAqyStart = false;
	
	// 获取手机版本
	public static String getOSVersion(){
		return Build.VERSION.RELEASE; 
	}
	/*
	 * 在AndroidManifest中使用的 android:versionCode
	 */
    public static String getVersionCode(){
        // Stays "unknown" if the package lookup throws; otherwise versionCode becomes a decimal
        // string, e.g. 2 becomes "2".
        String code = "unknown";
        try {
            PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0);
            code =  pi.versionCode+"";
        } catch (Exception ignored) {
        }
        return code;
    }

	/*
	 * 在AndroidManifest中使用的 android:versionName
	 */
	public static String getVersionName(){
		String name = "unknown";
		try {
			PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0);
			name = pi.versionName;
		} catch (Exception e) {
		}
		return name;
	}

	/**
	 * Joins the four fields with '^' in a fixed order, so 3, 10, 20, "x" is sent as "3^10^20^x"; a
	 * '^' inside str_col_c is not escaped, and any exception from the call is dropped.
	 */
	public static void sendApm(final int type_id, final int col_a, final int col_b, final String str_col_c) {
		try{
			UnityUtils.call(CALLBACK_CallApmSystem, type_id+"^"+col_a+"^"+col_b+"^"+str_col_c);
		}
		catch(Exception err){
		}
	}

	/**
	 * Finishes the activity and then kills the process at once, so nothing after this call can be
	 * relied on to run.
	 */
	public static void simpleExit(){
		UnityPlayer.currentActivity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void toast(final String msg) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()  {
			public void run() {
				Toast.makeText(UnityPlayer.currentActivity, msg, Toast.LENGTH_SHORT).show(); //去显示
			}
		});
	}

	public static void showConfirm(
			final String title, 
			final String msg, 
			final String positive, 
			final String negative, 
			final DialogInterface.OnClickListener onClickHandler) {
		
		// The dialog must be built on the UI thread, so the work is posted there and this method
		// returns before the dialog shows.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable()  {
			public void run() {
				
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(UnityPlayer.currentActivity);
                alertDialog.setTitle(title);
                alertDialog.setMessage(msg);
                alertDialog.setIcon(android.R.drawable.ic_dialog_info);
                alertDialog.setPositiveButton(positive,onClickHandler);
                // An empty negative label gives a single-button dialog; negative must not be null,
                // because equals is called on it.
                if(!negative.equals(""))
                	alertDialog.setNegativeButton(negative, onClickHandler);
                AlertDialog dialog = alertDialog.create();
                // Both flags make the dialog modal, so it closes only through a button press.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
			}
		});
	}
	
	/**
	 * Single-button form: it passes an empty negative label so no cancel button is added.
	 */
	public static void showConfirm(
			final String title, 
			final String msg, 
			final String positive, 
			final DialogInterface.OnClickListener onClickHandler){
		showConfirm(title, msg, positive, "", onClickHandler);
	}
	
	/**
	 * Maps the button press to a Unity message: with callback "save", OK sends "save\n1" and
	 * cancel sends "save\n0".
	 */
	public static void showConfirm(final String title, final String msg,final String okButton, final String cancelButton, final String callback){
		showConfirm(title, msg, okButton,  cancelButton, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 把按下的按钮 (1 确定 / 0 取消) 回传给 unity
				if(which==DialogInterface.BUTTON_POSITIVE)
					UnityUtils.call(CALLBACK_SHOW_CONFIRM, callback+"\n"+"1");
				else if(which==DialogInterface.BUTTON_NEGATIVE)
					UnityUtils.call(CALLBACK_SHOW_CONFIRM, callback+"\n"+"0");
			}
		});
	}
	
	public static String getMd5(byte[] data) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(data);
	        // Signum 1 keeps the digest non-negative, but toString(16) drops leading zero digits;
	        // a digest starting with byte 0x0f yields 31 hex chars, and the loop below pads it
	        // back to 32.
	        BigInteger bigInt = new BigInteger(1, messageDigest.digest());
	        String md5 = bigInt.toString(16);
	        while (md5.length() < 32) {
	        	md5 = "0" + md5;
	        }
	        return md5;
	    }
	    catch (Exception ignored){
			// Reached when the MD5 algorithm is unavailable or the array is null.
			return "";
		}
	}

	public static String getMd5(File file) {
		try {
			// If the file can't be read, getFile returns null and the byte overload then returns
			// an empty string.
			return getMd5(getFile(file));
		}
		catch(Exception ignored){
			return "";
		}
	}

	public static byte[] getFile(File file) {
		try (FileInputStream fileInput = new FileInputStream(file)) {
			// Sizes the buffer from available() and does one read, treating that as the whole
			// file; a read error returns null.
			byte[] buffer = new byte[fileInput.available()];
			fileInput.read(buffer);
			return buffer;
		}
		catch (Exception ignored){
			return null;
		}
	}

	public static byte[] getAssetsFile(String key) {
		// Same single read as getFile, but from the APK assets by relative path; a missing asset
		// returns null.
		try (InputStream fileInput = UnityPlayer.currentActivity.getAssets().open(key)) {
			byte[] buffer = new byte[fileInput.available()];
			fileInput.read(buffer);
			return buffer;
		}
		catch (Exception ignored){
			return null;
		}
	}

	public static boolean writeFile(File file,  byte[] data) {
		// Overwrites any existing file; returns true only if the write and the flush both finish
		// without an exception.
		try (FileOutputStream fop = new FileOutputStream(file)) {
			 fop.write(data);
			 fop.flush();
			 return true;
		}
		catch (Exception ignored){
			return false;
		}
	}
}
