/*
 * Lets the user send one message to several chosen contacts, either as typed text or as a recorded
 * voice clip. The receiver list comes back from a contact selector activity as JSON and is shown
 * as a horizontal row of avatars. The text and voice tabs set the type field, which decides which
 * send path runs. Pressing the record area starts a RecordUtil recording; a background ticker
 * thread posts progress to mRecordHandler, and releasing the area or hitting the time limit moves
 * the state to RECORD_ED. Text is sent straight through doSend, while voice is first uploaded
 * through NosService and then sent as a JSON description of the uploaded clip.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.sendgroupmsg;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.nos.NosService;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.api.request.xntalk.MessageBatchSendRequest;
import com.tellatec.api.response.xntalk.MessageBatchSendResponse;
import com.tellatec.framework.android.util.KeyBoardUtils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ContactSelectorActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.PersonSelectActivity;
import com.tellatec.xntalk.tab.tab_chat.adapter.ContactSelectAvatarAdapter;
import com.tellatec.xntalk.utils.RecordUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SendGroupMsgActivity extends BaseNetworkActivity {
    private static final int LAYOUT_ID = R.layout.activity_send_groupmsg;
    /**
     * Each recording is saved in this directory as a random UUID followed by ".amr".
     */
    private static final String PATH = Environment.getExternalStorageDirectory() + "/TellaTec/Record/";// 语音文件保存路径
    private static final int RECORD_NO = 0; // 不在录音
    private static final int RECORD_ING = 1; // 正在录音
    private static final int RECORD_ED = 2; // 完成录音

    private static final int MIN_TIME = 2; // 最短录制时间，单位秒，0为无限制
    private static final int MAX_TIME = 60; // 最长录制时间，单位秒，0为无限制
    /**
     * Both selector activities are started with this code, and onActivityResult matches it to read
     * their result.
     */
    private static final int REQUEST_CODE_CONTACT_SELECT = 108;
    /**
     * onActivityResult reads the selector's result with the same literal key.
     */
    public static final String RESULT_DATA = "RESULT_DATA";//联系人选择时结果数据标识
    @Bind(R.id.voice_tv)
    TextView voiceTv;
    @Bind(R.id.voice_line_iv)
    View voiceLineIv;
    @Bind(R.id.text_tv)
    TextView textTv;
    @Bind(R.id.text_line_iv)
    View textLineIv;
    @Bind(R.id.select_reciver_ly)
    RelativeLayout selectReciverLy;
    @Bind(R.id.voice_display_voice_play)
    ImageView voiceDisplayVoicePlay;
    @Bind(R.id.voice_display_voice_progressbar)
    ProgressBar voiceDisplayVoiceProgressbar;
    @Bind(R.id.voice_display_voice_time)
    TextView voiceDisplayVoiceTime;
    @Bind(R.id.voice_display_voice_layout)
    LinearLayout voiceDisplayVoiceLayout;
    @Bind(R.id.voice_iv)
    RelativeLayout voiceIv;
    @Bind(R.id.voice_delete_iv)
    ImageView voiceDeleteIv;
    @Bind(R.id.record_ly)
    RelativeLayout recordLy; //第2大块区域
    @Bind(R.id.tishi_tv)
    TextView tishiTv; //提示
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.recever_tv)
    TextView receverTv;
    @Bind(R.id.gv_contact_select_area)
    GridView gvContactSelectArea;
    @Bind(R.id.view_contact_select_area)
    HorizontalScrollView viewContactSelectArea;
    @Bind(R.id.recivers_count_tv)
    TextView reciversCountTv;
    private Context mContext;
    private int fromTYpe;
    @Bind(R.id.video_ly)
    LinearLayout videoLy;
    @Bind(R.id.text_ly)
    LinearLayout textLy;
    @Bind(R.id.text_et)
    @CheckField(name = R.string.tab_chat, notNull = true, order = 1)
    EditText textEt;
    /**
     * The receivers currently chosen. Each selector result replaces the whole list with the parsed
     * one, and the list is passed to the selector as JSON under "recivers".
     */
    List<Person> selectAllIdList = new ArrayList<>();
    private RecordUtil mRecordUtil;
    /**
     * Starts as RECORD_NO. The UI thread writes it and the ticker thread reads it; the ticker's
     * loop runs only while it equals RECORD_ING.
     */
    private int mRecord_State = 0; // 录音的状态
    /**
     * Seconds recorded, advanced by 0.2 for each 200 ms tick. It also sets the progress bar
     * maximum and the "dur" sent with a voice message.
     */
    private float mRecord_Time; // 录音的时间
    private double mRecord_Volume; // 麦克风获取的音量值
    private int mMAXVolume;
    private int mMINVolume;
    /**
     * Path of the current clip. null or "" means no clip exists, and the send listener checks this
     * before uploading.
     */
    private String mRecordPath;
    private MediaPlayer mMediaPlayer;
    private int mPlayCurrentPosition; // 播放语音文件时的进度
    /**
     * true from the start of playback until it completes or a tap stops it; it decides whether a
     * tap on the clip plays or stops.
     */
    private boolean mPlayState = false; // 是否正在播放语音文件
    private Thread drawThread;
    private ContactSelectAvatarAdapter contactSelectedAdapter;
    private Drawable drawable_voice_press, drawable_voice_defalut, drawable_text_press, drawable_text_defalut;
    /**
     * 0 for text, 2 for voice. The tab listeners and showVideoOrText set it, and doSend sends it
     * as the message type string.
     */
    private int type;
    /**
     * Rebuilt from selectAllIdList on every send tap and handed to the request.
     */
    private List<Long> unionIds = new ArrayList<>();

    /**
     * The text is trimmed, so input of only spaces comes back empty.
     */
    public String getTextMsg() {
        return textEt.getText().toString().trim();
    }

    public void setTextMsg(String account) {
        textEt.setText(account);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, which looks the views up in the
        // inflated layout; doInit then relies on the bound fields.
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        mContext = this;
        doInit(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player may still hold the clip file, so it is released when the screen is destroyed.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        // initView creates the avatar adapter and the tab drawables before bindEvent installs
        // listeners that use them.
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setLeftSideVisible(0);
        viewCommonTitleBar.setTitle(getString(R.string.app_name));
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setRightVisibility(false);
        // sendListener is a field initialiser, so it already holds its listener when this runs
        // inside onCreate.
        viewCommonTitleBar.setRightTextButton(getString(R.string.send), sendListener);

        contactSelectedAdapter = new ContactSelectAvatarAdapter(this);
        gvContactSelectArea.setAdapter(contactSelectedAdapter);
        // With no contacts yet the adapter count is 0, so this sizes the avatar grid to zero
        // width.
        notifySelectAreaDataSetChanged();//初始化选人区信息

        drawable_voice_press = mContext.getResources().getDrawable(R.drawable.voice_pressed);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each drawable is
        // given its minimum size here.
        drawable_voice_press.setBounds(0, 0, drawable_voice_press.getMinimumWidth(), drawable_voice_press.getMinimumHeight());
        drawable_voice_defalut = mContext.getResources().getDrawable(R.drawable.voice_normal);
        drawable_voice_defalut.setBounds(0, 0, drawable_voice_defalut.getMinimumWidth(), drawable_voice_defalut.getMinimumHeight());

        drawable_text_press = mContext.getResources().getDrawable(R.drawable.text_pressed);
        drawable_text_press.setBounds(0, 0, drawable_text_press.getMinimumWidth(), drawable_text_press.getMinimumHeight());
        drawable_text_defalut = mContext.getResources().getDrawable(R.drawable.text_normal);
        drawable_text_defalut.setBounds(0, 0, drawable_text_defalut.getMinimumWidth(), drawable_text_defalut.getMinimumHeight());
        // The screen opens on the voice tab, so type starts at 2.
        showVideoOrText(true);
    }

    @Override
    protected void bindEvent() {

        selectReciverLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If receivers are already chosen, PersonSelectActivity opens; otherwise
                // ContactSelectorActivity opens with isUnShowAdd set. Both get the stored unionId
                // (0 if none), type 8 and the current list as JSON.
                if (selectAllIdList.size() > 0) {
                    Intent intent = new Intent(mContext, PersonSelectActivity.class);//联系人选择页面
                    intent.putExtra("unionId", SharedPreferenceUtils.getValue(mContext, "unionId", 0L));
                    intent.putExtra("type", 8);
                    intent.putExtra("recivers", JSON.toJSONString(selectAllIdList));
                    startActivityForResult(intent, REQUEST_CODE_CONTACT_SELECT);
                } else {
                    Intent intent = new Intent(mContext, ContactSelectorActivity.class);//联系人选择页面
                    intent.putExtra("unionId", SharedPreferenceUtils.getValue(mContext, "unionId", 0L));
                    intent.putExtra("type", 8);
                    intent.putExtra("recivers", JSON.toJSONString(selectAllIdList));
                    intent.putExtra("isUnShowAdd", true);
                    startActivityForResult(intent, REQUEST_CODE_CONTACT_SELECT);
                }
            }
        });
        videoLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showVideoOrText also sets type to 2. The keyboard is closed because the text box
                // is about to be hidden.
                type = 2;
                KeyBoardUtils.closeKeybord(textEt, SendGroupMsgActivity.this);

                showVideoOrText(true);
            }
        });
        textLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                showVideoOrText(false);
            }
        });
        voiceDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(SendGroupMsgActivity.this)
                        .setTitle("")
                        .setMessage(getString(R.string.confirm_delete))
                        .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                            // Deletes the clip and returns to RECORD_NO so the next ACTION_DOWN
                            // can record again. voiceIv is made clickable here because
                            // updateVideoArea(false) leaves clickability unchanged.
                            public void onClick(DialogInterface dialog, int which) {
                                /**确认删除录音文件*/
                                File file = new File(mRecordPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                mRecordPath = "";
                                mRecord_State = RECORD_NO;
                                voiceDisplayVoiceLayout.setVisibility(View.GONE);
                                updateVideoArea(false);
                                voiceIv.setClickable(true);

                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                // The dialog's message view and buttons exist only after show(), so they are
                // styled after it.
                TextView messageText = (TextView) alertDialog.findViewById(android.R.id.message);
                messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_wechat_red));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.gray));

            }
        });
        voiceIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // An ACTION_DOWN during recording, or while a recording exists, is ignored.
                        if (mRecord_State == RECORD_NO) {
                            mRecord_State = RECORD_ING;
                            voiceDisplayVoiceProgressbar.setMax(MAX_TIME);//设置可以滑动的最大值
                            // Each press records to a new, randomly named file. If start fails,
                            // the state and path are reset and the break skips the ticker.
                            mRecordPath = PATH + UUID.randomUUID().toString() + ".amr";
                            mRecordUtil = new RecordUtil(mRecordPath);
                            try {
                                mRecordUtil.start();
                            } catch (IOException e) {
                                e.printStackTrace();
                                mRecord_State = RECORD_NO;
                                mRecordPath = "";
                                break;
                            }
                            // Every 200 ms the ticker adds 0.2 s, samples the amplitude and posts
                            // RECORD_ING for the UI. Once the time reaches MAX_TIME, it posts
                            // RECORD_NO on each pass until the handler moves the state off
                            // RECORD_ING, which ends the loop.
                            drawThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mRecord_Time = 0;

                                    while (mRecord_State == RECORD_ING) {
                                        if (mRecord_Time >= MAX_TIME && MAX_TIME != 0) {
                                            mRecordHandler.sendEmptyMessage(RECORD_NO);
                                        } else {
                                            try {
                                                Thread.sleep(200); //更新音波的频率
                                                mRecord_Time = (float) (mRecord_Time + 0.2);
                                                // Checked again after the sleep, since the UI thread
                                                // may have stopped the recorder in the meantime.
                                                if (mRecord_State == RECORD_ING) {
                                                    mRecord_Volume = mRecordUtil.getAmplitude();
                                                    mRecordHandler.sendEmptyMessage(RECORD_ING);
                                                }
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });
                            drawThread.start();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.e("TAG", "手抬起来啦");
                        // Only a release that ends an active recording has any effect. If the
                        // handler already stopped at MAX_TIME, the state is RECORD_ED and the
                        // release does nothing.
                        if (mRecord_State == RECORD_ING) {
                            mRecord_State = RECORD_ED;
                            try {
                                mRecordUtil.stop();
                                mRecord_Volume = 0;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A clip of MIN_TIME seconds or less is thrown away: a release after
                            // 1.4 s deletes the file and resets the display to 0″. A 7.6 s clip is
                            // kept, the int cast gives the bar a maximum of 7, and the label shows
                            // 7″.
                            if (mRecord_Time <= MIN_TIME && MIN_TIME != 0) {
                                Toast.makeText(mContext, getString(R.string.voice_so_short), Toast.LENGTH_SHORT).show();
                                mRecord_State = RECORD_NO;
                                new File(mRecordPath).delete();
                                mRecordPath = "";
                                mRecord_Time = 0;
                                voiceDisplayVoiceTime.setText(0 + "″");
                                voiceDisplayVoiceProgressbar.setProgress(0);
                            } else {
                                voiceDisplayVoiceLayout.setVisibility(View.VISIBLE);
                                voiceDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_play);
                                voiceDisplayVoiceProgressbar.setMax((int) mRecord_Time);
                                voiceDisplayVoiceProgressbar.setProgress(0);
                                voiceDisplayVoiceTime.setText((int) mRecord_Time + "″");
                                updateVideoArea(true);
                            }
                        }
                        break;
                }
                // Returning true consumes the gesture, so the ACTION_UP that follows an
                // ACTION_DOWN reaches this listener.
                return true;
            }
        });
        voiceDisplayVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 开始或停止播放语音文件
                if (!mPlayState) {
                    // Any earlier player is released before a new one is made. prepare() is
                    // synchronous, so start() can follow at once.
                    if (mMediaPlayer != null) {
                        mMediaPlayer.release();
                    }
                    mMediaPlayer = new MediaPlayer();
                    try {
                        mMediaPlayer.setDataSource(mRecordPath);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Polls the player's position and converts it from ms to whole
                                // seconds to match the bar, whose maximum is the recorded seconds;
                                // 3500 ms shows as 3.
                                voiceDisplayVoiceProgressbar.setMax((int) mRecord_Time);
                                mPlayCurrentPosition = 0;
                                try {
                                    while (mMediaPlayer.isPlaying()) {
                                        mPlayCurrentPosition = mMediaPlayer.getCurrentPosition() / 1000;
                                        voiceDisplayVoiceProgressbar.setProgress(mPlayCurrentPosition);
                                    }
                                } catch (IllegalStateException e) {
                                    // The player was released: the screen closed or another playback began.
                                }
                            }
                        }).start();
                        mPlayState = true;
                        voiceDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_stop);
                        // When playback ends by itself, the play state, icon and bar are reset, so
                        // the next tap plays again from the start.
                        mMediaPlayer
                                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    public void onCompletion(MediaPlayer mp) {
                                        mMediaPlayer.stop();
                                        mPlayState = false;
                                        voiceDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_play);
                                        mPlayCurrentPosition = 0;
                                        voiceDisplayVoiceProgressbar.setProgress(mPlayCurrentPosition);
                                    }
                                });

                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Both branches leave mPlayState false and the bar at 0; stop() is called only
                    // while audio is still playing.
                    if (mMediaPlayer != null) {
                        if (mMediaPlayer.isPlaying()) {
                            mPlayState = false;
                            mMediaPlayer.stop();
                            voiceDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_play);
                            mPlayCurrentPosition = 0;
                            voiceDisplayVoiceProgressbar.setProgress(mPlayCurrentPosition);
                        } else {
                            mPlayState = false;
                            voiceDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_play);
                            mPlayCurrentPosition = 0;
                            voiceDisplayVoiceProgressbar.setProgress(mPlayCurrentPosition);
                        }
                    }

                }
            }
        });

    }

    View.OnClickListener sendListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Without a connection only a toast is shown. unionIds is cleared first, so repeated
            // taps don't pile up duplicate ids.
            if (Utility.isConnected(GlobalContext.getInstance())) {
                unionIds.clear();
                if (selectAllIdList == null || selectAllIdList.size() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.alert_choose_receiver));
                } else {
                    for (Person person : selectAllIdList) {
                        unionIds.add(person.getUnionId());
                    }
                    // For text, doValidate checks textEt through its CheckField annotation
                    // (notNull), then the text is sent as {"msg": text}. For voice, an existing
                    // clip path is required and the clip is uploaded before sending.
                    if (type == 0) {
                        if (doValidate()) {
                            UIUtil.showWaitDialog(SendGroupMsgActivity.this);
                            doSend(toJsonStr(getTextMsg()));
                        }
                    } else {
                        if (mRecordPath == null || "".equals(mRecordPath)) {
                            ToastUtils.showToast(mContext, getString(R.string.voice_not_null));
                        } else {
                            UIUtil.showWaitDialog(SendGroupMsgActivity.this);
                            doUploadVedio();
                        }
                    }
                }
            } else {
                ToastUtils.showToast(SendGroupMsgActivity.this, R.string.network_is_not_available);
            }
        }
    };

    /**
     * The sender is the unionId stored in preferences (0 if absent). On success the screen closes.
     * On failure the server's message is shown as a toast and the screen stays open.
     */
    private void doSend(String messageData) {
        MessageBatchSendRequest request = new MessageBatchSendRequest();
        request.setSendUnionId(SharedPreferenceUtils.getValue(mContext, "unionId", 0L));
        request.setReceiveUnionIds(unionIds);
        request.setMessageType(String.valueOf(type));
        request.setMessageData(messageData);
        appService.sendGroupMsg(request, new ActionCallbackListener<MessageBatchSendResponse>() {
            @Override
            public void onSuccess(MessageBatchSendResponse data) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(mContext, "发送成功");
                finish();
            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(mContext, message);
            }
        });
    }

    /**
     * Created while the activity is constructed, so it handles messages on the main thread, where
     * view changes must happen. The ticker thread uses RECORD_NO and RECORD_ING as message codes.
     */
    Handler mRecordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RECORD_NO: // 录音结束
                    // A stop at the time limit gets the same display update as a normal release,
                    // without the MIN_TIME check. The state test turns the ticker's repeated
                    // RECORD_NO messages into no-ops after the first.
                    if (mRecord_State == RECORD_ING) {
                        mRecord_State = RECORD_ED;
                        try {
                            mRecordUtil.stop();
                            mRecord_Volume = 0;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        voiceDisplayVoiceLayout.setVisibility(View.VISIBLE);
                        voiceDisplayVoicePlay.setImageResource(R.drawable.globle_player_btn_play);
                        voiceDisplayVoiceProgressbar.setMax((int) mRecord_Time);
                        voiceDisplayVoiceProgressbar.setProgress(0);
                        voiceDisplayVoiceTime.setText((int) mRecord_Time + "″");
                        updateVideoArea(true);
                    }
                    break;

                case RECORD_ING: // 录音中
                    // Progress and label use whole seconds, so 3.4 s shows as 3″.
                    voiceDisplayVoiceLayout.setVisibility(View.VISIBLE);
                    voiceDisplayVoiceProgressbar.setProgress((int) mRecord_Time);
                    voiceDisplayVoiceTime.setText((int) mRecord_Time + "″");
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Uploads the clip under the name "vedio_" plus the current milliseconds. The callback's
     * result becomes the url that doSend carries in the message JSON.
     */
    private void doUploadVedio() {
        // 创建文件
        File file = new File(mRecordPath);
        // 构建上传请求
        InvocationFuture<String> future = NIMClient.getService(NosService.class).upload(file, "vedio_" + System.currentTimeMillis());
        future.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                UIUtil.dismissDlg();
                KLog.e("System.out", "语音文件返回路径:" + o.toString());
                // toVedioJsonStr reads the file's length, so the local file is deleted only after
                // the JSON string is built. Clearing mRecordPath then marks that no clip is
                // present.
                doSend(toVedioJsonStr(o.toString(), new File(mRecordPath)));
                File recordFile = new File(mRecordPath);
                recordFile.delete();
                mRecordPath = "";
            }

            @Override
            public void onFailed(int i) {
                UIUtil.dismissDlg();
                UIUtil.showToast(SendGroupMsgActivity.this, getString(R.string.upload_file_fail));
            }

            @Override
            public void onException(Throwable throwable) {
                UIUtil.dismissDlg();
                UIUtil.showToast(SendGroupMsgActivity.this, getString(R.string.upload_file_fail));
            }
        });
    }

    /**
     * Switches which input is visible and sets type: voice shows the record area and hides the
     * text box, and text does the reverse. The active tab gets the pressed icon and the highlight
     * colour.
     */
    private void showVideoOrText(Boolean isVedio) {
        if (isVedio) {
            voiceTv.setCompoundDrawables(drawable_voice_press, null, null, null);
            voiceTv.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
            textTv.setCompoundDrawables(drawable_text_defalut, null, null, null);
            textTv.setTextColor(getResources().getColor(R.color.main_gray));
            voiceLineIv.setVisibility(View.VISIBLE);
            textLineIv.setVisibility(View.GONE);
            recordLy.setVisibility(View.VISIBLE);
            textEt.setVisibility(View.GONE);
            type = 2;
        } else {
            voiceTv.setCompoundDrawables(drawable_voice_defalut, null, null, null);
            voiceTv.setTextColor(getResources().getColor(R.color.main_gray));
            textTv.setCompoundDrawables(drawable_text_press, null, null, null);
            textTv.setTextColor(getResources().getColor(R.color.mine_fragment_top_bg));
            voiceLineIv.setVisibility(View.GONE);
            textLineIv.setVisibility(View.VISIBLE);
            recordLy.setVisibility(View.GONE);
            textEt.setVisibility(View.VISIBLE);
            type = 0;
        }
    }

    /**
     * true once a clip exists: it hides the hint, shows the delete button and makes voiceIv
     * unclickable. false only reverses the hint and the delete button, so callers restore
     * clickability themselves.
     */
    private void updateVideoArea(Boolean isRecored) {
        if (isRecored) {
            voiceIv.setClickable(false);
            tishiTv.setVisibility(View.GONE);
            voiceDeleteIv.setVisibility(View.VISIBLE);
        } else {
            tishiTv.setVisibility(View.VISIBLE);
            voiceDeleteIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the previous receivers as they were. The extra is a JSON
        // array of Person; two entries give the count label "2人".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CONTACT_SELECT) {
                selectAllIdList = JSON.parseArray(data.getExtras().getString("RESULT_DATA"), Person.class);
                KLog.json("SENDGROUPMSG", JSON.toJSONString(selectAllIdList));

                contactSelectedAdapter.addAllContact(selectAllIdList);
                notifySelectAreaDataSetChanged();//添加完人后刷新选人区
                reciversCountTv.setText(selectAllIdList.size() + "人");

            }
        }
    }

    /**
     * 选人区刷新
     */
    private void notifySelectAreaDataSetChanged(){
        // Each avatar cell is 46 dp square. For 3 contacts at density 2.0, cells are 92 px, the
        // grid is 276 x 92 px with 3 columns, and it stays one row inside the horizontal scroll
        // view.
        int converViewWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,46,getResources().getDisplayMetrics()));
        ViewGroup.LayoutParams layoutParams = gvContactSelectArea.getLayoutParams();
        layoutParams.width = contactSelectedAdapter.getCount() * converViewWidth;
        layoutParams.height = converViewWidth;
        gvContactSelectArea.setLayoutParams(layoutParams);
        gvContactSelectArea.setNumColumns(contactSelectedAdapter.getCount());
        try {
            final int x = layoutParams.width;
            final int y = layoutParams.height;
            // The scroll is posted so it runs after the new layout params take effect, moving to x
            // equal to the grid width, its right end.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    viewContactSelectArea.scrollTo(x, y);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        contactSelectedAdapter.notifyDataSetChanged();
    }

    /**
     * 语音转为Base64字符串
     *
     * @return
     */
    private String vedioToStr() {
        // Reads the whole clip into memory in 1024-byte chunks and returns it Base64-encoded with
        // the DEFAULT flags, which insert line breaks.
        Log.e("System.out", "语音路径:" + mRecordPath);
        byte[] videoBytes = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            FileInputStream fis = new FileInputStream(new File(mRecordPath));
            byte[] buf = new byte[1024];
            int n;
            while (-1 != (n = fis.read(buf))) {
                baos.write(buf, 0, n);
            }
            videoBytes = baos.toByteArray();
        } catch (Exception e) {

        }
        return new String(Base64.encode(videoBytes, Base64.DEFAULT));
    }

    /**
     * Wraps the text as a one-key JSON object, so "hi" becomes {"msg":"hi"}; JSONObject escapes
     * quotes and control characters.
     */
    private String toJsonStr(String txt) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", txt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();

    }

    /**
     * 视屏信息json
     *
     * @param url  视屏url
     * @param file 视屏文件信息
     * @return
     */
    private String toVedioJsonStr(String url, File file) {
        // dur is milliseconds from the recorded seconds, so 7.6 s gives about 7600. md5 is
        // Utility.md5 applied to the url string. size is the local file's byte length, so the file
        // must still exist when this runs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dur", mRecord_Time * 1000);
            jsonObject.put("md5", Utility.md5(url));
            jsonObject.put("url", url);
            jsonObject.put("ext", "aac");
            jsonObject.put("size", file.length());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();

    }
}
