/*
 * Sends role reports through callByJson to LogManager and checks the ZwUserExtraData that reaches
 * ZwPlatform.submitExtraData by reading its printed form from the log; malformed reports must fail
 * with "!!" before anything is submitted.
 */
package com.zero.manager.log;

import static com.xxx.sy4399.StartedApp.call;
import static com.xxx.sy4399.StartedApp.sdk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xxx.sy4399.MainActivity;
import com.xxx.sy4399.StartedApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {
	private MainActivity activity;

	@Before
	public void startApp() {
		activity = StartedApp.start();
	}

	/**
	 * The newest ZwPlatform entry must be a submission, and the entry itself is the assertion
	 * message when it is not.
	 */
	private static String submitted() {
		String last = sdk().get(sdk().size() - 1);
		assertTrue(last, last.startsWith("submitExtraData "));
		return last;
	}

	@Test
	public void roleReportsReachTheSdk() {
		// createRole reads roleID, roleName, serverID and serverName in that order and fixes level
		// 1 and money 0.
		assertEquals("", call(activity, "LogManager.createRole", "[\"r1\",\"Hero\",\"s1\",\"Server 1\"]"));
		assertTrue(submitted().contains("{dataType=createrole, serverID=s1, serverName=Server 1, roleID=r1, "
				+ "roleName=Hero, roleLevel=1, moneyNum=0, "));

		// enterGame reads roleID, roleName, level, serverID, serverName, money, an entry these
		// checks ignore, then vip.
		assertEquals("", call(activity, "LogManager.enterGame", "[\"r1\",\"Hero\",\"12\",\"s1\",\"Server 1\",\"500\",\"\",\"3\"]"));
		String entered = submitted();
		assertTrue(entered.contains("{dataType=entergame, serverID=s1, serverName=Server 1, roleID=r1, "
				+ "roleName=Hero, roleLevel=12, moneyNum=500, "));
		assertTrue(entered.contains(", vip=3, "));

		// roleLevelUp uses another order: level, serverID, roleID, roleName, money, serverName,
		// vip.
		assertEquals("", call(activity, "LogManager.roleLevelUp", "[\"13\",\"s1\",\"r1\",\"Hero\",\"700\",\"Server 1\",\"4\"]"));
		String levelled = submitted();
		assertTrue(levelled.contains("{dataType=levelup, serverID=s1, serverName=Server 1, roleID=r1, "
				+ "roleName=Hero, roleLevel=13, moneyNum=700, "));
		assertTrue(levelled.contains(", vip=4, "));

		// These two accept an empty array.
		assertEquals("", call(activity, "LogManager.selectServer", "[]"));
		assertEquals("", call(activity, "LogManager.loginFinish", "[]"));
	}

	@Test
	public void aReportWithBadMoneyOrTooFewEntriesSubmitsNothing() {
		// Money must parse as a whole number, so 12.5 and x fail; enterGame needs eight entries
		// and createRole four.
		assertTrue(call(activity, "LogManager.enterGame", "[\"r1\",\"Hero\",\"12\",\"s1\",\"Server 1\",\"12.5\",\"\",\"3\"]").startsWith("!!"));
		assertTrue(call(activity, "LogManager.roleLevelUp", "[\"13\",\"s1\",\"r1\",\"Hero\",\"x\",\"Server 1\",\"4\"]").startsWith("!!"));
		assertTrue(call(activity, "LogManager.enterGame", "[\"r1\",\"Hero\",\"12\",\"s1\",\"Server 1\",\"500\",\"\"]").startsWith("!!"));
		assertTrue(call(activity, "LogManager.createRole", "[\"r1\",\"Hero\",\"s1\"]").startsWith("!!"));
		// No failed report reached submitExtraData, so parsing finishes before anything is
		// submitted.
		assertFalse(String.join("\n", sdk()).contains("submitExtraData"));
	}
}
