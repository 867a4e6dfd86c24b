/*
 * Lets the user pick a friend or team and sends content to that conversation. onCreate reads
 * intent extras to choose one of three modes: forwarding an existing IMMessage, resending a
 * collected item described by objectContent and objectType, or sharing an outside file or text.
 * getFriendList fills groupList synchronously, and the asynchronous team query appends teams and
 * only then builds the adapter. Search text filters groupList into searchList by pinyin. A row
 * click takes its Group from whichever list is on screen, treats type "Friend" as a P2P session
 * and anything else as a team, runs the mode's send path and finishes the activity.
 */
package com.tellatec.xntalk.common.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ta.utdid2.android.utils.StringUtils;
import com.tellatec.api.domain.xntalk.Group;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.XNTalkCache;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.warpper.AppTextWatcher;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.CharacterParser;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.tab.tab_contact.adapter.GroupAdapter;
import com.tellatec.xntalk.uikit.ObjectType;
import com.tellatec.xntalk.uikit.common.util.file.FileUtil;
import com.tellatec.xntalk.uikit.common.util.storage.StorageType;
import com.tellatec.xntalk.uikit.common.util.storage.StorageUtil;
import com.tellatec.xntalk.uikit.common.util.string.MD5;
import com.tellatec.xntalk.uikit.session.SessionHelper;
import com.tellatec.xntalk.utils.DownLoadFileUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.ZipExtractorTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 外部分享页：选择好友或群组进行分享/转发
 */
public class ExternalShareActivity extends BaseNetworkActivity {

