// Stand-in for the channel SDK's role report (a service that no registry serves): it keeps what
// the game sets and prints it.
package com.zongwan.game.sdk;

public class ZwUserExtraData {
	private String dataType;
	private String serverID;
	private String serverName;
	private String roleID;
	private String roleName;
	private String roleLevel;
	private int moneyNum;
	private long roleCreateTime;
	private String vip;
	private int roleGender;
	private String power;
	private String partyID;
	private String partyName;
	private String partyMasterID;
	private String partyMasterName;
	private String professionID;
	private String professionName;

	public void setDataType(String dataType) { this.dataType = dataType; }
	public void setServerID(String serverID) { this.serverID = serverID; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
	public void setRoleCreateTime(long roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public void setVip(String vip) { this.vip = vip; }
	public void setRoleGender(int roleGender) { this.roleGender = roleGender; }
	public void setPower(String power) { this.power = power; }
	public void setPartyID(String partyID) { this.partyID = partyID; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setPartyMasterID(String partyMasterID) { this.partyMasterID = partyMasterID; }
	public void setPartyMasterName(String partyMasterName) { this.partyMasterName = partyMasterName; }
	public void setProfessionID(String professionID) { this.professionID = professionID; }
	public void setProfessionName(String professionName) { this.professionName = professionName; }

	@Override
	public String toString() {
		return "ZwUserExtraData{dataType=" + dataType + ", serverID=" + serverID + ", serverName=" + serverName
				+ ", roleID=" + roleID + ", roleName=" + roleName + ", roleLevel=" + roleLevel
				+ ", moneyNum=" + moneyNum + ", roleCreateTime=" + roleCreateTime + ", vip=" + vip
				+ ", roleGender=" + roleGender + ", power=" + power + ", partyID=" + partyID
				+ ", partyName=" + partyName + ", partyMasterID=" + partyMasterID
				+ ", partyMasterName=" + partyMasterName + ", professionID=" + professionID
				+ ", professionName=" + professionName + "}";
	}
}
