/*
 * Extends Team with an icon, an announcement, an intro, a members string and five permission
 * modes. The modes are held as strings, so callers compare them with the text "0" or "1" rather
 * than numbers, and nothing here checks their values.
 */
package com.tellatec.api.domain.xntalk;

//讨论组扩展
public class TeamExt extends Team {
	private String icon;

	private String announcement;// 群公告

	private String uptinfomode;//更新群信息的权限（0：群成员，1：群管理）

	private String intro;//群介绍

	private String upcustommode;//修改群信息的权限，0-所有人，1-创建者

	private String beinvitemode;//是否需要被邀请人验证  0-不要，1-要

	private String joinmode;//加入是否需要群主或管理验证 0-不要，1-要

	private String invitemode;//邀请别人加入时是否需要验证 （0-邀请不需要被邀请人同意; 1-要）

	/**
	 * Held as one string; nothing in this class splits or checks it.
	 */
	private String members;

	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getAnnouncement() {
		return announcement;
	}
	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}
	public String getUptinfomode() {
		return uptinfomode;
	}
	/**
	 * Stores any string as given; the 0 and 1 meanings in the field comments are not enforced, and
	 * the same holds for every mode setter below.
	 */
	public void setUptinfomode(String uptinfomode) {
		this.uptinfomode = uptinfomode;
	}
	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public String getUpcustommode() {
		return upcustommode;
	}
	public void setUpcustommode(String upcustommode) {
		this.upcustommode = upcustommode;
	}
	public String getBeinvitemode() {
		return beinvitemode;
	}
	public void setBeinvitemode(String beinvitemode) {
		this.beinvitemode = beinvitemode;
	}
	public String getJoinmode() {
		return joinmode;
	}
	public void setJoinmode(String joinmode) {
		this.joinmode = joinmode;
	}
	public String getInvitemode() {
		return invitemode;
	}
	public void setInvitemode(String invitemode) {
		this.invitemode = invitemode;
	}
	public String getMembers() {
		return members;
	}
	public void setMembers(String members) {
		this.members = members;
	}
}
