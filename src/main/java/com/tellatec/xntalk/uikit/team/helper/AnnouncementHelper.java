/*
 * Reads and appends to a team's announcement field, which is stored as a fastjson array. parse
 * turns the field into an array, or null for empty or unparsable text. makeAnnounceJson appends a
 * new entry and serializes the whole array. getLastAnnouncement reads the final entry as the
 * newest one.
 */
package com.tellatec.xntalk.uikit.team.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.xntalk.uikit.NimUIKit;
import com.tellatec.xntalk.uikit.team.model.Announcement;

import java.util.UUID;

/**
 * 群公告字段的读写：字段为公告 JSON 数组，每条含 id、creator、title、time(秒)、content
 */
public class AnnouncementHelper {

	private static final String JSON_KEY_ID = "id";
	private static final String JSON_KEY_CREATOR = "creator";
	private static final String JSON_KEY_TITLE = "title";
	private static final String JSON_KEY_TIME = "time";
	private static final String JSON_KEY_CONTENT = "content";

	/**
	 * 在原公告字段后追加一条由当前账号发布的公告；原字段不是公告数组时只保留新公告
	 */
	public static String makeAnnounceJson(String announce, String title, String content) {
		JSONArray array = parse(announce);
		if (array == null) {
			array = new JSONArray();
		}
		JSONObject json = new JSONObject();
		// A random UUID gives each announcement its own id.
		json.put(JSON_KEY_ID, UUID.randomUUID().toString());
		json.put(JSON_KEY_CREATOR, NimUIKit.getAccount());
		json.put(JSON_KEY_TITLE, title);
		// Stored in seconds: 1234567890123 ms becomes 1234567890.
		json.put(JSON_KEY_TIME, System.currentTimeMillis() / 1000);
		json.put(JSON_KEY_CONTENT, content);
		array.add(json);
		return array.toJSONString();
	}

	/**
	 * 最新的一条公告；没有时为 null
	 */
	public static Announcement getLastAnnouncement(String teamId, String announce) {
		JSONArray array = parse(announce);
		if (array == null || array.isEmpty()) {
			return null;
		}
		// The last entry is the newest because makeAnnounceJson always appends at the end.
		JSONObject json = array.getJSONObject(array.size() - 1);
		// A missing time reads as 0 through getLongValue, and missing text fields read as null.
		return new Announcement(json.getString(JSON_KEY_ID), teamId, json.getString(JSON_KEY_CREATOR),
				json.getString(JSON_KEY_TITLE), json.getLongValue(JSON_KEY_TIME), json.getString(JSON_KEY_CONTENT));
	}

	private static JSONArray parse(String announce) {
		if (TextUtils.isEmpty(announce)) {
			return null;
		}
		try {
			// Any parse exception, including valid JSON that is not an array, gives null.
			// makeAnnounceJson then starts a new array and the old text is dropped.
			return JSON.parseArray(announce);
		} catch (Exception e) {
			return null;
		}
	}
}
