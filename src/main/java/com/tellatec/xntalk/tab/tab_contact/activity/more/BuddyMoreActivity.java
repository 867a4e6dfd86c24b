/*
 * Shows a settings screen for one contact, passed in as a JSON Union, where the user can edit the
 * contact's alias, follow or unfollow them through the app server, and add or delete them as an IM
 * friend. onCreate binds the views and then runs initView, initData and bindEvent in that order.
 * initData reads the friendship state from the IM friend service and starts an async follow lookup
 * that sets the switch. The switch listener, getFollow, deleteFollow and addFollow share two
 * flags: one separates programmatic switch changes from user ones, and one chains a create after a
 * delete.
 */
package com.tellatec.xntalk.tab.tab_contact.activity.more;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.tellatec.api.domain.xntalk.Follow;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.FollowCreateRequest;
import com.tellatec.api.request.xntalk.FollowDeleteRequest;
import com.tellatec.api.request.xntalk.FollowGetAllListRequest;
import com.tellatec.api.response.xntalk.FollowCreateResponse;
import com.tellatec.api.response.xntalk.FollowDeleteResponse;
import com.tellatec.api.response.xntalk.FollowGetAllListResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.bean.event.DeleteFriendEvent;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.SwitchButton;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.cache.FriendDataCache;
import com.tellatec.xntalk.uikit.chat.helper.MessageListPanelHelper;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.uikit.team.activity.GroupFilesActivity;
import com.tellatec.xntalk.uikit.team.activity.SearchChattingMassageActivity;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 好友更多界面
 */
public class BuddyMoreActivity extends BaseNetworkActivity {

	/**
	 * title
	 */
	@Bind(R.id.view_commonTitleBar)
	CommonTitleBar viewCommonTitleBar;

	@Bind(R.id.iv_nickname_arraw)
	ImageView ivNicknameArraw;
	@Bind(R.id.tv_nickname)
	TextView tvNickname;
	@Bind(R.id.rl_bezhu)
	RelativeLayout rlBezhu;
	@Bind(R.id.bt_switch)
	SwitchButton btSwitch;
	@Bind(R.id.rl_guanzhu)
	RelativeLayout rlGuanzhu;
	@Bind(R.id.rl_addbuddy)
	RelativeLayout rlAddbuddy;

	@Bind(R.id.rl_file)
	RelativeLayout rlFile;
	@Bind(R.id.rl_search_history)
	RelativeLayout rlSearchHistory;
	@Bind(R.id.tx_addbuddy)
	TextView txAddbuddy;
	/**
	 * The contact shown here, parsed from the intent. Its id is used for follow requests, and its
	 * imId, as a string, is the IM account for friend, alias, file and history calls.
	 */
	private Union union;
	/**
	 * Set to true by getFollow when the current user's follow list contains this contact.
	 */
	private boolean isFollow;
	/**
	 * True only while getFollow sets the switch, so the switch listener ignores that change
	 * instead of sending follow requests.
	 */
	private boolean settingFollowState;
	/**
	 * Set by the switch listener before deleteFollow. When it is true, deleteFollow's callback
	 * clears it and calls addFollow, whether the delete succeeded or failed.
	 */
	private boolean followAfterDelete;
	/**
	 * Display name from the "unionName" intent extra. It is used only in the delete-friend
	 * confirmation message.
	 */
	private String unionName;

	/*
	 * 修改备注
	 */
	@CheckField(order = 1, notNull = true, min = 1, max = 16, name = R.string.alias)
	private EditText aliasEditText = null;
	/**
	 * Kept in a field so the cancel button can dismiss it. It is replaced each time
	 * initAliasDialog runs.
	 */
	private AlertDialog aliasDialog = null;

	private boolean isFirst = true;
	private boolean isMyFriend; // 是否我的好友



