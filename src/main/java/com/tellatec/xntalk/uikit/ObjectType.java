/*
 * Converts between message types and the string tags "TEXT", "IMAGE", "AUDIO" and "VIDEO", and
 * pulls a message's payload as a string. For text the payload is the message body. For image,
 * audio and video it is the attachment URL.
 */
package com.tellatec.xntalk.uikit;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ObjectType {
	/**
	 * Any type other than the four listed, such as a location message, yields the empty string
	 * rather than null.
	 */
	public static String getObjectType(MsgTypeEnum msgType) {
		String objectType = "";
		if (msgType == MsgTypeEnum.text) {
			objectType = "TEXT";
		} else if (msgType == MsgTypeEnum.image) {
			objectType = "IMAGE";
		} else if (msgType == MsgTypeEnum.audio) {
			objectType = "AUDIO";
		} else if (msgType == MsgTypeEnum.video) {
			objectType = "VIDEO";
		}
		return objectType;
	}
	
	/**
	 * Unknown tags fall back to text, so "FILE" gives MsgTypeEnum.text. A null argument throws
	 * NullPointerException because equals is called on it.
	 */
	public static MsgTypeEnum getMsgType(String objectType) {
		MsgTypeEnum msgType = MsgTypeEnum.text;
		if(objectType.equals("TEXT")) {
			msgType = MsgTypeEnum.text;
		} else if(objectType.equals("IMAGE")) {
			msgType = MsgTypeEnum.image;
		} else if(objectType.equals("AUDIO")) {
			msgType = MsgTypeEnum.audio;
		} else if(objectType.equals("VIDEO")) {
			msgType = MsgTypeEnum.video;
		}
		return msgType;
	}
	
	//获取文本
	public static String getContent(IMMessage message,MsgTypeEnum msgType) {
		String content = "";
		// The attachment casts require msgType to match the message's real attachment class; a
		// mismatched pair throws ClassCastException.
		if (msgType == MsgTypeEnum.text) {
			content = message.getContent();
		}else if(msgType == MsgTypeEnum.image){//图片对象
			ImageAttachment attachment = (ImageAttachment) message.getAttachment();
			content = attachment.getUrl();
		}else if(msgType == MsgTypeEnum.audio){//语音对象
			AudioAttachment attachment = (AudioAttachment) message.getAttachment();
			content = attachment.getUrl();
		}else if(msgType == MsgTypeEnum.video){//视频对象
			VideoAttachment attachment = (VideoAttachment) message.getAttachment();
			content = attachment.getUrl();
		}
		return content;
	}

	/**
	 * Unlike the other helpers this is an instance method, and it returns null for every non-video
	 * type.
	 */
	public String getVideoThumbUrl(IMMessage message,MsgTypeEnum msgType){
		String videoUrl = null;
		if (msgType == MsgTypeEnum.video){
			VideoAttachment videoAttachment = (VideoAttachment)message.getAttachment();
			videoUrl = videoAttachment.getThumbUrl();
		}

		return videoUrl;
	}
}
