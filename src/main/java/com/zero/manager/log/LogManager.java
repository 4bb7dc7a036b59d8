/*
 * Reports role events to the ZwPlatform service. Each reporting method reads positional strings
 * from a JSONArray, fills a ZwUserExtraData record tagged with a data type, submits it through the
 * platform singleton, writes a log line and returns an empty string. Fields the arguments do not
 * supply get fixed defaults, such as gender 0, power "0" and party ID "1". Each method takes a
 * single JSONArray, which is the signature callByJson looks up by reflection.
 */
package com.zero.manager.log;

import android.util.Log;

import com.zero.main.BaseManager;
import com.zongwan.game.sdk.ZwUserExtraData;
import com.zongwan.mobile.platform.ZwPlatform;

import org.json.JSONArray;
import org.json.JSONException;

public class LogManager extends BaseManager
{
	
	/**
	 * Expects at least four elements, in the order role ID, role name, server ID, server name. A
	 * missing index throws JSONException before anything is submitted. A new role always reports
	 * level "1" and money 0.
	 */
	public String createRole(JSONArray args) throws JSONException{
		String roleId = args.getString(0);
		String roleName = args.getString(1);
		String serverId = args.getString(2);
		String serverName = args.getString(3);
		
		ZwUserExtraData extraData = new ZwUserExtraData();
		extraData.setDataType("createrole");
		extraData.setServerID(serverId);
		extraData.setServerName(serverName);
		extraData.setRoleID(roleId);
		extraData.setRoleName(roleName);
		// 当前角色的等级
		extraData.setRoleLevel("1");
		// 角色所拥有的游戏币数量
		extraData.setMoneyNum(0);
		// 角色创建时间
		extraData.setRoleCreateTime(System.currentTimeMillis());
		extraData.setVip("1"); // vip等级
		// 玩家性别
		extraData.setRoleGender(0);
		// 角色战斗力
		extraData.setPower("0");
		// unionid（帮会id）
		extraData.setPartyID("1");
		// 帮会（工会）名称
		extraData.setPartyName("暂无");
		// 帮主ID，若无则填暂无
		extraData.setPartyMasterID("暂无");
		// 帮主名称
		extraData.setPartyMasterName("暂无");
		// 职业ID，若无角色职业则填暂无
		extraData.setProfessionID("暂无");
		// 职业名称
		extraData.setProfessionName("暂无");

		ZwPlatform.getInstance().submitExtraData(extraData);
		Log.e("createRole", "创角日志----");
		return "";
	}
	
	/**
	 * Reads indices 0 through 7, so the array needs at least eight elements. The order is role ID,
	 * name, level, server ID, server name, money, and VIP at index 7.
	 */
	public String enterGame(JSONArray args) throws JSONException{
		String roleId = args.getString(0);
		String roleName = args.getString(1);
		String roleLevel = args.getString(2);
		String serverId = args.getString(3);
		String serverName = args.getString(4);
		// Money must be a decimal integer string within int range, such as "250". Text like "12.5"
		// makes the later Integer.parseInt throw NumberFormatException, and then nothing is
		// submitted.
		String money = args.getString(5);
		args.getString(6);
		String vip = args.getString(7);
		
		ZwUserExtraData extraData = new ZwUserExtraData();
		extraData.setDataType("entergame");
	
		extraData.setServerID(serverId);
		extraData.setServerName(serverName);

		extraData.setRoleID(roleId);
		extraData.setRoleName(roleName);
		// 当前角色的等级
		extraData.setRoleLevel(roleLevel);
		// 角色所拥有的游戏币数量
		extraData.setMoneyNum(Integer.parseInt(money));
		// 角色创建时间
		extraData.setRoleCreateTime(System.currentTimeMillis());
		// The creation time above is taken at the moment of this call, just as it is in
		// createRole.
		extraData.setVip(vip); // vip等级
		// 玩家性别
		extraData.setRoleGender(0);
		// 角色战斗力
		extraData.setPower("0");
		// unionid（帮会id）
		extraData.setPartyID("1");
		// 帮会（工会）名称
		extraData.setPartyName("暂无");
		// 帮主ID，若无则填暂无
		extraData.setPartyMasterID("暂无");
		// 帮主名称
		extraData.setPartyMasterName("暂无");
		// 职业ID，若无角色职业则填暂无
		extraData.setProfessionID("暂无");
		// 职业名称
		extraData.setProfessionName("暂无");

		ZwPlatform.getInstance().submitExtraData(extraData);
		Log.e("enterGame", "进入游戏日志----");
		return "";
	}
	
	/**
	 * Uses a different argument order from enterGame, with the level first: level, server ID, role
	 * ID, role name, money, server name, VIP. All seven elements must be present.
	 */
	public String roleLevelUp(JSONArray args) throws JSONException{
		String roleLevel = args.getString(0);
		String serverId = args.getString(1);
		String roleId = args.getString(2);
		String roleName = args.getString(3);
		// Money follows the same integer-string rule as in enterGame, since it is parsed with
		// Integer.parseInt before submission.
		String money = args.getString(4);
		String serverName = args.getString(5);
		String vip = args.getString(6);
		
		ZwUserExtraData extraData = new ZwUserExtraData();
		// The data type string tells the platform which kind of event this record reports.
		extraData.setDataType("levelup");
	
		extraData.setServerID(serverId);
		extraData.setServerName(serverName);
		extraData.setRoleID(roleId);
		extraData.setRoleName(roleName);
		// 当前角色的等级
		extraData.setRoleLevel(roleLevel);
		// 角色所拥有的游戏币数量
		extraData.setMoneyNum(Integer.parseInt(money));
		// 角色创建时间
		extraData.setRoleCreateTime(System.currentTimeMillis());
		extraData.setVip(vip); // vip等级
		// 玩家性别
		extraData.setRoleGender(0);
		// 角色战斗力
		extraData.setPower("0");
		// unionid（帮会id）
		extraData.setPartyID("1");
		// 帮会（工会）名称
		extraData.setPartyName("暂无");
		// 帮主ID，若无则填暂无
		extraData.setPartyMasterID("暂无");
		// 帮主名称
		extraData.setPartyMasterName("暂无");
		// 职业ID，若无角色职业则填暂无
		extraData.setProfessionID("暂无");
		// 职业名称
		extraData.setProfessionName("暂无");

		// Submission is the only step that sends data; the Log.e call after it writes only a local
		// line at error level.
		ZwPlatform.getInstance().submitExtraData(extraData);
		Log.e("roleLevelUp", "角色升级日志----");
		return "";
	}
	
	public String selectServer(JSONArray args) throws JSONException{
		return "";
	}
	
	public String loginFinish(JSONArray args) throws JSONException{
		return "";
	}
	
}
