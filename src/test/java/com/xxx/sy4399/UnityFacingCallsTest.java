/*
 * Checks the MainActivity methods Unity calls directly and the ActivityUtils helpers, watching
 * Robolectric's shadow dialogs, toasts and process along with what UnityPlayer and ZwPlatform
 * logged. Every test starts from StartedApp.start, so the handshake has already run and only later
 * messages are under test.
 */
package com.xxx.sy4399;

import static com.xxx.sy4399.StartedApp.lastUnity;
import static com.xxx.sy4399.StartedApp.sdk;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import com.sy7.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UnityFacingCallsTest {

	/**
	 * Shows a confirm dialog whose callback name is cb and returns it; an empty cancel text hides
	 * the negative button.
	 */
	private static AlertDialog confirm(MainActivity activity, String cancel) {
		activity.showConfirm("Title", "Sure?", "OK", cancel, "cb");
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void showConfirmSendsThePressedButtonAndCannotBeCancelled() {
		MainActivity activity = StartedApp.start();
		AlertDialog dialog = confirm(activity, "Cancel");
		// Back and outside touches do not cancel it, so it closes through one of its buttons.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StartedApp.idle();
		// The reply joins callback and button with a newline: positive gives 1, negative gives 0.
		assertEquals("callback_showConfirm(cb\n1)", lastUnity());

		confirm(activity, "Cancel").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		StartedApp.idle();
		assertEquals("callback_showConfirm(cb\n0)", lastUnity());

		assertEquals(View.GONE, confirm(activity, "").getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void appInfoComesFromTheManifest() {
		MainActivity activity = StartedApp.start();
		// Version code and name come from the manifest; the OS version is Build.VERSION.RELEASE.
		assertEquals("2", activity.getVersionCode());
		assertEquals("1.0.3", activity.getVersionName());
		assertEquals(Build.VERSION.RELEASE, activity.getOSVersion());
	}

	@Test
	public void exitFinishesAndKillsTheProcess() {
		MainActivity activity = StartedApp.start();
		// exit both finishes the activity and kills the process, which ShadowProcess records.
		activity.exit();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void activityUtilsHelpers() throws Exception {
		StartedApp.start();
		ActivityUtils.sendApm(3, 10, 20, "x");
		// sendApm joins its four arguments with ^ and sends them to CallApmSystem on the default
		// game object.
		assertEquals("CallApmSystem(3^10^20^x)", lastUnity());
		ActivityUtils.toast("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());

		byte[] data = "unity20".getBytes(StandardCharsets.UTF_8);
		assertEquals("0b8d88a19d536aa548790180e4117157", ActivityUtils.getMd5(data));
		// A null array hashes to an empty string rather than throwing.
		assertEquals("", ActivityUtils.getMd5((byte[]) null));

		File file = File.createTempFile("save", ".bin");
		// writeFile returns true on success, and getFile and getMd5(File) then give the same bytes
		// and hash as the array.
		assertTrue(ActivityUtils.writeFile(file, data));
		assertArrayEquals(data, Files.readAllBytes(file.toPath()));
		assertArrayEquals(data, ActivityUtils.getFile(file));
		assertEquals("0b8d88a19d536aa548790180e4117157", ActivityUtils.getMd5(file));

		File missing = new File(file.getParentFile(), "no-such-dir/save.bin");
		// With the parent directory missing, writeFile returns false, getFile null and getMd5 an
		// empty string, and no exception escapes.
		assertFalse(ActivityUtils.writeFile(missing, data));
		assertNull(ActivityUtils.getFile(missing));
		assertEquals("", ActivityUtils.getMd5(missing));

		// Assets come from the test assets folder; a missing asset gives null.
		assertEquals("game config\n", new String(ActivityUtils.getAssetsFile("config.txt"), StandardCharsets.UTF_8));
		assertNull(ActivityUtils.getAssetsFile("no-such-asset.txt"));
	}

	@Test
	public void cameraPermissionResultIsToastedAndSeenByTheSdk() {
		MainActivity activity = StartedApp.start();
		String[] camera = {"android.permission.CAMERA"};
		// Request code 333 toasts the outcome, and an empty grant array counts as denied.
		activity.onRequestPermissionsResult(333, camera, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals("首次打开相机", ShadowToast.getTextOfLatestToast());
		activity.onRequestPermissionsResult(333, camera, new int[] {PackageManager.PERMISSION_DENIED});
		assertEquals("拍照权限被拒绝", ShadowToast.getTextOfLatestToast());
		// Clearing toasts first lets the count of one below prove that request code 1 showed no
		// toast.
		ShadowToast.reset();
		activity.onRequestPermissionsResult(333, camera, new int[0]);
		assertEquals("拍照权限被拒绝", ShadowToast.getTextOfLatestToast());
		activity.onRequestPermissionsResult(1, camera, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals(1, ShadowToast.shownToastCount());
		// Every result, whatever its code, goes to the SDK: four calls, four log entries; split
		// with limit -1 yields one more piece than there are occurrences.
		assertEquals("onRequestPermissionResult 1 [0]", sdk().get(sdk().size() - 1));
		assertEquals(4, String.join("\n", sdk()).split("onRequestPermissionResult", -1).length - 1);
	}

	@Test
	public void lifecycleAfterTheHandshakeReachesTheSdkAndKeysComeBackUnchanged() {
		ActivityController<MainActivity> controller = StartedApp.launch();
		MainActivity activity = controller.get();
		// Back is reported as handled and other keys as not handled.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		int before = sdk().size();
		// launch already ran create, start and resume, so the first forwarded callback is onPause;
		// restart yields onRestart and then onStart.
		controller.pause().resume().pause().stop().restart().resume().pause().stop().destroy();
		assertEquals(String.join(",", "onPause", "onResume", "onPause", "onStop", "onRestart", "onStart",
				"onResume", "onPause", "onStop", "onDestroy"), String.join(",", sdk().subList(before, sdk().size())));
	}
}
