/*
 * Declares a BaseManager subclass with an empty body of its own.
 */
package com.zero.manager.shipin;

import com.zero.main.BaseManager;

public class ShipinManager extends BaseManager
{
}
