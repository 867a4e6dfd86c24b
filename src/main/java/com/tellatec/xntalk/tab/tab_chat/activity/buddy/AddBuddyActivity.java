/*
 * Shows the add-friend screen: a title bar, a search box that opens the account search, rows that
 * open the QR scanner or the group-creation screen, and a label with the signed-in user's account.
 * onCreate sets the layout, binds the views through ButterKnife and then calls doInit. initView,
 * bindEvent and initData override base-class methods. Tapping the QR row builds a dialog with the
 * user's avatar, name, location and a QR code. LoadImageViewTask encodes the code off the main
 * thread from the union field filled in initData.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.buddy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.tab.tab_chat.activity.group.GroupCreateActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.qrcode.QRCodeScanActivity;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

/**
 * 添加好友
 */
public class AddBuddyActivity extends BaseNetworkActivity{
	private static final int LAYOUT_ID = R.layout.layout_buddy_add;


	@Bind(R.id.view_commonTitleBar)
	CommonTitleBar viewCommonTitleBar;
	@Bind(R.id.view_search)
	ClearEditText viewSearch;
	@Bind(R.id.ll_qrcode)
	LinearLayout llAddBuddyQrcode;
	@Bind(R.id.rl_buddy_scanner)
	RelativeLayout rlBuddyQrcode;
	@Bind(R.id.rl_buddy_tenant)
	RelativeLayout rlBuddyTenant;
	@Bind(R.id.tv_myQrcode)
	TextView tv_myQrcode;

	/**
	 * Built anew on every tap of the QR row; the field keeps only the latest dialog.
	 */
	private AlertDialog dialog = null;
	/**
	 * Set by initDialog before LoadImageViewTask starts, so onPostExecute writes into the dialog
	 * most recently built.
	 */
	private ImageView qrcodeImageView = null;
	/**
	 * Filled in initData and read by LoadImageViewTask to build the QR text.
	 */
	private Union union = null;

	/**
	 * Shared by all click handlers; each one overwrites it before starting an activity.
	 */
	private Intent intent = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LAYOUT_ID);
		// Views must be bound before doInit, because the setup methods dereference the bound
		// fields.
		ButterKnife.bind(this);
		doInit(savedInstanceState);
	}

	@Override
	protected void initView() {
		viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
		viewCommonTitleBar.setLeftClickFinish(this);
		viewCommonTitleBar.setTitle(getString(R.string.add_friend));
		viewCommonTitleBar.setRightVisibility(false);
		viewCommonTitleBar.setRightSearchVisibility(false);
	}

	@Override
	protected void bindEvent() {
		// Not focusable, so a tap on the search box opens the search screen through the click
		// listener instead of editing text here.
		viewSearch.setFocusable(false);
		viewSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(AddBuddyActivity.this, SearchUnionActivity.class);
				startActivity(intent);
			}
		});

		llAddBuddyQrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initDialog();
			}
		});

		rlBuddyQrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(AddBuddyActivity.this, QRCodeScanActivity.class);
				startActivity(intent);
			}
		});

		rlBuddyTenant.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(AddBuddyActivity.this, GroupCreateActivity.class);
				// Passes the flag isCheckbox as false to GroupCreateActivity.
				intent.putExtra("isCheckbox", false);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		union = UnionTask.getInstance().get();
		// The label is the localized account prefix, a full-width colon, then the account.
		tv_myQrcode.setText(getString(R.string.my_account)+"："+union.getAccount());
	}

	private void initDialog() {
		// show() comes before the findViewById lookups below, because the dialog's content views
		// exist only once it has been shown.
		dialog = new AlertDialog.Builder(appContext).setView(R.layout.layout_my_qrcode).setCancelable(true).show();
		dialog.setCanceledOnTouchOutside(true);


		SimpleDraweeView icon = (SimpleDraweeView) dialog.findViewById(R.id.iv_icon);
		TextView name = (TextView) dialog.findViewById(R.id.tv_union_name);
		TextView address = (TextView) dialog.findViewById(R.id.tv_union_address);
		qrcodeImageView = (ImageView) dialog.findViewById(R.id.iv_qrcode);

		// Reloads the current user at tap time instead of using the field.
		Union union = UnionTask.getInstance().get();
		// Asks the NIM user service for the user, keyed by the IM id as a string.
		NimUserInfo nimUserInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(union.getImId()));
		// Only a non-null, non-empty avatar URL is loaded. Otherwise the image is drawn from the
		// nickname, or "XN" when it is null, and a color.
		if (nimUserInfo != null && nimUserInfo.getAvatar() != null && !"".equals(nimUserInfo.getAvatar())) {
			LoadImageUtils.loadImage(icon, nimUserInfo.getAvatar(), "");
		} else {
			// Looks up the color stored for this union id. When none exists, a random one is made
			// and saved with insertOrReplace, so later opens reuse the same color. The search
			// screen does the same lookup.
			String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(union.getId()));
			if (color == null) {
				color = CommonUtil.createColorCodeByRadomNum();
				Color color1 = new Color(String.valueOf(union.getId()), color);
				ColorTask.getInstance().insertOrReplace(color1);

			}
			LoadImageUtils.loadImage(appContext, icon, R.dimen.space_18, 180, 180, union.getNickName() != null ? union.getNickName() : "XN",
					color, 2);
		}
		name.setText(union.getNickName());
		// Country, province and city are joined with no separator, and each null part becomes
		// empty; e.g. a null country, province P and city C gives "PC".
		address.setText((union.getCountryName() != null ? union.getCountryName() : "") + (union.getProvinceName() != null ? union.getProvinceName() : "") + (union.getCityName() != null ? union
				.getCityName() : ""));
		// Encoding runs in the background, and the bitmap is set on qrcodeImageView when it is
		// done.
		new LoadImageViewTask().execute();
	}

	private class LoadImageViewTask extends AsyncTask<String, Void, Bitmap> {

		@Override
		protected Bitmap doInBackground(String... params) {
			// The QR bitmap is requested at 600 pixels.
			int imageSize = 600;
			// The encoded text is the xn_union_qrcode string formatted with the user's IM id.
			return QRCodeEncoder.syncEncodeQRCode(getString(R.string.xn_union_qrcode, union.getImId()), imageSize);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// Runs on the main thread, so it may touch the view; it fills the image view of the
			// most recently built dialog.
			qrcodeImageView.setImageBitmap(bitmap);
		}
	}
}
