/*
 * Lists file messages as thumbnail cells, each with a checkbox that is shown only in edit mode.
 * getView reuses a holder stored in the view tag. It picks the image from the thumbnail path, then
 * the file path, and otherwise falls back to a default icon and starts a download when the
 * attachment status allows one. A cell whose attachment extension is "mp4" shows a play overlay.
 * Checking or unchecking a cell posts a Message to the supplied Handler, with the IMMessage in obj
 * and 1 or 0 in arg1.
 */
package com.tellatec.xntalk.uikit.team.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.common.ui.imageview.MsgThumbImageView;
import com.tellatec.xntalk.uikit.common.util.sys.ScreenUtil;

import java.util.List;

public class FileAdapter extends BaseAdapter {
    private List<IMMessage> messages;
    private Context context;
    private Handler handler;

    /**
     * Static, so one flag is shared by every FileAdapter instance.
     */
    public static boolean isEdit=false;

    public FileAdapter(Context context, List<IMMessage> messages,
                       Handler handler) {
        this.context = context;
        this.messages = messages;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoder viewHoder=null;
        // A recycled view already holds its ViewHoder in its tag; a new view is inflated and its
        // child views are looked up only once.
        if (convertView!=null) {
            viewHoder=(ViewHoder)convertView.getTag();
        }else {
            viewHoder=new ViewHoder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_file,parent ,false);
            viewHoder.picture=(MsgThumbImageView)convertView.findViewById(R.id.image_iv);
            viewHoder.checkBox=(CheckBox)convertView.findViewById(R.id.checkbox);
            viewHoder.message_item_video_play = (LinearLayout) convertView.findViewById(R.id.message_item_video_play);
            convertView.setTag(viewHoder);
        }
        if (isEdit)
        {
            // Checked state is not kept per message, so every bind in edit mode shows the box
            // unchecked.
            viewHoder.checkBox.setChecked(false);
            viewHoder.checkBox.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHoder.checkBox.setVisibility(View.GONE);
        }
        final IMMessage imMessage=messages.get(position);
        // Every message in the list must carry a FileAttachment, or this cast throws
        // ClassCastException.
        final FileAttachment msgAttachment=(FileAttachment)imMessage.getAttachment();

        String path = msgAttachment.getPath();
        String thumbPath = msgAttachment.getThumbPath();
        if (!TextUtils.isEmpty(thumbPath)) {
            // show thumb in UI
            loadThumbnailImage(thumbPath,viewHoder);
        } else {
            if (!TextUtils.isEmpty(path)) {
                // show the file itself in UI
                loadThumbnailImage(path, viewHoder);
            } else {
                // show icon, placeholder
                loadThumbnailImage(null, viewHoder);

                // download the attachment
                if ((messages.get(position).getAttachStatus() == AttachStatusEnum.transferred)||(messages.get(position).getAttachStatus() == AttachStatusEnum.def)) {
                    // Only attachments whose status is transferred or def start a download; cells
                    // in other states just show the placeholder.
                    downloadAttachment(messages.get(position));
                }
            }
        }
        // The comparison is exact and case-sensitive, so "MP4" or a null extension hides the play
        // overlay.
        if("mp4".equals(msgAttachment.getExtension())) {

            viewHoder.message_item_video_play.setVisibility(View.VISIBLE);

        }else {
            viewHoder.message_item_video_play.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so a recycled checkbox reports the message now at
        // this position.
        viewHoder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Message message=new Message();
                message.obj=imMessage;
                if (isChecked) {
                    message.arg1=1;
                } else {
                    message.arg1=0;
                }
                handler.sendMessage(message);
            }
        });
        return convertView;
    }

    private void loadThumbnailImage(String path, final ViewHoder viewHoder) {

        if (path != null) {

            // The image is bounded by the same limit on both sides, getImageMaxEdge().
            viewHoder.picture.loadAsPath(path, getImageMaxEdge(), getImageMaxEdge(), R.drawable.nim_message_item_noround_bg);
        } else {
            viewHoder.picture.loadAsResource(R.drawable.nim_image_default,30,20,R.drawable.nim_message_item_noround_bg);
        }
    }

    protected void downloadAttachment(IMMessage message) {
        // The download is requested only for file attachments; any other attachment, or none, is
        // ignored.
        if (message.getAttachment() != null && (message.getAttachment() instanceof FileAttachment)) {
            NIMClient.getService(MsgService.class).downloadAttachment(message, true);
        }
    }

    public static int getImageMaxEdge() {
        // The width fraction is truncated by the int cast: for a 1080-pixel-wide screen, 0.515625
        // × 1080 = 556.875, which becomes 556.
        return (int) (0.515625 * ScreenUtil.screenWidth);
    }

    public static int getImageMinEdge() {
        // For a 1080-pixel-wide screen, 0.2375 × 1080 = 256.5, which becomes 256.
        return (int) (0.2375 * ScreenUtil.screenWidth);
    }

    private class ViewHoder
    {
        private MsgThumbImageView picture;
        private CheckBox checkBox;
        private LinearLayout message_item_video_play;
    }
}
