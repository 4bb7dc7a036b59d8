/*
 * Declares a BaseManager subclass that adds no members of its own.
 */
package com.zero.manager.background;

import com.zero.main.BaseManager;

public class BackgroundManager extends BaseManager
{
}
