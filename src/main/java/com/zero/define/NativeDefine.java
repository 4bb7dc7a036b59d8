/*
 * Holds shared string constants: event identifiers, most of them the text "NativeDefine." followed
 * by the constant's own name, and a small set of result strings. The class has no methods or
 * state, so other code names an event or a result by referring to these fields directly.
 */
package com.zero.define;

public class NativeDefine {
	/**
	 * The background and speech manager events are plain strings, so a listener matches only when
	 * it compares against exactly this text.
	 */
	public static final String EVENT_BACKGROUND_MANAGER_STATUS_CHANGED = "NativeDefine.EVENT_BACKGROUND_MANAGER_STATUS_CHANGED";
	public static final String EVENT_SPEECH_MANAGER_IFLYTEK_RETURN = "NativeDefine.EVENT_SPEECH_MANAGER_IFLYTEK_RETURN";
	public static final String EVENT_SPEECH_MANAGER_FN_RETURN = "NativeDefine.EVENT_SPEECH_MANAGER_FN_RETURN";
	public static final String EVENT_SPEECH_MANAGER_VOLUME_CHANGED = "NativeDefine.EVENT_SPEECH_MANAGER_VOLUME_CHANGED";

	/**
	 * The two SDK value events carry no comment of their own, and their strings follow the same
	 * prefix-plus-name pattern as the constants around them.
	 */
	public static final String EVENT_SDK_VALUEUP = "NativeDefine.EVENT_SDK_VALUEUP";
	public static final String EVENT_SDK_VALUEDOWN = "NativeDefine.EVENT_SDK_VALUEDOWN";
	/**
	 * Bind, pay and user-info events come in success and failure pairs, so a receiver can branch
	 * on the exact string it gets back.
	 */
	public static final String EVENT_SDK_MANAGER_BIND_SUCCESSED = "NativeDefine.EVENT_SDK_MANAGER_BIND_SUCCESSED";				// 绑定账号成功
	public static final String EVENT_SDK_MANAGER_BIND_FAILED = "NativeDefine.EVENT_SDK_MANAGER_BIND_FAILED";					// 绑定账号失败
	public static final String EVENT_SDK_MANAGER_PAY_SUCCESSED = "NativeDefine.EVENT_SDK_MANAGER_PAY_SUCCESSED";				// 支付成功
	public static final String EVENT_SDK_MANAGER_PAY_FAILED = "NativeDefine.EVENT_SDK_MANAGER_PAY_FAILED";					// 支付失败
	public static final String EVENT_SDK_MANAGER_UPLOAD_USER_INFO_SUCCESSED = "NativeDefine.EVENT_SDK_MANAGER_UPLOAD_USER_INFO_SUCCESSED";	// 上传用户信息成功
	public static final String EVENT_SDK_MANAGER_UPLOAD_USER_INFO_FAILED = "NativeDefine.EVENT_SDK_MANAGER_UPLOAD_USER_INFO_FAILED";		// 上传用户信息失败
	public static final String EVENT_SDK_MANAGER_CAN_ENTER_SUCCESSED = "NativeDefine.EVENT_SDK_MANAGER_CAN_ENTER_SUCCESSED";
	public static final String EVENT_SDK_MANAGER_CAN_ENTER_FAILED = "NativeDefine.EVENT_SDK_MANAGER_CAN_ENTER_FAILED";
	public static final String EVENT_SDK_MANAGER_LOGIN = "NativeDefine.EVENT_SDK_MANAGER_LOGIN";					// 用户登录
	public static final String EVENT_SDK_MANAGER_LOGOUT = "NativeDefine.EVENT_SDK_MANAGER_LOGOUT";					// 用户登出
	public static final String EVENT_SDK_MANAGER_SWITCH_USER = "NativeDefine.EVENT_SDK_MANAGER_SWITCH_USER";				// 切换用户
	public static final String EVENT_SDK_MANAGER_PAY_CANCEL = "NativeDefine.EVENT_SDK_MANAGER_PAY_CANCEL";				// 支付取消
	/**
	 * Both the plain can-enter event and its success and failure variants exist, each with its own
	 * distinct string.
	 */
	public static final String EVENT_SDK_MANAGER_CAN_ENTER = "NativeDefine.EVENT_SDK_MANAGER_CAN_ENTER";	//是否可进入游戏
	public static final String EVENT_SDK_MANAGER_GM_STORE = "NativeDefine.EVENT_SDK_MANAGER_GM_STORE";
	public static final String EVENT_SDK_MANAGER_GGS_LOGIN = "NativeDefine.EVENT_SDK_MANAGER_GGS_LOGIN"; //登录
	public static final String EVENT_SDK_MANAGER_GGS_QUIT = "NativeDefine.EVENT_SDK_MANAGER_GSS_QUIT"; //退出
	public static final String EVENT_SDK_MANAGER_SUPER_DISCOUNT = "NativeDefine.EVENT_SDK_MANAGER_SUPER_DISCOUNT"; //特惠
	
	/**
	 * Results are text, not booleans: RESULT_TRUE and RESULT_FALSE hold the words "true" and
	 * "false", so callers must compare strings rather than parse a boolean.
	 */
	public static final String RESULT_NOTHING = "";
	public static final String RESULT_NOT_SUPPORT = "notSupport";
	public static final String RESULT_UNKNOWN = "unknown";
	public static final String RESULT_TRUE = "true";
	public static final String RESULT_FALSE = "false";
}
