/*
 * Declares a BaseManager subclass adding no fields or methods.
 */
package com.zero.manager.touxiang;

import com.zero.main.BaseManager;

public class TouxiangManager extends BaseManager
{
}
