/*
 * Calls SdkManager through callByJson and checks both halves of each exchange: what ZwPlatform
 * logged it was handed, and which callback_sendLuaEvent message came back to Unity. ZwPlatform
 * answers from its own state, so tests switch its paid and refused flags around a single call and
 * read the results through StartedApp's log helpers.
 */
package com.zero.manager.sdk;

import static com.xxx.sy4399.StartedApp.call;
import static com.xxx.sy4399.StartedApp.lastUnity;
import static com.xxx.sy4399.StartedApp.sdk;
import static com.xxx.sy4399.StartedApp.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.sun.net.httpserver.HttpServer;
import com.xxx.sy4399.MainActivity;
import com.xxx.sy4399.StartedApp;
import com.zero.define.NativeDefine;
import com.zongwan.mobile.platform.ZwPlatform;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
	/**
	 * Pay arguments: product id p1, name 60 gems, then price and role level as the two %s, role r1
	 * Hero, server s1 Server 1; formatting with 6 and 12 yields price=6.0 and roleLevel=12.
	 */
	private static final String PAY =
			"[1,\"o1\",\"p1\",\"60 gems\",\"%s\",\"\",\"\",\"r1\",\"Hero\",\"%s\",\"s1\",\"Server 1\"]";

	private MainActivity activity;

	@Before
	public void startApp() {
		activity = StartedApp.start();
	}

	/**
	 * Builds the unity() entry that SendLuaEvent produces for this event name and data.
	 */
	private static String event(String name, String data) {
		return "callback_sendLuaEvent(" + name + "\n" + data + ")";
	}

	private static JSONObject eventData(String name) throws Exception {
		String last = lastUnity();
		String prefix = "callback_sendLuaEvent(" + name + "\n";
		assertTrue(last, last.startsWith(prefix));
		// Drops the prefix and the closing parenthesis that unity() adds, leaving the JSON data
		// sent with the event.
		return new JSONObject(last.substring(prefix.length(), last.length() - 1));
	}

	@Test
	public void loginAndNoSdkTouchSendTheSignedInAccount() throws Exception {
		assertEquals("", call(activity, "SdkManager.login", ""));
		JSONObject first = eventData(NativeDefine.EVENT_SDK_MANAGER_LOGIN);
		// ZwPlatform names its Nth login guestN with user id N, so name equals guest plus uid.
		assertEquals("guest" + first.getString("uid"), first.getString("name"));
		assertFalse(first.getString("ext").isEmpty());

		// nosdktouch also logs in, and ZwPlatform's login counter gives the second account a new
		// uid.
		assertEquals("", call(activity, "SdkManager.nosdktouch", ""));
		JSONObject second = eventData(NativeDefine.EVENT_SDK_MANAGER_LOGIN);
		assertNotEquals(first.getString("uid"), second.getString("uid"));
	}

	@Test
	public void aRefusedLoginSendsNothing() {
		// The singleton keeps the flag, so finally clears it even if the call throws, and later
		// logins are not refused.
		ZwPlatform.getInstance().setLoginRefused(true);
		try {
			assertEquals("", call(activity, "SdkManager.login", ""));
		} finally {
			ZwPlatform.getInstance().setLoginRefused(false);
		}
		assertTrue(sdk().contains("login refused"));
		// The only message Unity holds is the handshake's onAppReady, so a refused login sends no
		// event.
		assertEquals(1, unity().size());
	}

	@Test
	public void logoutAndDeleteAccountSendLogout() throws Exception {
		call(activity, "SdkManager.login", "");
		String name = eventData(NativeDefine.EVENT_SDK_MANAGER_LOGIN).getString("name");

		assertEquals("", call(activity, "SdkManager.logout", ""));
		JSONObject out = eventData(NativeDefine.EVENT_SDK_MANAGER_LOGOUT);
		// A logout event carries empty name, uid and ext.
		assertEquals("", out.getString("name") + out.getString("uid") + out.getString("ext"));

		assertEquals("", call(activity, "SdkManager.deleteAccount", ""));
		// deleteAccount also reports a logout, with error logout_success, and ZwPlatform logs the
		// name of the account it dropped, the one signed in above.
		assertEquals("logout_success", eventData(NativeDefine.EVENT_SDK_MANAGER_LOGOUT).getString("error"));
		assertTrue(sdk().contains("deleteAccount " + name));
	}

	@Test
	public void payHandsTheOrderToTheSdkAndSendsItsAnswer() {
		assertEquals("", call(activity, "SdkManager.pay", String.format(PAY, "6", "12")));
		// ZwPlatform answers unpaid by default, which reaches Unity as the pay-failed event with
		// empty data.
		assertEquals(event(NativeDefine.EVENT_SDK_MANAGER_PAY_FAILED, ""), lastUnity());
		String order = sdk().get(sdk().size() - 1);
		// productDesc arrives as 暂无 though the arguments hold no such text; the orderID value is
		// left unchecked.
		assertTrue(order, order.startsWith("pay ZwPayParams{price=6.0, roleId=r1, roleName=Hero, roleLevel=12, "
				+ "serverId=s1, serverName=Server 1, productId=p1, productName=60 gems, productDesc=暂无, orderID="));

		// setPaid switches the answer to paid; finally resets it because the singleton outlives
		// the call.
		ZwPlatform.getInstance().setPaid(true);
		try {
			assertEquals("", call(activity, "SdkManager.pay", String.format(PAY, "6", "12")));
		} finally {
			ZwPlatform.getInstance().setPaid(false);
		}
		assertEquals(event(NativeDefine.EVENT_SDK_MANAGER_PAY_SUCCESSED, ""), lastUnity());
	}

	@Test
	public void aPayThatDoesNotParseHandsNothingToTheSdk() {
		// A non-numeric price or level, or too few entries, fails before ZwPlatform.pay is called,
		// and Unity gets no event.
		assertTrue(call(activity, "SdkManager.pay", String.format(PAY, "six", "12")).startsWith("!!"));
		assertTrue(call(activity, "SdkManager.pay", String.format(PAY, "6", "twelve")).startsWith("!!"));
		assertTrue(call(activity, "SdkManager.pay", "[1,\"o1\",\"p1\",\"60 gems\",\"6\"]").startsWith("!!"));
		assertFalse(String.join("\n", sdk()).contains("pay "));
		assertEquals(1, unity().size());
	}

	@Test
	public void readUrlJoinsTheLinesOfAGb2312Body() throws Exception {
		// Port 0 lets the system pick a free port, which getAddress reports below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/switch.txt", exchange -> {
			// The body is GB2312 bytes, so readUrl must decode with that charset; the lines are
			// joined with nothing between them, turning 开关 and 1 into 开关1.
			byte[] body = "开关\n1\n".getBytes(Charset.forName("GB2312"));
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/switch.txt";
			assertEquals("开关1", new SdkManager().readUrl(url));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void canEnterLetsTheGameIn() {
		// canEnter takes the server name and then its id; with one entry it fails.
		assertEquals("", call(activity, "SdkManager.canEnter", "[\"Server 1\",\"s1\"]"));
		assertEquals(event(NativeDefine.EVENT_SDK_MANAGER_CAN_ENTER_SUCCESSED, ""), lastUnity());
		assertTrue(call(activity, "SdkManager.canEnter", "[\"Server 1\"]").startsWith("!!"));
	}

	@Test
	public void backKeyShowsTheExitDialogAndCancelClosesIt() {
		assertEquals("", call(activity, "SdkManager.onKeycodeBack", ""));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
		assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// Cancel only closes the dialog: exitGame is not called and the activity does not finish.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		StartedApp.idle();
		assertFalse(dialog.isShowing());
		assertFalse(sdk().contains("exitGame"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void yinSiAndUserPtShowTheirDocuments() {
		assertEquals("", call(activity, "SdkManager.yinSi", ""));
		// ZwPlatform titles type 1 用户协议 and any other type 隐私政策, so userPt asks for type 1 and
		// yinSi for another type.
		assertEquals("隐私政策", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("", call(activity, "SdkManager.userPt", ""));
		assertEquals("用户协议", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void plainQueriesAnswer() throws Exception {
		assertEquals("true", call(activity, "SdkManager.isSDKEnabled", ""));
		assertEquals("0", call(activity, "SdkManager.getIsDowningApk", ""));
		// getFnInfo answers a JSON object whose FNGid is 4.
		assertEquals("4", new JSONObject(call(activity, "SdkManager.getFnInfo", "")).getString("FNGid"));
		assertEquals("", call(activity, "SdkManager.initSDK", ""));
		// initSDK sets orientation 2 before calling init, as the last two log entries show in that
		// order.
		assertEquals("zwSetScreenOrientation 2", sdk().get(sdk().size() - 2));
		assertEquals("init", sdk().get(sdk().size() - 1));
		assertEquals("", call(activity, "SdkManager.setOauth", ""));
		assertEquals("", call(activity, "SdkManager.switchUser", ""));
		assertEquals("", call(activity, "SdkManager.paySuccess", ""));
		String paid = "[\"1\",\"u\",\"oid\",\"ok\",\"\",\"o1\",\"p1\",\"gems\",\"cb\",\"\",\"1\",\"\",\"\"]";
		assertEquals("", call(activity, "SdkManager.paySuccessNew", paid));
		// paySuccessNew needs all 13 entries; dropping the last leaves 12 and the call fails.
		assertTrue(call(activity, "SdkManager.paySuccessNew", paid.replace(",\"\"]", "]")).startsWith("!!"));
	}
}
