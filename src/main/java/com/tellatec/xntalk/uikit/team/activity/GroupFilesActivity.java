/*
 * Shows a session's image and video messages as thumbnail grids grouped by time period, and lets
 * the user select items to forward, delete or download. initData queries image, video and file
 * messages from the NIM message service. The image and video results collect in searchResultList,
 * and once both callbacks have counted index down to zero, updateView sorts them, buckets them
 * into hashMapMessage, and creates a header and a MyGridFileView per bucket, kept in
 * hashMapGridView. FileAdapter items report selection changes through handler to handleMessage,
 * which keeps selectMessageList; the bottom bar actions and onActivityResult work on that list.
 * Edit mode is a static flag on FileAdapter, toggled by editListener and reset in onDestroy.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.socks.library.KLog;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.uikit.chat.activity.WatchMessagePictureActivity;
import com.tellatec.xntalk.uikit.chat.activity.WatchVideoActivity;
import com.tellatec.xntalk.uikit.common.util.file.AttachmentStore;
import com.tellatec.xntalk.uikit.team.adapter.FileAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 会话文件界面
 */

public class GroupFilesActivity extends BaseNetworkActivity implements Handler.Callback {

    /**
     * Request code for SelectBuddyActivity; onActivityResult does not compare requestCode against
     * it, so any RESULT_OK result starts forwarding.
     */
    public static final int SELECT_TEAMMEMBER = 1000;
    /**
     * Extra keys written by start and read back by initData.
     */
    private static final String INTENT_EXTRA_SESSION_TYPE = "intent_extra_session_type";
    private static final String INTENT_EXTRA_UID = "intent_extra_uid";
    /**
     * Maximum number of messages asked for in each of the three type queries.
     */
    private static final int SEARCH_COUNT = 100;
    /**
     * Fixed hashMapMessage keys for the current-week and current-month groups; every other group
     * key is a "yyyy/MM" string, so these two never collide with them.
     */
    protected final String this_week = "WEEK";
    protected final String this_month = "MONTH";
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;

    /**
     * Anchor message for the type queries, built by reset from sessionId and sessionType with time
     * 0; it must be rebuilt whenever those fields change.
     */
    private IMMessage emptyMsg;
    private String sessionId;
    private SessionTypeEnum sessionType;
    /**
     * Created in initData and passed to every FileAdapter, which posts selection changes back to
     * handleMessage on this activity.
     */
    private Handler handler;

