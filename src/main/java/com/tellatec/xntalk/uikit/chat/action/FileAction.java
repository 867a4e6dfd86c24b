/*
 * Lets the user pick a file from the cloud disk and sends it into the current chat. onClick opens
 * the picker, and the result comes back through onActivityResult as a JSON-encoded FolderFile.
 * One-to-one sessions send a batch message to the peer's union id. Other sessions send a group
 * file request whose group id is parsed from the account. Success callbacks do nothing, and
 * failures show the server's message as a toast.
 */
package com.tellatec.xntalk.uikit.chat.action;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.tellatec.api.domain.xntalk.FolderFile;
import com.tellatec.api.request.xntalk.GroupFileUrlSendRequest;
import com.tellatec.api.request.xntalk.MessageBatchSendRequest;
import com.tellatec.api.response.xntalk.GroupFileUrlSendResponse;
import com.tellatec.api.response.xntalk.MessageBatchSendResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.GroupPersonYunDiskActivity;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件操作
 */

public class FileAction extends BaseAction {

	public FileAction() {
		super(R.drawable.message_plus_file_selector, R.string.yun_my_file);
	}

	@Override
	public void onClick() {
		chooseFile();
	}

	// 选择文件
	private void chooseFile() {
		// 打开网盘文件选择
		GroupPersonYunDiskActivity.startActivityForResult(getActivity(), makeRequestCode(3), 0);
	}

	// 获取文件
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 3 is handled here; the picker returns the chosen file as a JSON string
		// under the "file" extra.
		if (requestCode == 3) {
			//获取网盘文件
			FolderFile floderfile = JSON.parseObject(data.getStringExtra("file"), FolderFile.class);

			// For P2P the account is the peer's IM id. It is converted to a union id through a
			// call that returns its value directly, so it finishes before the request is built.
			if(getSessionType() == SessionTypeEnum.P2P){
				List<Long> unions = new ArrayList<Long>();
				try {
					// Any exception in this block ends the send and is shown to the user.
					unions.add(GlobalContext.getInstance().getAppService().getUnionByImIdBlock(getAccount()).getUnion().getId());
					MessageBatchSendRequest messageBatchSendRequest = new MessageBatchSendRequest();
					// The sender's union id comes from shared preferences and is 0 if none was
					// ever stored.
					messageBatchSendRequest.setSendUnionId(SharedPreferenceUtils.getValue(getActivity(), "unionId",0l));
					messageBatchSendRequest.setReceiveUnionIds(unions);
					messageBatchSendRequest.setMessageType(String.valueOf(6));
					messageBatchSendRequest.setMessageData(toFileJsonStr(floderfile));
					GlobalContext.getInstance().getAppService().sendGroupMsg(messageBatchSendRequest, new ActionCallbackListener<MessageBatchSendResponse>() {
						// A successful send gives no feedback to the user.
						@Override
						public void onSuccess(MessageBatchSendResponse data) {

						}

						@Override
						public void onFailure(String errorCode, String message) {
							ToastUtils.showToast(getActivity(), message);
						}
					});
				}catch (Exception e){
					e.printStackTrace();
					ToastUtils.showToast(getActivity(), R.string.send_msg_fail);
				}
			}else {
				GroupFileUrlSendRequest groupFileUrlSendRequest = new GroupFileUrlSendRequest();
				groupFileUrlSendRequest.setFileUrl(floderfile.getPath());
				groupFileUrlSendRequest.setFileExt(floderfile.getFile().getExtension());
				groupFileUrlSendRequest.setFileName(floderfile.getFileName());
				groupFileUrlSendRequest.setFileSize(floderfile.getFile().getSize());
				// The MD5 is taken from the path string, not the file bytes. toFileJsonStr does
				// the same, so both branches report the same md5 for a given file.
				groupFileUrlSendRequest.setFileMd5(Utility.md5(floderfile.getPath()));
				groupFileUrlSendRequest.setFromUnionId(SharedPreferenceUtils.getValue(getActivity(), "unionId",0l));
				// The account must be a decimal string here, since it is parsed as the numeric
				// group id.
				groupFileUrlSendRequest.setGroupId(Long.parseLong(getAccount()));
				GlobalContext.getInstance().getAppService().sendGroupFile(groupFileUrlSendRequest, new ActionCallbackListener<GroupFileUrlSendResponse>() {
					@Override
					public void onSuccess(GroupFileUrlSendResponse data) {

					}

					@Override
					public void onFailure(String errorCode, String message) {
						ToastUtils.showToast(getActivity(), message);
					}
				});
			}
		}
	}

	/**
	 * Builds the message body with the keys name, md5, url, ext and size. If a put throws
	 * JSONException, the keys already added stay, and that partial object is still returned.
	 */
	private String toFileJsonStr(FolderFile folderFile){
		JSONObject json = new JSONObject();
		try {
			json.put("name", folderFile.getFileName());
			json.put("md5", Utility.md5(folderFile.getPath()));
			json.put("url", folderFile.getPath());
			json.put("ext", folderFile.getFile().getExtension());
			json.put("size",folderFile.getFile().getSize());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