    /**
     * Filled by ExternalShareActivity$$ViewBinder, which writes these fields directly, so they
     * must not be private.
     */
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.view_search)
    ClearEditText viewSearch;
    @Bind(R.id.lv_share)
    ListView lvShare;
    @Bind(R.id.rl_search_empty)
    RelativeLayout rlSearchEmpty;
    @Bind(R.id.iv_chat_empty)
    ImageView ivChatEmpty;
    @Bind(R.id.tv_chat_message_list_empty_hint)
    TextView tvChatMessageListEmptyHint;

    /**
     * Stays null until the team query callback in getGroupList creates it over groupList.
     */
    private GroupAdapter groupAdapter = null;
    /**
     * Holds friends sorted among themselves, followed by teams sorted among themselves. The whole
     * list is two sorted runs, not one merged order.
     */
    private List<Group> groupList = new ArrayList<Group>();
    /**
     * Replaced on each non-empty keystroke by getSearchData. Row clicks index into it while the
     * search box has text.
     */
    private List<Group> searchList = new ArrayList<>();
    /**
     * Set only in share mode from the extras "filePath", "myType" and "share_txt". Any of them may
     * be null.
     */
    private String filePath, mType, share_txt;

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private IMMessage imMessage;
    private boolean fromTransmit = false;  //是否从转发来的
    private boolean fromCollect = false;  //是否从收藏来的
    private String objectContent;
    private String objectType;
    /**
     * Written only by the video branch of toDetail. True stops toDetail from opening the chosen
     * conversation.
     */
    boolean isVideoFail=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_share);
        ButterKnife.bind(this);
        // fromTransmit is tested first, so if both flags are set the activity forwards the message
        // and ignores the collect extras.
        fromTransmit = getIntent().getBooleanExtra("fromTransmit", false);
        fromCollect = getIntent().getBooleanExtra("fromCollect", false);
        if (fromTransmit) {
            imMessage = (IMMessage) getIntent().getSerializableExtra("IMMessage");
        } else if (fromCollect) {
            objectContent = getIntent().getStringExtra("objectContent");
            objectType = getIntent().getStringExtra("objectType");
        } else {
            getShareFile();
        }
        doInit(savedInstanceState);
    }

    /**
     * Leaves the fields null when an extra is absent. The row-click handler rejects the case where
     * both filePath and share_txt are empty.
     */
    public void getShareFile() {
        filePath = getIntent().getStringExtra("filePath");
        mType = getIntent().getStringExtra("myType");
        share_txt = getIntent().getStringExtra("share_txt");
    }

    @Override
    protected void initView() {
        super.initView();
        // PinyinComparator reads characterParser each time it compares, so characterParser must be
        // set before any list is sorted.
        pinyinComparator = new PinyinComparator();
        characterParser = CharacterParser.getInstance();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        viewCommonTitleBar.setDefalutSetting(getString(R.string.choose));
        viewCommonTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With non-empty text, the adapter shows a freshly filtered and sorted searchList.
                // With empty text, it goes back to groupList and the no-results panel is hidden.
                if (s.toString().length() > 0) {
                    searchList.clear();
                    // getSearchData returns a new list, so searchList then points at it, not at
                    // the list cleared just above.
                    searchList = getSearchData(s.toString());
                    Collections.sort(searchList, pinyinComparator);
                    // The no-results panel appears only when the filter matched nothing.
                    if (searchList.size() == 0) {
                        rlSearchEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlSearchEmpty.setVisibility(View.GONE);
                    }
                    groupAdapter.updateAdapterDada(searchList);
                } else {
                    groupAdapter.updateAdapterDada(groupList);
                    rlSearchEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });


        lvShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 搜索时列表展示的是搜索结果
                List<Group> shownList = viewSearch.getText().length() > 0 ? searchList : groupList;
                // position indexes the list the adapter currently shows, so the same index in the
                // other list would pick a different contact.
                Group group = shownList.get(position);
                SessionTypeEnum sessionTypeEnum;
                // getFriendList sets "Friend" on every friend row. Team rows carry their
                // ext-server value, so any team whose value is not "Friend" opens as a Team
                // session.
                if ("Friend".equals(group.getType())) {
                    sessionTypeEnum = SessionTypeEnum.P2P;
                } else {
                    sessionTypeEnum = SessionTypeEnum.Team;
                }

                // Forward mode sends first and then opens the target chat. For P2P it passes the
                // stored "unionId" preference, which defaults to 0 when unset.
                if (fromTransmit) {
                    doForwardMessage(group.getConversationId(), sessionTypeEnum);
                    if (sessionTypeEnum == SessionTypeEnum.P2P) {
                        SessionHelper.startP2PSession(appContext, group.getConversationId(), SharedPreferenceUtils.getValue(appContext, "unionId", 0L), "");
                    } else {
                        SessionHelper.startTeamSession(appContext, group.getConversationId(), group.getName());
                    }
                } else if (fromCollect) {
                    toCollectDetail(group, sessionTypeEnum);
                } else {
                    // Share mode stops here when there is neither a path nor text, and this return
                    // also skips finish(), so the picker stays open.
                    if (StringUtils.isEmpty(filePath) && StringUtils.isEmpty(share_txt)) {
                        Toast.makeText(ExternalShareActivity.this, "获取文件路径异常！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    toDetail(group, sessionTypeEnum);
                }
                // Runs after the forward, collect and valid-share paths, closing the picker once
                // the send has been started.
                finish();

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The wait dialog is dismissed in the team query callback in getGroupList.
        UIUtil.showWaitDialog(this);
        // Cleared before reloading so a second initData does not list contacts twice.
        groupList.clear();
        // Friends are added synchronously, so teams appended later by the callback always follow
        // them in groupList.
        getFriendList();
        getGroupList();
    }

    public void getFriendList() {
        List<String> accounts = NIMClient.getService(FriendService.class).getFriendAccounts();
        List<NimUserInfo> users = NIMClient.getService(UserService.class).getUserInfoList(accounts);
        String avatar;
        // With a null or empty user list no friend rows are added, and groupList may hold only
        // teams.
        if (users != null && users.size() > 0) {
            for (NimUserInfo p : users) {
                Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(p.getAccount());
                NimUserInfo cloudUser = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(p.getAccount()));
                // Falls back to an empty avatar string when the user info is missing or has no
                // avatar.
                if (cloudUser != null && !TextUtils.isEmpty(cloudUser.getAvatar())) {
                    avatar = cloudUser.getAvatar();
                } else {
                    avatar = "";
                }
                // A non-empty alias wins over the profile name. For example, alias "Boss" on a
                // user named "Zhang" shows as "Boss".
                String name = TextUtils.isEmpty(friend.getAlias()) ? p.getName() : friend.getAlias();
                Group group = new Group();
                // Friend rows are owned by the current user's IM id from XNTalkCache. Team rows
                // use the team creator instead.
                group.setOwnerImId(XNTalkCache.getImId());
                group.setName(name);
                group.setConversationId(friend.getAccount());
                group.setAvatar(avatar);
                group.setType("Friend");
                groupList.add(group);
            }
            // Sorts the friend rows only, before any team is appended.
            Collections.sort(groupList, pinyinComparator);
        }

    }

    public void getGroupList() {
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallbackWrapper<List<Team>>() {
            @Override
            public void onResult(int code, List<Team> result, Throwable exception) {
                // The dialog is dismissed whatever the result, including a failure code, which
                // this callback never inspects.
                UIUtil.dismissDlg();
                if (result != null && result.size() > 0) {
                    // Teams are sorted in their own list and then appended, which keeps friends
                    // ahead of teams.
                    List<Group> tempList = new ArrayList<Group>();
                    for (Team t : result) {
                        Group group = new Group();
                        group.setOwnerImId(t.getCreator());
                        group.setName(t.getName());
                        group.setConversationId(t.getId());
                        group.setAvatar(t.getIcon());
                        // The team's ext-server field becomes the row type. The click handler maps
                        // only the value "Friend" to P2P.
                        group.setType(t.getExtServer());
                        tempList.add(group);
                    }
                    Collections.sort(tempList, pinyinComparator);
                    groupList.addAll(tempList);
                    // The adapter is created only in this callback, so the list stays blank and
                    // search has no adapter until the team query returns.
                    groupAdapter = new GroupAdapter(appContext, groupList);
                    lvShare.setAdapter(groupAdapter);
                } else {
                    // 没有群组时仍展示好友列表
                    groupAdapter = new GroupAdapter(appContext, groupList);
                    lvShare.setAdapter(groupAdapter);
                    // The empty panel is reused with a "no message" hint and its image hidden, but
                    // only when there are neither friends nor teams.
                    if (groupList != null && groupList.size() == 0) {
                        rlSearchEmpty.setVisibility(View.VISIBLE);
                        tvChatMessageListEmptyHint.setText(getString(R.string.no_message));
                        ivChatEmpty.setVisibility(View.GONE);
                    }


                }
            }
        });
    }

    /**
     * Matches when the query's pinyin appears, ignoring case, anywhere inside the row name's
     * pinyin. For example, if a name's pinyin is "zhangwei", the query "WEI" lower-cases to "wei"
     * and matches. The result keeps groupList order, and the caller re-sorts it.
     */
    public List<Group> getSearchData(String str) {
        List<Group> sortList = new ArrayList<Group>();

        String name;
        for (Group s : groupList) {
            name = s.getName();
            String pinyin_a = characterParser.getSelling(name);
            // The query's pinyin is recomputed for every row, though it never changes inside the
            // loop.
            String pinyin_b = characterParser.getSelling(str);
            if (pinyin_a.toLowerCase().contains(pinyin_b.toLowerCase())) {
                sortList.add(s);
            }
        }
        return sortList;
    }

    /**
     * Orders rows by the upper-cased pinyin of their names. A name whose pinyin does not start
     * with A–Z is marked "#" and sorted first. For example, "li" and "wang" compare as "LI" <
     * "WANG". Null names sort before all others.
     */
    public class PinyinComparator implements Comparator<Group> {
        @Override
        public int compare(Group o1, Group o2) {
            if (o1.getName() != null && o2.getName() != null) {
                String pinyin = characterParser.getSelling(o1.getName());
                // Only the first pinyin character decides between a letter and "#", but letter
                // rows then compare by their whole upper-cased pinyin. This assumes the pinyin of
                // a non-null name has at least one character.
                String sortString1 = pinyin.substring(0, 1).toUpperCase();
                String pinyin2 = characterParser.getSelling(o2.getName());
                String sortString2 = pinyin2.substring(0, 1).toUpperCase();
                SortModel sortModel1 = new SortModel();
                SortModel sortModel2 = new SortModel();

                if (sortString1.matches("[A-Z]")) {
                    sortModel1.setSortLetters(pinyin.toUpperCase());
                } else {
                    sortModel1.setSortLetters("#");
                }

                if (sortString2.matches("[A-Z]")) {
                    sortModel2.setSortLetters(pinyin2.toUpperCase());
                } else {
                    sortModel2.setSortLetters("#");
                }
                if (sortModel1.getSortLetters().equals("#")) {
                    // Two "#" rows compare equal. Collections.sort is stable, so they keep the
                    // order they had before sorting.
                    return sortModel2.getSortLetters().equals("#") ? 0 : -1;
                } else if (sortModel2.getSortLetters().equals("#")) {
                    return 1;
                } else {
                    return sortModel1.getSortLetters().compareTo(sortModel2.getSortLetters());
                }
            }
            return o1.getName() == null ? (o2.getName() == null ? 0 : -1) : 1;
        }

    }

    /**
     * 消息转发
     *
     * @param sessionId
     * @param sessionTypeEnum
     */
    private void doForwardMessage(String sessionId, SessionTypeEnum sessionTypeEnum) {
        /**
         * 创建一条转发消息，该消息uuid为新生成的，其余内容则与message的内容一致。 存在一些<a>message</a>类型不支持转发的情况，
         * 则会返回为null，表示该消息不能被转发。
         */
        IMMessage forward = MessageBuilder.createForwardMessage(imMessage, sessionId, sessionTypeEnum);
        // A null result means the message type cannot be forwarded. The caller still opens the
        // chat and finishes.
        if (forward == null) {
            Toast.makeText(ExternalShareActivity.this, "该类型不支持转发", Toast.LENGTH_SHORT).show();
        } else {
            NIMClient.getService(MsgService.class).sendMessage(forward, false); 
        }
    }
    /**
     * Builds a text message and sends it at once; no send result is checked.
     */
    public void createTextMessage(String sessionId, SessionTypeEnum sessionTypeEnum, String text) {
        IMMessage textMessage = MessageBuilder.createTextMessage(sessionId, sessionTypeEnum, text);
        NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
    }

    public void createImageMessage(String sessionId, SessionTypeEnum sessionTypeEnum, File file) {
        IMMessage imageMessage = MessageBuilder.createImageMessage(sessionId, sessionTypeEnum, file);
        NIMClient.getService(MsgService.class).sendMessage(imageMessage, false); 
    }

    /**
     * Returns true when no MediaPlayer could be created for the file, after showing a toast and
     * without sending anything. Returns false once the message is sent. Duration, width and height
     * are read from the player, and the player is released before building the message.
     */
    public boolean createVideoMessage(String sessionId, SessionTypeEnum sessionTypeEnum, File file, String md5) {
        MediaPlayer mediaPlayer = getVideoMediaPlayer(file);
        if (mediaPlayer == null) {
            Toast.makeText(ExternalShareActivity.this, "该视频暂不支持分享", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
            int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
            int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
            mediaPlayer.release();
            IMMessage videoMessage = MessageBuilder.createVideoMessage(sessionId, sessionTypeEnum, file, duration, width, height, md5);
            NIMClient.getService(MsgService.class).sendMessage(videoMessage, false); 
            return false;
        }
    }

    public void createAudioMessage(String sessionId, SessionTypeEnum sessionTypeEnum, File file) {
        // The video helper is reused for audio. When no player can be created, the audio is still
        // sent with duration 0.
        MediaPlayer mediaPlayer = getVideoMediaPlayer(file);
        long duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        IMMessage createAudioMessage = MessageBuilder.createAudioMessage(sessionId, sessionTypeEnum, file, duration);
        NIMClient.getService(MsgService.class).sendMessage(createAudioMessage, false); 
    }

    // 发送文件
    public void createFileMessage(String sessionId, SessionTypeEnum sessionTypeEnum, File file, String displayName) {
        // displayName is the label shown for the file. toDetail passes the file's own name.
        IMMessage fileMessage = MessageBuilder.createFileMessage(sessionId, sessionTypeEnum, file, displayName);
        NIMClient.getService(MsgService.class).sendMessage(fileMessage, false);  
    }

    private MediaPlayer getVideoMediaPlayer(File file) {
        MediaPlayer mediaPlayer = null;
        try {
            // MediaPlayer.create returns null when the file cannot be opened. Exceptions are also
            // caught, so callers receive either a player or null.
            mediaPlayer = MediaPlayer.create(this, Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }
    private boolean checkVideoFile(String videoPath) {
        File file = new File(videoPath);
        // Files over 20,971,520 bytes (20 × 1024 × 1024) are rejected before the format check. A
        // missing file has length 0 and passes this test.
        if (file.length() > 20971520) {
            Toast.makeText(this, R.string.im_choose_video_file_size_too_large, Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!StorageUtil.isInvalidVideoFile(videoPath)) {
            Toast.makeText(this, R.string.im_choose_video, Toast.LENGTH_SHORT).show();
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Copies fromPath to toPath unless toPath already exists. Callers name the target after the
     * source's MD5, so an existing file is taken to hold the same content.
     */
    private void copyToPath(String fromPath, String toPath) {
        File target = new File(toPath);
        if (target.exists()) {
            return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(fromPath);
            out = new FileOutputStream(target);
            ZipExtractorTask.copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Deletes a partly written target after an I/O error, so the existing-file check above
            // does not later accept a broken copy.
            target.delete();
        } finally {
            // Each stream is closed in its own try, so an error closing the input still lets the
            // output close.
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {
            }
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
    public void toDetail(Group group, SessionTypeEnum sessionTypeEnum) {
        String md5, filename, md5Path="";

        // Text wins over any file. After that, a mType containing "image/" (for example
        // "image/png") sends an image and one containing "video/" sends a video. Anything else
        // goes as a plain file named after filePath's last path segment.
        if (!StringUtils.isEmpty(share_txt)) {
            createTextMessage(group.getConversationId(), sessionTypeEnum, share_txt);
        } else if (mType.contains("image/")) {
            createImageMessage(group.getConversationId(), sessionTypeEnum, new File(filePath));
        } else if (mType.contains("video/")) {
            if (StringUtils.isEmpty(filePath) || !checkVideoFile(filePath)) {
                Toast.makeText(ExternalShareActivity.this, R.string.video_exception, Toast.LENGTH_SHORT).show();
                return;
            }
            // The video is copied into video storage under a name built from its content MD5 and
            // original extension, for example "<md5>.mp4", and the message is built from that
            // copy.
            md5 = MD5.getStreamMD5(filePath);
            filename = md5 + "." + FileUtil.getExtensionName(filePath);
            md5Path = StorageUtil.getWritePath(filename, StorageType.TYPE_VIDEO);
            copyToPath(filePath, md5Path);
            // The result of createVideoMessage is kept so a video that could not be read does not
            // open the chat.
            isVideoFail=createVideoMessage(group.getConversationId(), sessionTypeEnum, new File(md5Path), md5);
        } else {
            File file = new File(filePath);
            createFileMessage(group.getConversationId(), sessionTypeEnum, file, file.getName());
        }
        // The text, image and file branches never change isVideoFail, so for them the chat always
        // opens. The early video return skips this block entirely.
        if(!isVideoFail){//视频如果无法操作就不进入详情页面
            if (sessionTypeEnum == SessionTypeEnum.P2P) {
                SessionHelper.startP2PSession(appContext, group.getConversationId(), SharedPreferenceUtils.getValue(appContext, "unionId", 0L), "");
            } else {
                SessionHelper.startTeamSession(appContext, group.getConversationId(), group.getName());
            }
        }


    }

    /**
     * 将收藏内容发送到所选会话
     *
     * @param group
     * @param sessionTypeEnum
     */
    public void toCollectDetail(final Group group, final SessionTypeEnum sessionTypeEnum) {
        // The image branch dismisses this dialog from its download callback; other branches here.
        UIUtil.showWaitDialog(this);
        // Only text, image, video and audio types send anything here. Any other type sends nothing
        // but still reaches the dismiss and the toast at the end.
        MsgTypeEnum msgTypeEnum = ObjectType.getMsgType(objectType);
        if (msgTypeEnum == MsgTypeEnum.text) {
            createTextMessage(group.getConversationId(), sessionTypeEnum, objectContent);
        } else if (msgTypeEnum == MsgTypeEnum.image) {
            createCollectImageMessage(group, sessionTypeEnum);
        } else if (msgTypeEnum == MsgTypeEnum.video) {
            String md5, filename, md5Path = "";
            // For video and audio, objectContent is used as a local file path; the image branch
            // instead passes it to a downloader.
            if (StringUtils.isEmpty(objectContent) || !checkVideoFile(objectContent)) {
                UIUtil.dismissDlg();
                Toast.makeText(ExternalShareActivity.this, R.string.video_exception, Toast.LENGTH_SHORT).show();
                return;
            }
            md5 = MD5.getStreamMD5(objectContent);
            filename = md5 + "." + FileUtil.getExtensionName(objectContent);
            md5Path = StorageUtil.getWritePath(filename, StorageType.TYPE_VIDEO);
            copyToPath(objectContent, md5Path);
            // Unlike toDetail, the returned failure flag is not kept here, and the success toast
            // below is shown either way.
            createVideoMessage(group.getConversationId(), sessionTypeEnum, new File(md5Path), md5);
        } else if (msgTypeEnum == MsgTypeEnum.audio) {
            File file = new File(objectContent);
            createAudioMessage(group.getConversationId(), sessionTypeEnum, file);
        }
        // Image is excluded because its download callback dismisses the dialog and shows the toast
        // itself.
        if (msgTypeEnum != MsgTypeEnum.image) {
            UIUtil.dismissDlg();
            ToastUtils.showToast(ExternalShareActivity.this, "已转发");
        }

    }

    /**
     * Downloads objectContent and sends the image from the returned local path. The dialog is
     * dismissed and the toast shown only when the download listener reports a result.
     */
    private void createCollectImageMessage(final Group group, final SessionTypeEnum sessionTypeEnum) {

        DownLoadFileUtil downLoadFileUtil = new DownLoadFileUtil();
        downLoadFileUtil.downloadFile(objectContent, new DownLoadFileUtil.onDownloadListener() {
            @Override
            public void onDownloadResult(String filepath) {
                createImageMessage(group.getConversationId(), sessionTypeEnum, new File(filepath));
                UIUtil.dismissDlg();
                ToastUtils.showToast(ExternalShareActivity.this, "已转发");
            }
        });
    }

}
