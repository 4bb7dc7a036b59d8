/*
 * Lets the activity forward its work to one object: callByJson takes a class-and-method name and a
 * JSON argument string and answers with a string, and each other method mirrors the Activity
 * callback of the same name.
 */
package com.sy7;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * What MainActivity asks of the game's Java side: calls routed by name, and the activity's
 * lifecycle and input callbacks.
 */
public interface IZeroMain {
	String callByJson(String classMethodName, String argsJson);

	void start(Bundle savedInstanceState);

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onSaveInstanceState(Bundle outState);

	void onStart();

	void onRestart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	/**
	 * The input methods also get running from the caller and return whether the event was
	 * consumed.
	 */
	boolean dispatchKeyEvent(KeyEvent event, boolean running);

	boolean onGenericMotionEvent(MotionEvent event, boolean running);

	boolean dispatchGenericMotionEvent(MotionEvent ev, boolean running);
}
