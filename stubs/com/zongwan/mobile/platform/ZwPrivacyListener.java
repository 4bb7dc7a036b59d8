// Stand-in for the channel SDK's privacy consent callback.
package com.zongwan.mobile.platform;

public interface ZwPrivacyListener {
	void isAgree(boolean isAgree);
}
