/*
 * Feeds a list of collected instant messages to an Android list, one row per IMMessage in the
 * given list. getItemViewType maps each message's MsgTypeEnum to one of four row kinds. getView
 * inflates the matching layout when no recycled view is offered, wraps it in a ViewHolder filled
 * by ButterKnife, and stores that holder as the view's tag for reuse. The list is kept by
 * reference rather than copied, so every count and item lookup reads its current contents.
 */
package com.tellatec.xntalk.tab.tab_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tellatec.xntalk.R;

import java.util.List;

/**
 * 功能: 我的收藏
 */
public class MyCollectionAdapter extends BaseAdapter {
    private Context context;
    /**
     * getCount, getItem, getItemViewType and getView all read from this list; the adapter keeps no
     * snapshot of it.
     */
    private List<IMMessage> messageList;
    /**
     * The Android list requires view types from 0 to getViewTypeCount() - 1. That is why these run
     * 0 to 3 and the count returned below is 4.
     */
    private static final int TYPE_TXT = 0;
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_AUDIO = 2;
    private static final int TYPE_VIDEO = 3;

    public MyCollectionAdapter(List<IMMessage> messageList, Context context) {
        this.messageList = messageList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public Object getItem(int position) {
        return messageList.get(position);
    }

    /**
     * The id is the position itself, so an item's id changes when items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Any message type other than text, image, video or audio falls through with this default
        // and is drawn as a text row.
        int type = TYPE_TXT;
        MsgTypeEnum msgTypeEnum = messageList.get(position).getMsgType();
        if (msgTypeEnum.equals(MsgTypeEnum.text)) {
            type = TYPE_TXT;
        } else if (msgTypeEnum.equals(MsgTypeEnum.image)) {
            type=TYPE_IMAGE;
        } else if (msgTypeEnum.equals(MsgTypeEnum.video)) {
            type=TYPE_VIDEO;
        } else if (msgTypeEnum.equals(MsgTypeEnum.audio)) {
            type=TYPE_AUDIO;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of TYPE_ constants, so the list keeps a separate recycle pool
        // for each row kind.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is computed first. The list hands back a convertView only from this type's
        // pool, so a reused view's tag holds a holder built from the same layout.
        int type = getItemViewType(position);
        ViewHolder holder;
        if (convertView == null) {
            switch (type) {
                case TYPE_TXT:
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_collection_text, parent, false);
                    break;
                case TYPE_IMAGE:
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_collection_image, parent, false);
                    break;
                case TYPE_AUDIO:
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_collection_voice, parent, false);
                    break;
                case TYPE_VIDEO:
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_collection_video, parent, false);
                    break;
            }
            // Binding runs once per newly inflated row. The tag carries the holder to later
            // reuses, so the views are not looked up again.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        switch (type) {
            case TYPE_TXT:
                // The message's content string is the text shown in the row.
                holder.tvContent.setText(messageList.get(position).getContent());
                break;
            case TYPE_IMAGE:
                break;
            case TYPE_AUDIO:
                break;
            case TYPE_VIDEO:
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_head)
        SimpleDraweeView ivHead;
        @Bind(R.id.tv_union_name)
        TextView tvUnionName;
        @Bind(R.id.tv_collection_time)
        TextView tvCollectionTime;
        @Bind(R.id.iv_content)
        ImageView ivContent;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.iv_voice)
        ImageView ivVoice;
        @Bind(R.id.tv_voice)
        TextView tvVoice;
        @Bind(R.id.tv_voice_length)
        TextView tvVoiceLength;
        @Bind(R.id.rl_voice)
        RelativeLayout rlVoice;
        @Bind(R.id.iv_video_thumb)
        ImageView ivVideoThumb;
        @Bind(R.id.tv_video_length)
        TextView tvVideoLength;
        @Bind(R.id.rl_video)
        RelativeLayout rlVideo;

        /**
         * bind looks up each annotated id inside view and assigns it to the field. It must run
         * before any field is read.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
