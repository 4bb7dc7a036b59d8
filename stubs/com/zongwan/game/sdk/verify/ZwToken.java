// Stand-in for the channel SDK's sign-in answer: the account's user id, user name and token.
package com.zongwan.game.sdk.verify;

public class ZwToken {
	private final String userID;
	private final String username;
	private final String sdkToken;

	public ZwToken(String userID, String username, String sdkToken) {
		this.userID = userID;
		this.username = username;
		this.sdkToken = sdkToken;
	}

	public String getUserID() {
		return userID;
	}

	public String getUsername() {
		return username;
	}

	public String getSdkToken() {
		return sdkToken;
	}
}
