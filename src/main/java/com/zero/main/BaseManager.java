/*
 * Keeps one static registry of manager instances, shared by the whole process and keyed by the
 * last dot-separated part of each class name, and gives every manager empty lifecycle hooks to
 * override. Classes are instantiated and stored by addSubManager, looked up by name or by class,
 * and handed out as a group so a caller can fan lifecycle events out to all of them.
 */
package com.zero.main;

import android.content.Intent;
import android.os.Bundle;

import com.zero.tools.ZLogger;

import java.util.Collection;
import java.util.HashMap;

public class BaseManager
{
	/**
	 * Builds the manager with its no-argument constructor; any failure is logged and reported as
	 * false. For example, "com.zero.manager.log.LogManager" is stored under "LogManager", and a
	 * second class with the same last segment replaces the first entry.
	 */
	static boolean addSubManager(Class<BaseManager> baseManagerClass)
	{
		String fullClassName = baseManagerClass.getName();
		String[] classNames = fullClassName.split("\\.");
		String subManagerClassName = classNames[classNames.length - 1];

		try
		{
			BaseManager subManager = baseManagerClass.newInstance();
			subManagerHashMap.put(subManagerClassName, subManager);
			return true;
		}
		catch (Exception e)
		{
			ZLogger.Error("[BaseManager.java] 实例化BaseManager子类失败（可能非BaseManager子类，可能实例化时报错） fullClassName={0}", fullClassName);
			return false;
		}
	}

	static public final String LogTag = "ZeroAPI";

	private static HashMap<String, BaseManager> subManagerHashMap = new HashMap<String, BaseManager>();

	@SuppressWarnings("unchecked")
	static <T> T getSubManager(Class<T> baseManagerClass)
	{
		String[] classNames = baseManagerClass.getName().split("\\.");
		return (T) getSubManager(classNames[classNames.length - 1]);
	}

	protected final <T> T getOtherManager(Class<T> baseManagerClass)
	{
		return getSubManager(baseManagerClass);
	}

	static BaseManager getSubManager(String subManagerClassName)
	{
		BaseManager baseManager = subManagerHashMap.get(subManagerClassName);

		// A missing name is logged and null is returned, so callers must handle null.
		if (baseManager == null)
		{
			ZLogger.Error("[BaseManager.java] 获取Manager失败，可以检查是否没在ZeroMain.managerList中添加 subManagerClassName={0}", subManagerClassName);
		}

		return baseManager;
	}

	static void clearAllSubManagers()
	{
		subManagerHashMap.clear();
	}

	static Collection<BaseManager> getAllSubManagers()
	{

		// Returns the map's live values view, which iterates in hash order rather than
		// registration order.
		return subManagerHashMap.values();
	}

	/**
	 * The default hooks do nothing, so subclasses override only the ones they need.
	 */
	public void start(Bundle savedInstanceState) {

	}

	public void onNewIntent(Intent intent) {

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public void onSaveInstanceState(Bundle outState) {

	}

	public void onDestroy() {

	}

	public void onStart() {

	}

	public void onRestart() {

	}

	public void onPause() {

	}

	public void onResume() {

	}

	public void onStop() {

	}
}