    /**
     * All fetched image and video messages; updateView regroups from this list on every call, and
     * the remove action deletes from it.
     */
    private List<IMMessage> searchResultList = new ArrayList<IMMessage>();
    /**
     * Group key to that group's messages. updateView clears these lists in place rather than
     * replacing them, so the list object handed to a grid's FileAdapter is the one that gets
     * refilled.
     */
    private HashMap<String, List<IMMessage>> hashMapMessage = new HashMap<String, List<IMMessage>>();
    /**
     * Group key to its grid; updateView removes a key and detaches its grid and header together
     * when the group becomes empty.
     */
    private HashMap<String, MyGridFileView> hashMapGridView = new HashMap<String, GroupFilesActivity.MyGridFileView>();
    @Bind(R.id.tranfer_ly)
    LinearLayout tranferLy;
    @Bind(R.id.remove)
    LinearLayout remove;
    @Bind(R.id.bottom_ly)
    LinearLayout bottomLy;
    @Bind(R.id.icon_transfer)
    ImageView iconTransfer;
    @Bind(R.id.icon_remove)
    ImageView icon_remove;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.icon_download)
    ImageView icon_download;
    @Bind(R.id.ll_download)
    LinearLayout ll_download;
    /**
     * True while the title bar shows cancel and the bottom bar is visible.
     */
    private boolean isEdit;
    /**
     * Messages currently checked, kept by handleMessage; while it is empty the bottom bar actions
     * do nothing and show inactive icons.
     */
    private List<IMMessage> selectMessageList = new ArrayList<IMMessage>();

    /**
     * 启动该Activity
     *
     * @param activity    - 当前Activity
     * @param sessionId   - 会话id
     * @param sessionType - @see SessionTypeEnum
     */
    public final static void start(Context activity, String sessionId, SessionTypeEnum sessionType) {
        // The session type travels as a Serializable extra, which initData casts back to
        // SessionTypeEnum.
        Intent intent = new Intent();
        intent.setClass(activity, GroupFilesActivity.class);
        intent.putExtra(INTENT_EXTRA_UID, sessionId);
        intent.putExtra(INTENT_EXTRA_SESSION_TYPE, sessionType);
        activity.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files);
        // Binding must come before doInit, because initView already uses the bound title bar and
        // bottom bar views.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        initData(savedInstanceState);
        bindEvent();
    }

    @Override
    protected void initView() {

        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.chat_file));
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setLeftClickFinish(this);
        // The right text button starts as "select" and switches edit mode through editListener.
        viewCommonTitleBar.setRightTextButton(getString(R.string.select), editListener);
        updateBottomView();
    }

    private void reset() {
        searchResultList.clear();
        emptyMsg = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0L);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created before getFiles, so grids built from the query callbacks receive a non-null
        // handler.
        handler = new Handler(this);
        this.sessionId = getIntent().getStringExtra(INTENT_EXTRA_UID);
        this.sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(INTENT_EXTRA_SESSION_TYPE);
        // sessionId and sessionType must be set first, since reset builds emptyMsg from them.
        reset();
        getFiles();
    }

    @Override
    protected void bindEvent() {
        tranferLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contact picker only when something is selected; the forwarding itself
                // happens in onActivityResult.
                if (selectMessageList.size() > 0) {
                    Intent it = new Intent(GroupFilesActivity.this, SelectBuddyActivity.class);
                    startActivityForResult(it, SELECT_TEAMMEMBER);
                }
            }
        });
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMessageList.size() > 0) {
                    // Every selected message is removed from chat history and the displayed list.
                    // Only image messages also lose their local file and thumbnail.
                    for (IMMessage imMessage : selectMessageList) {
                        NIMClient.getService(MsgService.class).deleteChattingHistory(imMessage);
                        searchResultList.remove(imMessage);
                        if (imMessage.getAttachment() instanceof ImageAttachment) {
                            AttachmentStore.delete(((ImageAttachment) imMessage.getAttachment()).getPath());
                            AttachmentStore.delete(((ImageAttachment) imMessage.getAttachment()).getThumbPath());
                            // Sent once for each deleted image message.
                            Intent intent = new Intent("refresh_messagelist");
                            intent.putExtra("filter", "refreshMessageList");
                            sendBroadcast(intent);
                        }
                    }
                    // updateView clears and regroups from the reduced searchResultList. If a query
                    // is still pending (index above 0), it returns early and the grids keep
                    // showing the deleted items until the last callback.
                    updateView();
                    // Clearing after the rebuild lets updateBottomView switch the icons back to
                    // their inactive state.
                    selectMessageList.clear();
                    updateBottomView();
                }
            }
        });
        ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMessageList.size() > 0) {
                    for (IMMessage imMessage : selectMessageList) {
                        // Downloads are only started here; the toast below appears at once, not
                        // when they finish.
                        NIMClient.getService(MsgService.class).downloadAttachment(imMessage, false);
                    }
                    ToastUtils.showToast(GroupFilesActivity.this, "已保存至" + NIMClient.getSdkStorageDirPath() + "文件夹");
                }
            }
        });
    }


    /**
     * Toggles edit mode. FileAdapter.isEdit is static, so one assignment affects every grid. The
     * loops assign it only when at least one grid has an adapter, so with no grids the flag keeps
     * its old value while isEdit still flips.
     */
    View.OnClickListener editListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!isEdit) {
                isEdit = true;
                for (String key : hashMapGridView.keySet()) {
                    if (hashMapGridView.get(key).getAdapter() != null) {
                        FileAdapter fileAdapter = (FileAdapter) hashMapGridView.get(key).getAdapter();
                        FileAdapter.isEdit = true;
                    }
                }
                bottomLy.setVisibility(View.VISIBLE);
                viewCommonTitleBar.setRightTextButtonText(GroupFilesActivity.this.getString(R.string.cancel));
                // The back arrow stays hidden while editing, so the cancel button is the title
                // bar's way out of edit mode.
                viewCommonTitleBar.setLeftSideVisible(View.GONE);
            } else {
                isEdit = false;
                for (String key : hashMapGridView.keySet()) {
                    if (hashMapGridView.get(key).getAdapter() != null) {
                        FileAdapter fileAdapter = (FileAdapter) hashMapGridView.get(key).getAdapter();
                        FileAdapter.isEdit = false;
                    }
                }
                bottomLy.setVisibility(View.GONE);
                viewCommonTitleBar.setRightTextButtonText(GroupFilesActivity.this.getString(R.string.select));
                viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
            }

            // Every grid is redrawn so its items pick up the new edit state.
            for (String key : hashMapGridView.keySet()) {
                if (hashMapGridView.get(key).getAdapter() != null) {
                    ((FileAdapter) hashMapGridView.get(key).getAdapter()).notifyDataSetChanged();
                }
            }
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    };

    // Number of image/video queries still pending before the view is built
    private int index = 2;

    /**
     * Rebuilds the grouped display. It returns until index is 0, meaning both the image and the
     * video query have completed. If either fails, index stays above zero and nothing is built;
     * a query ending in an exception counts as completed.
     */
    private void updateView() {
        // Each image and video callback, whether onSuccess, onFailed or onException, decrements
        // index once. The build therefore runs on the second answer whatever its outcome, and
        // every later call, such as from the remove action, passes this check.
        if (index != 0) {
            return;
        }
        // Clearing every group first leaves a group whose messages were all deleted with an empty
        // list, which the loop below detects and takes off the screen.
        for (String key : hashMapMessage.keySet()) {
            hashMapMessage.get(key).clear();
        }
        // MyComparator orders by ascending time, so messages are appended to their groups oldest
        // first.
        Collections.sort(searchResultList, new MyComparator());
        Calendar calendarToday = Calendar.getInstance();
        calendarToday.setTime(new Date());
        Calendar calendarTemp = Calendar.getInstance();
        // Also the key format for older groups: a message from any other month is keyed by its
        // four-digit year and two-digit month joined by a slash.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
        for (IMMessage imMessage : searchResultList) {
            calendarTemp.setTimeInMillis(imMessage.getTime());
            // A message in today's year and week number goes to WEEK. Otherwise one in today's
            // "yyyy/MM" goes to MONTH. Anything else gets its own "yyyy/MM" key. The week test
            // comes first, so no message lands in both WEEK and MONTH.
            if (calendarTemp.get(Calendar.WEEK_OF_YEAR) == calendarToday.get(Calendar.WEEK_OF_YEAR)
                    && calendarTemp.get(Calendar.YEAR) == calendarToday.get(Calendar.YEAR)) {

                if (hashMapMessage.get(this_week) == null) {
                    hashMapMessage.put(this_week, new ArrayList<IMMessage>());
                }
                hashMapMessage.get(this_week).add(imMessage);

            } else if (sdf.format(calendarTemp.getTime()).equalsIgnoreCase(sdf.format(calendarToday.getTime()))) {

                if (hashMapMessage.get(this_month) == null) {
                    hashMapMessage.put(this_month, new ArrayList<IMMessage>());
                }
                hashMapMessage.get(this_month).add(imMessage);

            } else {
                String key = sdf.format(calendarTemp.getTime());
                if (hashMapMessage.get(key) == null) {
                    hashMapMessage.put(key, new ArrayList<IMMessage>());
                }
                hashMapMessage.get(key).add(imMessage);
            }
        }

        // Keys are copied first because the loop below removes entries from hashMapMessage; doing
        // that while iterating its key set directly would throw ConcurrentModificationException.
        ArrayList<String> keyTemp = new ArrayList<String>();

        Set<Map.Entry<String, List<IMMessage>>> entrySet = hashMapMessage.entrySet();
        Iterator<Map.Entry<String, List<IMMessage>>> iter = entrySet.iterator();
        while (iter.hasNext()) {
            Map.Entry<String, List<IMMessage>> entry = iter.next();
            String key = entry.getKey();
            keyTemp.add(key);
        }
        for (int i = 0; i < keyTemp.size(); i++) {

            // Container for all headers and grids, looked up by ID on each pass.
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayout);

            ArrayList<IMMessage> messsages = (ArrayList<IMMessage>) hashMapMessage.get(keyTemp.get(i));

            // A group left empty after the clearing is taken off with its header and grid. The
            // header sits just before the grid, so both are found from the grid's position. Any
            // exception here is ignored.
            if (messsages == null || messsages.size() == 0) {
                try {
                    linearLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                    MyGridFileView emptyGrid = hashMapGridView.remove(keyTemp.get(i));
                    if (emptyGrid != null) {
                        int gridIndex = linearLayout.indexOfChild(emptyGrid);
                        linearLayout.removeViewAt(gridIndex);
                        linearLayout.removeViewAt(gridIndex - 1);
                    }
                    hashMapMessage.remove(keyTemp.get(i));
                } catch (Exception e) {
                }
                continue;
            }
            if (keyTemp.size() == 0) {
                return;
            }
            String key = keyTemp.get(i);
            // A header and grid are created only for a key without a grid yet; existing groups are
            // just resorted and refreshed.
            if (hashMapGridView.get(key) == null) {
                TextView textView = new TextView(this);
                if (key.equals(this_week)) {
                    textView.setText(getString(R.string.this_week));
                } else if (key.equals(this_month)) {
                    textView.setText(getString(R.string.this_month));
                } else {
                    textView.setText(key);
                }
                // The header goes to position 0 and the grid to position 1, so each new group
                // appears above all groups already present. HashMap key order decides the relative
                // order of groups created in the same call.
                linearLayout.addView(textView, 0);
                LinearLayout.LayoutParams linerLayoutParames = (LinearLayout.LayoutParams) textView.getLayoutParams();
                linerLayoutParames.width = LinearLayout.LayoutParams.MATCH_PARENT;
                linerLayoutParames.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                linerLayoutParames.setMargins(10, 10, 0, 5);
                textView.setLayoutParams(linerLayoutParames);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTextSize(12);

                MyGridFileView gridView = new MyGridFileView(this);
                gridView.setVerticalSpacing(10);
                gridView.setHorizontalSpacing(10);
                linearLayout.addView(gridView, 1);

                gridView.setNumColumns(4);

                // Tapping an item opens the picture viewer for image messages and the video player
                // for video messages; other types do nothing.
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        IMMessage imMessage = (IMMessage) parent.getItemAtPosition(position);
                        if (imMessage.getMsgType() == MsgTypeEnum.image) {
                            WatchMessagePictureActivity.start(appContext, imMessage);

                        } else if (imMessage.getMsgType() == MsgTypeEnum.video) {
                            WatchVideoActivity.start(appContext, imMessage);

                        }
                    }
                });

                hashMapGridView.put(key, gridView);
            }
            if (hashMapMessage.get(key) != null) {
                Collections.sort(hashMapMessage.get(key), new MyComparator());
            }
            // The adapter is set once per grid; later rebuilds rely on notifyDataSetChanged over
            // the same refilled list.
            if (hashMapGridView.get(key).getAdapter() == null) {

                if (hashMapMessage.get(key) != null) {
                    hashMapGridView.get(key).setAdapter(new FileAdapter(this, hashMapMessage.get(key), handler));
                } else {
                    hashMapGridView.get(key).setAdapter(new FileAdapter(this, new ArrayList<IMMessage>(), handler));
                }
            }
        }

        // Every grid left in the map got an adapter in the loop above, either now or on an earlier
        // call, so the cast finds one.
        for (String key : hashMapGridView.keySet()) {
            ((FileAdapter) hashMapGridView.get(key).getAdapter()).notifyDataSetChanged();
        }
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    private void updateBottomView() {
        // Active icons when at least one message is selected, inactive ones otherwise; called
        // after each selection change and after removal.
        if (selectMessageList.size() > 0) {
            iconTransfer.setImageResource(R.mipmap.icon_zhuanfa_press);
            icon_remove.setImageResource(R.mipmap.remove);
            icon_download.setImageResource(R.mipmap.icon_download1);
        } else {
            iconTransfer.setImageResource(R.mipmap.icon_zhuanfa);
            icon_remove.setImageResource(R.mipmap.remove3);
            icon_download.setImageResource(R.mipmap.icon_download);
        }
    }

    private void getFiles() {
        // The image and video queries each decrement index in all three callbacks, so updateView
        // sees index 0 once both have answered. Results are only appended, so searchResultList
        // holds images and videos in arrival order until updateView sorts it.
        NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.image, emptyMsg, SEARCH_COUNT).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> imMessages) {
                searchResultList.addAll(imMessages);
                index--;
                updateView();
            }

            @Override
            public void onFailed(int i) {
                Log.e("", i + "");
                index--;
                updateView();
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e("", "image query", throwable);
                index--;
                updateView();
            }
        });
        NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.video, emptyMsg, SEARCH_COUNT).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> imMessages) {
                searchResultList.addAll(imMessages);
                index--;
                updateView();
            }

            @Override
            public void onFailed(int i) {
                Log.e("", i + "");
                index--;
                updateView();
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e("", "video query", throwable);
                index--;
                updateView();
            }
        });
        // The file-type result is only logged as JSON; it neither adds to searchResultList nor
        // touches index, so file messages are never shown.
        NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.file, emptyMsg, SEARCH_COUNT).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(final List<IMMessage> imMessages) {
                KLog.json("***************", JSON.toJSONString(imMessages));
            }

            @Override
            public void onFailed(int i) {
                Log.e("", i + "");
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // arg1 0 removes msg.obj from the selection and arg1 1 adds it; any other value is
        // ignored. Returning false lets the Handler go on to its own handleMessage.
        IMMessage imMessage = (IMMessage) msg.obj;
        switch (msg.arg1) {
            case 0:
                selectMessageList.remove(imMessage);
                updateBottomView();
                break;
            case 1:
                selectMessageList.add(imMessage);
                updateBottomView();
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data must carry a "data" string holding SortModel JSON, whose getImId becomes the P2P
        // session id for each forwarded copy.
        if (resultCode == RESULT_OK) {
            SortModel sortModel = JSON.parseObject(data.getExtras().getString("data"), SortModel.class);
            for (IMMessage imMessage : selectMessageList) {
                IMMessage message = MessageBuilder.createForwardMessage(imMessage, String.valueOf(sortModel.getImId()), SessionTypeEnum.P2P);
                // If one message cannot be forwarded, a toast is shown and the loop stops.
                // Messages earlier in the selection have already been sent, and the forwarded
                // toast is skipped.
                if (message == null) {
                    Toast.makeText(appContext, getString(R.string.not_support_forward), Toast.LENGTH_SHORT).show();
                    return;
                }
                NIMClient.getService(MsgService.class).sendMessage(message, false);
            }
            ToastUtils.showToast(appContext, getString(R.string.been_forwarded));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FileAdapter.isEdit is static and outlives this activity, so it is reset here. As in
        // editListener, the reset runs only if some grid has an adapter.
        for (String key : hashMapGridView.keySet()) {
            if (hashMapGridView.get(key).getAdapter() != null) {
                FileAdapter fileAdapter = (FileAdapter) hashMapGridView.get(key).getAdapter();
                FileAdapter.isEdit = false;
            }
        }
    }

    /**
     * GridView that measures to its full content height, so it can sit inside the ScrollView
     * without scrolling on its own.
     */
    public static class MyGridFileView extends GridView {
        public MyGridFileView(Context context) {
            super(context);
        }

        public MyGridFileView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MyGridFileView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, whose top two
            // bits hold the mode. With AT_MOST it lets the grid measure every row at full height.
            int expandSpec = MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }

    }

    /**
     * Orders by getTime, oldest first. For arg0 at 100 and arg1 at 200, flag is 100, so it returns
     * -1 and arg0 sorts before arg1; equal times return 0.
     */
    public class MyComparator implements Comparator {
        public int compare(Object arg0, Object arg1) {
            IMMessage imMessage0 = (IMMessage) arg0;
            IMMessage imMessage1 = (IMMessage) arg1;
            long flag = imMessage1.getTime() - imMessage0.getTime();
            if (flag == 0) {
                return 0;
            } else if (flag > 0) {
                return -1;
            } else {
                return 1;
            }

        }
    }
}
