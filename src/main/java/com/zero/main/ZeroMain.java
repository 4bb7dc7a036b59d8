/*
 * Bridges an outside caller into the manager registry. The constructor registers every class in
 * managerList. callByJson routes a "Manager.method" string plus a JSON argument array to a method
 * by reflection. Each lifecycle callback is forwarded to all registered managers. The constructor
 * must run before any call, because it resets and fills the shared static registry. Key and motion
 * events are not handled; they pass the given running flag straight back.
 */
package com.zero.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sy7.IZeroMain;
import com.zero.manager.background.BackgroundManager;
import com.zero.manager.immersion.ImmersionManager;
import com.zero.manager.log.LogManager;
import com.zero.manager.sdk.SdkManager;
import com.zero.manager.share.ShareManager;
import com.zero.manager.shipin.ShipinManager;
import com.zero.manager.speech.SpeechManager;
import com.zero.manager.touxiang.TouxiangManager;
import com.zero.manager.utils.UtilsManager;
import com.zero.tools.ZLogger;

import org.json.JSONArray;

import java.lang.reflect.Method;

public class ZeroMain implements IZeroMain {

	/**
	 * 管线列表，若不需要，可注释掉不用，不会有任何影响，只是不加载该Manager而已
	 * 注释方式是 "//"
	 **/
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Class[] managerList = {
			ImmersionManager.class,
			LogManager.class,
			SdkManager.class,
			ShareManager.class,
			ShipinManager.class,
			SpeechManager.class,
			TouxiangManager.class,
			UtilsManager.class,
			BackgroundManager.class,

	};

	/**
	 * Clearing first means a second ZeroMain replaces the earlier set of managers rather than
	 * adding to it.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ZeroMain() {
		BaseManager.clearAllSubManagers();

		for (Class subManager : managerList) {
			BaseManager.addSubManager(subManager);
		}
	}
	
	@Override
	public String callByJson(String classMethodName, String argsJson)
	{
		try
		{
			JSONArray useArgsJson = null;

			// Null or blank text becomes an empty array, so a method that needs no arguments can
			// be called without any JSON.
			if (argsJson == null || argsJson.trim().compareTo("") == 0)
			{
				useArgsJson = new JSONArray();
			}
			else
			{
				useArgsJson = new JSONArray(argsJson);
			}

			String methodName = classMethodName;
			Object useInstance = this;

			// A name without a dot targets a method on ZeroMain itself. With a dot, the part
			// before it picks the manager by its registry key and the part after it picks the
			// method; any further parts are ignored. Example: "LogManager.createRole" calls
			// createRole on the LogManager instance.
			if (classMethodName.contains("."))
			{
				String[] classAndMethod = classMethodName.split("\\.");

				methodName = classAndMethod[1];
				// An unknown key yields null here, so the next line throws and control ends in the
				// catch below.
				useInstance = BaseManager.getSubManager(classAndMethod[0]);
			}

			// Only methods declared directly on the target's own class that take exactly one
			// JSONArray are found; inherited methods are not.
			Method methodInstance = useInstance.getClass().getDeclaredMethod(methodName, JSONArray.class);
			Object result = methodInstance.invoke(useInstance, useArgsJson);

			// A null result, as from a void method, becomes an empty string.
			if (result != null)
			{
				return result.toString();
			}
			else
			{
				return "";
			}
		}
		catch (Exception e)
		{
			ZLogger.Error("callByJson调用异常 classMethodName={0} argsJson={1} exception={2}", classMethodName, argsJson, e.getMessage());
			// Failures are returned as text starting with "!!" followed by the exception message
			// instead of being thrown, so the caller detects errors by that prefix.
			return "!!" + e.getMessage();
		}
	}


	@Override
	public void start(Bundle savedInstanceState) {
		// Calls go out in the registry's hash order, not in the order of managerList.
		for(BaseManager baseManager : BaseManager.getAllSubManagers())
		{
			baseManager.start(savedInstanceState);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		for(BaseManager baseManager : BaseManager.getAllSubManagers())
		{
			baseManager.onNewIntent(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for(BaseManager baseManager : BaseManager.getAllSubManagers())
		{
			baseManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		for(BaseManager baseManager : BaseManager.getAllSubManagers())
		{
			baseManager.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onStart() {
		for(BaseManager baseManager : BaseManager.getAllSubManagers())
		{
			baseManager.onStart();
		}
	}

	@Override
	public void onRestart() {
		for(BaseManager baseManager : BaseManager.getAllSubManagers())
		{
			baseManager.onRestart();
		}
	}

	@Override
	public void onResume() {
		for(BaseManager baseManager : BaseManager.getAllSubManagers())
		{
			baseManager.onResume();
		}
	}

	@Override
	public void onPause() {
		for(BaseManager baseManager : BaseManager.getAllSubManagers())
		{
			baseManager.onPause();
		}
	}

	@Override
	public void onStop() {
		for(BaseManager baseManager : BaseManager.getAllSubManagers())
		{
			baseManager.onStop();
		}
	}

	@Override
	public void onDestroy() {
		for(BaseManager baseManager : BaseManager.getAllSubManagers())
		{
			baseManager.onDestroy();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event, boolean running) {
		return running;
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event, boolean running) {
		return running;
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent ev, boolean running) {
		return running;
	}
}