	/**
	 * Returns the alias text with surrounding whitespace removed, so "  Bob " gives "Bob". It must
	 * only be called after initAliasDialog has created aliasEditText.
	 */
	public String getAlias() {
		return aliasEditText.getText().toString().trim();
	}


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_person);
		// Fills the @Bind fields before doInit, because initView and bindEvent use those views
		// right away.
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
		viewCommonTitleBar.setLeftClickFinish(this);
		viewCommonTitleBar.setTitle(getString(R.string.more));
		viewCommonTitleBar.setRightVisibility(false);
		viewCommonTitleBar.setRightSearchVisibility(false);
		rlSearchHistory.setVisibility(View.GONE);
		rlFile.setVisibility(View.GONE);
	}



	@Override
	protected void initData(Bundle savedInstanceState) {

		 // The intent must carry a "unionObj" extra holding the contact as a JSON string. Without
		 // extras this line throws, and without that key union ends up null, so union.getImId()
		 // below throws.
		 union= JSON.parseObject(getIntent().getExtras().getString("unionObj"), Union.class);
		 unionName= getIntent().getStringExtra("unionName");

		//imId
		isMyFriend= NIMClient.getService(FriendService.class).isMyFriend(String.valueOf(union.getImId()));

		// Depends on the isMyFriend value just computed. The follow switch is set later, when
		// getFollow's callback arrives.
		updateView();

		//获取是否关注
		getFollow();
	}

	@Override
	protected void bindEvent()
	{
		rlBezhu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initAliasDialog();
			}
		});

		btSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Programmatic changes from getFollow also reach this listener. The flag makes
				// them return, so showing the stored state doesn't send a delete.
				if (settingFollowState) {
					return;
				}
				// Checking sends a delete request and, once it has finished, a create request, and
				// unchecking sends only the delete. Each request shows its own wait dialog.
				if (isChecked){
					// The create is chained through this flag rather than called here, so
					// addFollow starts only from the delete's callback.
					followAfterDelete = true;
					deleteFollow();
				}else {
					followAfterDelete = false;
					deleteFollow();
				}
			}
		});

		rlFile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				GroupFilesActivity.start(BuddyMoreActivity.this, String.valueOf(union.getImId()), SessionTypeEnum.P2P);
			}
		});
		rlSearchHistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				 SearchChattingMassageActivity.start(BuddyMoreActivity.this,String.valueOf(union.getImId()), SessionTypeEnum.P2P);
			}
		});


		// 添加或删除好友
		rlAddbuddy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!isMyFriend) {
					// 添加好友
					VerifyType verifyType = VerifyType.VERIFY_REQUEST; // 发起好友验证请求
					// The request message uses the signed-in user's own nickname from UnionTask,
					// and the same user object goes into the notification sent on success.
					final Union u= UnionTask.getInstance().get();
					String msg = getString(R.string.request_to_add_friend, u.getNickName());
					// Sends only a verification request. isMyFriend and the row label stay
					// unchanged, since the contact becomes a friend only after accepting.
					NIMClient.getService(FriendService.class).addFriend(new AddFriendData(String.valueOf(union.getImId()), verifyType, msg)).setCallback(new RequestCallback<Void>() {
						@Override
						public void onSuccess(Void aVoid) {
							ToastUtils.showToast(BuddyMoreActivity.this, R.string.request_send_success);

							Utility.sendNorification(appContext, u, union.getImId());

						}

						@Override
						public void onFailed(int i) {
							ToastUtils.showToast(BuddyMoreActivity.this, R.string.request_send_failed);
						}

						@Override
						public void onException(Throwable throwable) {
							ToastUtils.showToast(BuddyMoreActivity.this, R.string.request_send_exception);
						}
					});


				}else {
					String msg = getString(R.string.delete_friend_tips, unionName);
					 AlertDialog deleteFriendDialog = new AlertDialog.Builder(BuddyMoreActivity.this)
							.setTitle("删除联系人")
							.setMessage(msg)
							.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									deleteFriend();
								}
							})
							.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.show();

					// The message view and buttons are looked up after show(), because AlertDialog
					// creates them only when it is shown; before that, getButton returns null.
					TextView notice = (TextView) deleteFriendDialog.findViewById(android.R.id.message);
					notice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
					deleteFriendDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
					deleteFriendDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_wechat_red));
					deleteFriendDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
					deleteFriendDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.gray));



				}





			}
		});
	}
	/*========================================================
	 * 删除好友
	 ========================================================*/
	/**
	 * 删除好友
	 */
	public void deleteFriend() {
		// On success, the contact is removed as a friend and the P2P chat history is cleared, both
		// locally and in open message panels. A DeleteFriendEvent is then posted for other screens
		// and the activity finishes, so the labels aren't refreshed here. Failure or exception
		// only shows a toast and leaves isMyFriend true.
		NIMClient.getService(FriendService.class).deleteFriend(String.valueOf(union.getImId())).setCallback(new RequestCallback<Void>() {
			@Override
			public void onSuccess(Void param) {
				ToastUtils.showToast(BuddyMoreActivity.this, R.string.delete_success);
				isMyFriend=false;
				// 清除与该好友的聊天记录
				NIMClient.getService(MsgService.class).clearChattingHistory(union.getImId(), SessionTypeEnum.P2P);
				// 通知界面清除消息
				MessageListPanelHelper.getInstance().notifyClearMessages(union.getImId());

				//删除好友事件
				EventBus.getDefault().post(new DeleteFriendEvent("deleteFriend"));
				finish();
			}

			@Override
			public void onFailed(int code) {
				ToastUtils.showToast(BuddyMoreActivity.this, R.string.delete_failed);
			}

			@Override
			public void onException(Throwable exception) {
				ToastUtils.showToast(BuddyMoreActivity.this, R.string.delete_exception);
			}
		});
	}

	/**
	 * update view
	 */
	private void updateView() {
		// For non-friends the alias row is hidden and the action row reads "add" instead of
		// "delete".
		if (isMyFriend) {

			Friend friend = FriendDataCache.getInstance().getFriendByAccount(String.valueOf(union.getImId()));
			rlBezhu.setVisibility(View.VISIBLE);
			if (friend != null) {
				tvNickname.setText(friend.getAlias() == null ? "" : friend.getAlias());
			}
			txAddbuddy.setText(getString(R.string.delete_friend));
		}else {
			rlBezhu.setVisibility(View.GONE);

			txAddbuddy.setText(getString(R.string.add_friend));
		}


	}

	/**
	 * show the alias dialog
	 */
	private void initAliasDialog() {
		// A new EditText and dialog are built on each tap, so getAlias reads the field of the
		// dialog just shown.
		aliasEditText = new EditText(appContext);

		Friend friend = FriendDataCache.getInstance().getFriendByAccount(String.valueOf(union.getImId()));
		// An existing non-empty alias is prefilled for editing. Otherwise the field only shows a
		// hint, so pressing OK without typing submits empty text.
		if (friend != null && !TextUtils.isEmpty(friend.getAlias())) {
			aliasEditText.setText(friend.getAlias());
		} else {
			aliasEditText.setHint(getString(R.string.enter_alias));
		}

		aliasDialog = new AlertDialog.Builder(appContext)
				.setTitle(getString(R.string.modfiy_alias))
				.setIcon(android.R.drawable.ic_dialog_info)
				.setView(aliasEditText)
				.setCancelable(true)
				.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The update is attempted only when doValidate passes; aliasEditText
						// carries a CheckField rule of required, min 1, max 16.
						if (doValidate()) {
							if (CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
								Map<FriendFieldEnum, Object> map = new HashMap<>();
								map.put(FriendFieldEnum.ALIAS, getAlias());
								NIMClient.getService(FriendService.class).updateFriendFields(String.valueOf(union.getImId()), map).setCallback(new RequestCallback<Void>() {
									@Override
									public void onSuccess(Void param) {
										ToastUtils.showToast(BuddyMoreActivity.this, R.string.update_success);
										// The label changes only after the server accepts. It
										// reads the dialog field again, which still holds the
										// submitted text.
										tvNickname.setText(getAlias());
									}

									@Override
									public void onFailed(int code) {
										ToastUtils.showToast(BuddyMoreActivity.this, R.string.update_failed);
									}

									@Override
									public void onException(Throwable exception) {
										ToastUtils.showToast(BuddyMoreActivity.this, R.string.update_exception);
									}
								});
							} else {
								ToastUtils.showToast(BuddyMoreActivity.this, R.string.network_is_not_available);
							}
						}
					}
				})
				.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						aliasDialog.dismiss();
					}
				})
				.show();
	}


	/*========================================================
	* 关注
	========================================================*/
	/**
	 * 获取关注
	 */
	private void getFollow() {
		FollowGetAllListRequest request = new FollowGetAllListRequest();
		// The current user's id comes from shared preferences, defaulting to 0 when it was never
		// stored. The response lists the contacts this user follows.
		request.setUnionId(SharedPreferenceUtils.getValue(appContext, "unionId", 0L));

		appService.getFollowAllList(request, new ActionCallbackListener<FollowGetAllListResponse>() {
			@Override
			public void onSuccess(FollowGetAllListResponse data) {
				UIUtil.dismissDlg();
				// apply data
				for (Follow f : data.getResult()) {

					// Matches by value through equals. The first followed id equal to this
					// contact's id sets isFollow and ends the loop.
					if (f.getFollowUnionId().equals(union.getId())) {
						isFollow = true;
						break;
					}
				}

				settingFollowState = true;
				if (isFollow){
					btSwitch.setChecked(true);
				}else {
					btSwitch.setChecked(false);
				}
				settingFollowState = false;


			}

			@Override
			public void onFailure(String errorCode, String message) {
				UIUtil.dismissDlg();
				ToastUtils.showToast(BuddyMoreActivity.this, message);
			}
		});
	}

	/**
	 * 添加关注
	 */
	private void addFollow() {
		// With no network, only a toast is shown and no request is sent; the switch keeps the
		// position the user chose.
		if (NetworkUtil.isNetAvailable(appContext)) {
			UIUtil.showWaitDialog(this);

			FollowCreateRequest request = new FollowCreateRequest();
			request.setUnionId(SharedPreferenceUtils.getValue(appContext,"unionId",0L));
			request.setFollowUnionId(union.getId());
			// The follow is stored under the contact's nickname, falling back to the account name
			// when the nickname is null.
			request.setFollowUnionName(union.getNickName()!=null? union.getNickName():union.getName());

			appService.createFollow(request, new ActionCallbackListener<FollowCreateResponse>() {
				@Override
				public void onSuccess(FollowCreateResponse data) {
					UIUtil.dismissDlg();
					String id = JSON.toJSONString( data.getId());
					if (id.isEmpty()){
						UIUtil.dismissDlg();
					}
				}

				@Override
				public void onFailure(String errorCode, String message) {
					UIUtil.dismissDlg();
					ToastUtils.showToast(BuddyMoreActivity.this, message);
				}
			});
		} else {
			ToastUtils.showToast(BuddyMoreActivity.this, R.string.network_is_not_available);
		}
	}


	/**
	 * 删除关注
	 */
	private void deleteFollow() {
		if (NetworkUtil.isNetAvailable(appContext)) {
			UIUtil.showWaitDialog(this);

			FollowDeleteRequest request = new FollowDeleteRequest();
			// The delete is keyed by the contact's own id, not by an id taken from the follow
			// list.
			request.setId(union.getId());



			appService.deleteFollow(request, new ActionCallbackListener<FollowDeleteResponse>() {
				@Override
				public void onSuccess(FollowDeleteResponse data) {
					UIUtil.dismissDlg();
					Long id = data.getResult();
					if (id != null && id > 0) {
					}
					// Because the chain runs on both success and failure, checking the switch
					// still reaches addFollow when the delete fails. The flag is cleared first, so
					// one check triggers only one create.
					if (followAfterDelete) {
						followAfterDelete = false;
						addFollow();
					}
				}

				@Override
				public void onFailure(String errorCode, String message) {
					UIUtil.dismissDlg();
					ToastUtils.showToast(BuddyMoreActivity.this, message);
					if (followAfterDelete) {
						followAfterDelete = false;
						addFollow();
					}
				}
			});
		} else {
			ToastUtils.showToast(BuddyMoreActivity.this, R.string.network_is_not_available);
		}
	}



}
