/*
 * Declares a BaseManager subclass that adds nothing to its parent.
 */
package com.zero.manager.share;

import com.zero.main.BaseManager;

public class ShareManager extends BaseManager
{
}
