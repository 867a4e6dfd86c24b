/*
 * Screen for writing a new group announcement: the user types text, confirms in a dialog, and the
 * text is saved as the team's announcement through TeamService. Publishing runs from
 * initPublishDialog to requestAnnounceData, which checks the network and gets the team from the
 * cache or a fetch. updateTeamData then keeps the current announcement in the announce field, and
 * updateAnnounce merges that old text with the new text into JSON and sends it. On success the
 * text is broadcast with an @-all prefix and the screen finishes with RESULT_OK. The back button
 * instead asks whether to abandon the edit.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.tellatec.framework.android.util.KeyBoardUtils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.cache.SimpleCallback;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.ui.dialog.DialogMaker;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.team.helper.AnnouncementHelper;

public class CreateGonggaoActivity extends BaseNetworkActivity{

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.gonggao_et)
    EditText gonggaoEt;

    /**
     * Id of the target team, read from the launching Intent; the cache lookup, the fetch and the
     * update all use it.
     */
    private String teamId;

    /**
     * The team's announcement as it was before this edit, set by updateTeamData and merged with
     * the new text in updateAnnounce.
     */
    private String announce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_creat_gonggao);
        // Views must be bound before doInit, because initView uses the title bar at once and would
        // hit null fields otherwise.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The title bar keeps only the back side and a text button; the right icon and search are
        // hidden.
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.group_announcement));
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setLeftClickFinish(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back does not finish directly; initBackDialog decides whether to leave.
                KeyBoardUtils.closeKeybord(gonggaoEt, CreateGonggaoActivity.this);
                initBackDialog();
            }
        });

        viewCommonTitleBar.setRightTextButton(getString(R.string.complte), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text counts as empty, so "   " shows the check_announcement
                // toast and opens no dialog.
                if(!TextUtils.isEmpty(gonggaoEt.getText().toString().trim())){

                    KeyBoardUtils.closeKeybord(gonggaoEt, CreateGonggaoActivity.this);
                    initPublishDialog();
                }
                else {
                    ToastUtils.showToast(appContext,getString(R.string.check_announcement));
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Expects the launching Intent to carry extras with a "teamId" string.
        teamId = getIntent().getExtras().getString("teamId");
    }

    /**
     * Checks the network first, then uses the cached team if there is one, otherwise fetches it.
     * If the fetch fails or returns null, the team-missing message is shown and the screen closes.
     */
    private void requestAnnounceData() {
        // Without a network, nothing is read or sent and the screen stays open, so the user can
        // try again.
        if (!NetworkUtil.isNetAvailable(this)) {
            Toast.makeText(this, R.string.network_is_not_available, Toast.LENGTH_LONG).show();
            return;
        }

        Team t = TeamDataCache.getInstance().getTeamById(teamId);
        if (t != null) {
            updateTeamData(t);
            updateAnnounce();
        } else {
            // The fetch path is asynchronous; the update is sent only from this callback, once the
            // team arrives.
            TeamDataCache.getInstance().fetchTeamById(teamId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team t) {
                    if (success && t != null) {
                        updateTeamData(t);
                        updateAnnounce();
                    } else {
                        // A failure or a null team ends the screen through the null branch of
                        // updateTeamData.
                        updateTeamData(null);
                    }
                }
            });
        }
    }
    private void updateTeamData(final Team team) {
        // With a null team it shows a toast, closes the keyboard and finishes; otherwise it only
        // records the current announcement for the merge.
        if (team == null) {
            Toast.makeText(this, getString(R.string.team_not_exist), Toast.LENGTH_SHORT).show();
            KeyBoardUtils.closeKeybord(gonggaoEt, CreateGonggaoActivity.this);
            finish();
        } else {
            announce = team.getAnnouncement();
        }
    }

    private void updateAnnounce() {
        // The JSON combines the previous announcement, an empty second argument and the current
        // text as typed, without trimming.
        String announcement = AnnouncementHelper.makeAnnounceJson(announce, "", gonggaoEt.getText().toString());
        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.Announcement, announcement)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        DialogMaker.dismissProgressDialog();
                        // The broadcast text is "@", the all_member string, a newline and the
                        // trimmed text; for example "  Hi " gives "@<all_member>\nHi".
                        String readyStr="@"+ CreateGonggaoActivity.this.getString(R.string.all_member) + "\n" + gonggaoEt.getText().toString().trim();

                        Intent intent=new Intent();
                        intent.putExtra("message", readyStr);
                        intent.setAction("sendmessage");

                        // Receivers registered for the action "sendmessage" get this text under
                        // the extra "message".
                        appContext.sendBroadcast(intent);

                        // RESULT_OK tells the caller that the announcement was saved before the
                        // screen closes.
                        setResult(RESULT_OK);
                        finish();
                        Toast.makeText(CreateGonggaoActivity.this, getString(R.string.release_success), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(int code) {
                        DialogMaker.dismissProgressDialog();
                        // The error code is not shown here, unlike the failure toast on the edit
                        // screen.
                        Toast.makeText(CreateGonggaoActivity.this, getString(R.string.release_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // As onFailed, an exception closes the progress dialog and shows the failure.
                        DialogMaker.dismissProgressDialog();
                        Toast.makeText(CreateGonggaoActivity.this, getString(R.string.release_fail), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void initPublishDialog() {
        // The empty title leaves only the explanatory message and the two buttons.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("")
                .setMessage(getString(R.string.announcement_publish_explain))
                .setPositiveButton(getString(R.string.publish), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Publish starts the chain of network check, team lookup and update.
                        requestAnnounceData();
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        // Styling runs after show(), because the message view and the buttons are available only
        // once the dialog is shown.
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Positive in app_color and negative in gray, both 16sp like the message.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                this.getResources().getColor(R.color.app_color));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                this.getResources().getColor(R.color.gray));
    }


    public void initBackDialog() {

        // The message asks whether to quit this edit. The positive button, continue editing, only
        // closes the dialog, and the negative button, quit, finishes the activity without saving.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("")
                .setMessage("退出本次编辑？")
                .setPositiveButton("继续编辑", new DialogInterface.OnClickListener() {
                    // No code is needed here: an AlertDialog button click closes the dialog by
                    // itself and leaves the typed text as it was.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
        // Same styling as the publish dialog, again applied after show().
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                this.getResources().getColor(R.color.app_color));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                this.getResources().getColor(R.color.gray));
    }
}
