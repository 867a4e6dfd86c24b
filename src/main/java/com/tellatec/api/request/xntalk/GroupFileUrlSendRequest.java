/*
 * Carries a file link with its extension, name, size and MD5, plus the sender and the target
 * group, and flattens them into the text parameters of one send call. The seven fields are
 * independent. getTextParams puts them under fixed keys in a fresh XiniuHashMap, then adds the
 * udfParams extras. No method checks that the values agree with each other, for example that
 * fileExt matches fileName.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.ApiRuleException;
import com.tellatec.api.XiniuRequest;
import com.tellatec.api.internal.util.XiniuHashMap;
import com.tellatec.api.response.xntalk.GroupFileUrlSendResponse;

import java.util.Map;

/**
 * 向群组发送文件链接请求
 */
public class GroupFileUrlSendRequest implements XiniuRequest<GroupFileUrlSendResponse> {

	// 文件地址
	private String fileUrl;

	// 文件扩展名
	private String fileExt;

	// 文件名
	private String fileName;

	// 文件大小
	private Long fileSize;

	// 文件MD5
	private String fileMd5;

	// 发送者云用户标识
	private Long fromUnionId;

	// 群组标识
	private Long groupId;

	private XiniuHashMap udfParams = new XiniuHashMap();

	public String getApiMethodName() {
		return "xntalk.groupFileUrl.send";
	}

	public String getFileUrl() {
		return this.fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getFileExt() {
		return this.fileExt;
	}

	public void setFileExt(String fileExt) {
		this.fileExt = fileExt;
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Long getFileSize() {
		return this.fileSize;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

	public String getFileMd5() {
		return this.fileMd5;
	}

	public void setFileMd5(String fileMd5) {
		this.fileMd5 = fileMd5;
	}

	public Long getFromUnionId() {
		return this.fromUnionId;
	}

	public void setFromUnionId(Long fromUnionId) {
		this.fromUnionId = fromUnionId;
	}

	public Long getGroupId() {
		return this.groupId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public Map<String, String> getTextParams() {
		XiniuHashMap txtParams = new XiniuHashMap();
		txtParams.put("fileUrl", this.fileUrl);
		txtParams.put("fileExt", this.fileExt);
		txtParams.put("fileName", this.fileName);
		// fileSize is a Long passed to put without conversion; as with the other Long fields,
		// XiniuHashMap decides its string form.
		txtParams.put("fileSize", this.fileSize);
		txtParams.put("fileMd5", this.fileMd5);
		txtParams.put("fromUnionId", this.fromUnionId);
		txtParams.put("groupId", this.groupId);
		// extras go in last, so they override fixed keys of the same name
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	// no timestamp is kept
	public Long getTimestamp() {
		return null;
	}

	/**
	 * The argument is dropped, so getTimestamp returns null however often this is called.
	 */
	public void setTimestamp(Long timestamp) {

	}

	public Class getResponseClass() {
		return GroupFileUrlSendResponse.class;
	}

	/**
	 * Empty body: a request with no fileUrl or groupId passes here and reaches getTextParams with
	 * those values null.
	 */
	public void check() throws ApiRuleException {

	}

	public Map<String, String> getHeaderMap() {
		return null;
	}

	// extras are never cleared and go out on every later call
	public void putOtherTextParam(String key, String value) {
		// Example: after setGroupId(5L), putOtherTextParam("groupId", "7") makes every later map
		// carry groupId "7".
		this.udfParams.put(key, value);
	}
}
