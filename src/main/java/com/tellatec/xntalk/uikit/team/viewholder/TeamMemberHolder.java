/*
 * View holder for one team-member cell. It builds a vertical layout with a 48 dp head image above
 * a single-line name. On refresh it binds a TeamMemberItem's name, image and tap handling. Name
 * and profile come from NimUserInfoCache. When the profile has no avatar URL, a different
 * LoadImageUtils overload is called with the name, the account and a dimension resource. Taps read
 * the mode and callbacks from the owning TeamMemberAdapter at the moment of the tap.
 */
package com.tellatec.xntalk.uikit.team.viewholder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.cache.NimUserInfoCache;
import com.tellatec.xntalk.uikit.common.adapter.TViewHolder;
import com.tellatec.xntalk.uikit.common.util.sys.ScreenUtil;
import com.tellatec.xntalk.uikit.team.adapter.TeamMemberAdapter;
import com.tellatec.xntalk.utils.LoadImageUtils;

/**
 * 群成员网格中的一项：头像与昵称；点击头像时查看成员，DELETE 模式下移除成员
 */
public class TeamMemberHolder extends TViewHolder {

	public interface TeamMemberHolderEventListener {
		void onHeadImageViewClick(String account);
	}

	private ImageView headImageView;
	private TextView nameTextView;

	@Override
	protected View inflate() {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		// The name shares the image's width, so long names are cut with an ellipsis at the end.
		int size = ScreenUtil.dip2px(48);
		headImageView = new ImageView(context);
		layout.addView(headImageView, new LinearLayout.LayoutParams(size, size));
		nameTextView = new TextView(context);
		nameTextView.setSingleLine(true);
		nameTextView.setEllipsize(TextUtils.TruncateAt.END);
		nameTextView.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.addView(nameTextView, new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.WRAP_CONTENT));
		return layout;
	}

	@Override
	public void refresh(Object item) {
		final String account = ((TeamMemberAdapter.TeamMemberItem) item).getAccount();
		String name = NimUserInfoCache.getInstance().getUserName(account);
		nameTextView.setText(name);
		NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);
		// A null profile or an empty avatar URL both take the fallback image path.
		if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
			LoadImageUtils.loadImage(headImageView, user.getAvatar());
		} else {
			LoadImageUtils.loadImage(context, headImageView, R.dimen.space_18, name, account, 2);
		}
		// A new listener replaces the old one on each refresh, so a recycled cell always acts on
		// its current account.
		headImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cast requires the holder to have been created by a TeamMemberAdapter.
				TeamMemberAdapter teamAdapter = (TeamMemberAdapter) adapter;
				if (teamAdapter.getMode() == TeamMemberAdapter.Mode.DELETE) {
					// When the matching callback or listener is null, the tap does nothing.
					if (teamAdapter.getRemoveMemberCallback() != null) {
						teamAdapter.getRemoveMemberCallback().onRemoveMember(account);
					}
				} else if (teamAdapter.getEventListener() != null) {
					teamAdapter.getEventListener().onHeadImageViewClick(account);
				}
			}
		});
	}
}
