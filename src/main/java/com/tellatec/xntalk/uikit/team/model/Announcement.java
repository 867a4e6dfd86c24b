/*
 * Immutable value for one team announcement, built by AnnouncementHelper from a JSON entry, with
 * the time in seconds. Getters exist only for creator, time and content.
 */
package com.tellatec.xntalk.uikit.team.model;

/**
 * 群公告：发布人、发布时间(秒)、内容
 */
public class Announcement {

	private final String id;
	private final String teamId;
	private final String creator;
	private final String title;
	private final long time;
	private final String content;

	public Announcement(String id, String teamId, String creator, String title, long time, String content) {
		this.id = id;
		this.teamId = teamId;
		this.creator = creator;
		this.title = title;
		this.time = time;
		this.content = content;
	}

	public String getCreator() {
		return creator;
	}

	public long getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}
}
