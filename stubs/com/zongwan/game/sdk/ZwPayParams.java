// Stand-in for the channel SDK's order data (a billing service that no registry serves): it keeps
// what the game sets and prints it.
package com.zongwan.game.sdk;

public class ZwPayParams {
	private float price;
	private String roleId;
	private String roleName;
	private int roleLevel;
	private String serverId;
	private String serverName;
	private String productId;
	private String productName;
	private String productDesc;
	private String orderID;
	private String extension;

	public void setPrice(float price) { this.price = price; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setOrderID(String orderID) { this.orderID = orderID; }
	public void setExtension(String extension) { this.extension = extension; }

	@Override
	public String toString() {
		return "ZwPayParams{price=" + price + ", roleId=" + roleId + ", roleName=" + roleName
				+ ", roleLevel=" + roleLevel + ", serverId=" + serverId + ", serverName=" + serverName
				+ ", productId=" + productId + ", productName=" + productName + ", productDesc=" + productDesc
				+ ", orderID=" + orderID + ", extension=" + extension + "}";
	}
}
