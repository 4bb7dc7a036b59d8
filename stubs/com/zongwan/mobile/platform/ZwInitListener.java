// Stand-in for the channel SDK's callback for init, sign-in, sign-out, exit and pay answers.
package com.zongwan.mobile.platform;

import com.zongwan.game.sdk.verify.ZwToken;

public interface ZwInitListener {
	void onInitResult(int code, String msg);

	void onLoginResult(int code, ZwToken token);

	void onLogout();

	void onExitSDK(int code, String msg);

	void onPayResult(int code, String msg);
}
