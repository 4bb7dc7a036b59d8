/*
 * Declares a BaseManager subclass that defines no members itself.
 */
package com.zero.manager.speech;

import com.zero.main.BaseManager;

public class SpeechManager extends BaseManager
{
}
