/*
 * Declares a BaseManager subclass whose body adds no members.
 */
package com.zero.manager.utils;

import com.zero.main.BaseManager;

public class UtilsManager extends BaseManager
{
}
