package com.tellatec.xntalk.support.widget.sortlistview;

/**
 * Data holder for one selectable row: display name, sort letters used by the comparators and
 * SortAdapter for ordering and headers, ids and avatar. It has no equals override, so lists
 * compare instances by identity.
 */
public class SortModel {

	private String name;   //显示的数据
	private String sortLetters;  //显示数据拼音的首字母
	private String imId;
	/**
	 * Key under which SortAdapter stores the avatar color.
	 */
	private long unionId;
	private String avatar;
	public boolean isCheck;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public long getUnionId() {
		return unionId;
	}

	public void setUnionId(long unionId) {
		this.unionId = unionId;
	}

	public String getImId() {
		return imId;
	}

	public void setImId(String imId) {
		this.imId = imId;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
