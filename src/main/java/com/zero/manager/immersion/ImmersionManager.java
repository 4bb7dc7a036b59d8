/*
 * Declares a BaseManager subclass with no fields or methods added.
 */
package com.zero.manager.immersion;

import com.zero.main.BaseManager;

public class ImmersionManager extends BaseManager
{
}
