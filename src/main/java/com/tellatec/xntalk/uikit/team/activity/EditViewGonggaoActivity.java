/*
 * Screen that shows a team's latest announcement and, when the caller passes isSelf as true, lets
 * the user edit and republish it. initData reads the team from TeamDataCache, parses its
 * announcement JSON with AnnouncementHelper and hands off to updateView. updateView fills in the
 * creator's name, avatar, time and text, and sets up the edit button. Publishing runs from the
 * edit button through the confirmation popup in initFabuPopupView to updateAnnounce, which writes
 * the merged JSON through TeamService. On success the new text is broadcast with an @-all prefix
 * and the screen finishes with RESULT_OK.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.framework.android.util.KeyBoardUtils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.cache.TeamDataCache;
import com.tellatec.xntalk.uikit.common.ui.dialog.DialogMaker;
import com.tellatec.xntalk.uikit.team.helper.AnnouncementHelper;
import com.tellatec.xntalk.uikit.team.model.Announcement;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.UIUtil;

public class EditViewGonggaoActivity extends BaseNetworkActivity {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.head_iv)
    SimpleDraweeView headIv;
    @Bind(R.id.creator_tv)
    TextView creatorTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.legalentity_tv)
    EditText legalentityTv;
    @Bind(R.id.notice_ly)
    RelativeLayout noticeLy;

    private String teamId;
    /**
     * Read only from TeamDataCache in initData; no fetch is made here.
     */
    private Team team;
    /**
     * The latest announcement, parsed from the team's JSON. Its creator, time and content fill the
     * view, and its content is the old text in the merge.
     */
    private Announcement announcement;
    /**
     * Comes from the "isSelf" extra; Bundle.getBoolean gives false when the extra is absent, which
     * shows the read-only layout.
     */
    private boolean isSelf;
    /**
     * False until the first tap on the edit button and never reset after that, so every later tap
     * takes the publish branch.
     */
    private boolean isEditbale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_editview_gonggao);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        // initView runs first and does not add the edit button; updateView, called from initData,
        // adds it once isSelf is known.
        initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.group_announcement));
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setLeftClickFinish(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EditViewGonggaoActivity.this.finish();
            }
        });


    }

    private void updateView(){
        // Without isSelf, noticeLy is shown and there is no edit button; with it, noticeLy is
        // hidden and the edit button is added.
        if(!isSelf){
            noticeLy.setVisibility(View.VISIBLE);
        }else{
            noticeLy.setVisibility(View.GONE);
            viewCommonTitleBar.setRightTextButton(getString(R.string.edit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First tap enables editing. Second tap publishes only non-blank text,
                    // keeping edit mode and showing the popup. Blank text keeps edit mode and
                    // shows a toast.
                    if(!isEditbale){
                        isEditbale=true;
                        // The relabelled button keeps this same listener, which now takes the
                        // publish branch.
                        viewCommonTitleBar.setRightTextButtonText(getString(R.string.complte));
                        // updateView leaves the field disabled, so this line is what allows
                        // typing.
                        legalentityTv.setEnabled(true);
                    }
                    else {
                        if(!TextUtils.isEmpty(legalentityTv.getText().toString().trim())){

                            isEditbale=true;
                            KeyBoardUtils.closeKeybord(legalentityTv, EditViewGonggaoActivity.this);
                            initFabuPopupView();
                        }
                        else {
                            ToastUtils.showToast(appContext,getString(R.string.check_announcement));
                        }
                    }
                }
            });
        }

        // The creator may not be cached; then the name is blank and the avatar is loaded from an
        // empty URL.
        NimUserInfo nimUserInfo = NimUserInfoCache.getInstance().getUserInfo(announcement.getCreator());

        if (nimUserInfo != null) {
            creatorTv.setText(nimUserInfo.getName());

            if (!TextUtils.isEmpty(nimUserInfo.getAvatar())) {
                LoadImageUtils.loadImage(headIv, nimUserInfo.getAvatar(), "");
            } else {
                // An account without an avatar gets a color stored per account in ColorTask, so
                // its placeholder keeps the same color on every visit.
                String color = ColorTask.getInstance().getColor("UNION_ID", nimUserInfo.getAccount());

                if (color == null) {
                    // On the first visit a random color is created and saved, and later lookups
                    // return the stored value.
                    color = CommonUtil.createColorCodeByRadomNum();
                    ColorTask.getInstance().insertOrReplace(new Color(nimUserInfo.getAccount(), color));
                }

                LoadImageUtils.loadImage(appContext, headIv, R.dimen.space_18, 180, 180,
                        nimUserInfo.getName(), color, 2);
            }
        } else {
            creatorTv.setText("");
            LoadImageUtils.loadImage(headIv, "", "");
        }

        // Multiplies the stored time by 1000, treating it as seconds. The long literal keeps the
        // product in long arithmetic, so 1,500,000,000 gives 1,500,000,000,000 instead of
        // overflowing an int.
        timeTv.setText(UIUtil.formatTime(announcement.getTime() * 1000L));

        legalentityTv.setText(announcement.getContent());
        // The field stays read-only until the author taps edit.
        legalentityTv.setEnabled(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Expects extras with a "teamId" string and, optionally, an "isSelf" boolean.
        teamId = getIntent().getExtras().getString("teamId");
        isSelf=getIntent().getExtras().getBoolean("isSelf");

        team = TeamDataCache.getInstance().getTeamById(teamId);
        // The team must already be in the cache, because its announcement is read here at once.
        announcement = AnnouncementHelper.getLastAnnouncement(teamId, team.getAnnouncement());
        // updateView reads announcement, so it runs last.
        updateView();
    }

    private void updateAnnounce() {
        // The old text is the parsed announcement's content, not the raw team field that the
        // create screen uses.
        String oldGongGao=announcement.getContent();

        String newGongGao=legalentityTv.getText().toString().trim();

        // For the rest of this method, this local JSON String hides the announcement field.
        String announcement = AnnouncementHelper.makeAnnounceJson(oldGongGao, "", newGongGao);

        NIMClient.getService(TeamService.class).updateTeam(teamId, TeamFieldEnum.Announcement, announcement)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        DialogMaker.dismissProgressDialog();
                        // Same broadcast format as the create screen: "@", the all_member string,
                        // a newline and the trimmed text.
                        String readyStr="@"+ EditViewGonggaoActivity.this.getString(R.string.all_member) + "\n" + legalentityTv.getText().toString().trim();

                        Intent intent=new Intent();
                        intent.putExtra("message", readyStr);
                        intent.setAction("sendmessage");

                        appContext.sendBroadcast(intent);

                        setResult(RESULT_OK);
                        finish();
                        Toast.makeText(EditViewGonggaoActivity.this, R.string.update_success,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(int code) {
                        DialogMaker.dismissProgressDialog();
                        // update_failed is a format string that is filled with the SDK error code.
                        Toast.makeText(EditViewGonggaoActivity.this, String.format(getString(R.string.update_failed), code), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        DialogMaker.dismissProgressDialog();
                        // The toast shows the exception's toString() text as it is.
                        Toast.makeText(EditViewGonggaoActivity.this, exception.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Full-screen confirmation popup placed under the title bar's right button. Sure publishes,
     * and cancel or a tap on the backdrop dismisses.
     */
    public void initFabuPopupView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // A null root drops the layout's root layout params; the PopupWindow's MATCH_PARENT size
        // applies instead.
        View popupView = inflater.inflate(R.layout.dialog_fabu_gonggao, null);

        final PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置popwindow以外可点击的
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 显示在标题栏右侧按钮下方
        popupWindow.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right), -1, -1);

        TextView cancel_tv = (TextView) popupView.findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        TextView sure_tv = (TextView) popupView.findViewById(R.id.sure_tv);
        sure_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is dismissed before updateAnnounce, so it is gone while the request
                // runs.
                popupWindow.dismiss();
                updateAnnounce();
            }
        });

        // Taps that land on neither label reach the root and dismiss the popup without publishing.
        popupView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

}
