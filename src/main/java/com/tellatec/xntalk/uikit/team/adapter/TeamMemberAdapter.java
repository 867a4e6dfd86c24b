/*
 * Grid adapter for team members, built from TeamMemberItems with view holders chosen by a
 * TAdapterDelegate. getView creates a holder from the delegate's class for each new row, stores it
 * in the view's tag and refreshes it with the item. A recycled row reuses its tagged holder. The
 * adapter also holds the mode and callbacks that TeamMemberHolder reads back when a head image is
 * tapped: in DELETE mode the tap goes to RemoveMemberCallback, otherwise to the event listener.
 */
package com.tellatec.xntalk.uikit.team.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tellatec.xntalk.uikit.common.adapter.TAdapterDelegate;
import com.tellatec.xntalk.uikit.common.adapter.TViewHolder;
import com.tellatec.xntalk.uikit.team.viewholder.TeamMemberHolder;

import java.util.List;

/**
 * 群成员头像网格的适配器；DELETE 模式下点击成员为移除
 */
public class TeamMemberAdapter extends BaseAdapter {

	public enum Mode {
		NORMAL, DELETE
	}

	public interface AddMemberCallback {
		void onAddMember();
	}

	public interface RemoveMemberCallback {
		void onRemoveMember(String account);
	}

	/**
	 * 网格中的一个成员
	 */
	public static class TeamMemberItem {
		private String account;

		public String getAccount() {
			return account;
		}

		public void setAccount(String account) {
			this.account = account;
		}
	}

	private final Context context;
	private final List<TeamMemberItem> items;
	private final TAdapterDelegate delegate;
	private final RemoveMemberCallback removeMemberCallback;
	private final AddMemberCallback addMemberCallback;
	/**
	 * Holders read the mode at tap time, so a change applies to the next tap without rebinding any
	 * rows.
	 */
	private Mode mode = Mode.NORMAL;
	private TeamMemberHolder.TeamMemberHolderEventListener eventListener;

	public TeamMemberAdapter(Context context, List<TeamMemberItem> items, TAdapterDelegate delegate,
	                         RemoveMemberCallback removeMemberCallback, AddMemberCallback addMemberCallback) {
		this.context = context;
		this.items = items;
		this.delegate = delegate;
		this.removeMemberCallback = removeMemberCallback;
		this.addMemberCallback = addMemberCallback;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public Mode getMode() {
		return mode;
	}

	public void setEventListener(TeamMemberHolder.TeamMemberHolderEventListener eventListener) {
		this.eventListener = eventListener;
	}

	public TeamMemberHolder.TeamMemberHolderEventListener getEventListener() {
		return eventListener;
	}

	public RemoveMemberCallback getRemoveMemberCallback() {
		return removeMemberCallback;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public TeamMemberItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// View types and per-position enabling are both decided by the delegate.
		return delegate.getViewTypeCount();
	}

	@Override
	public boolean isEnabled(int position) {
		return delegate.enabled(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TViewHolder holder;
		if (convertView == null) {
			try {
				// newInstance needs an accessible no-argument constructor. Any failure is rethrown
				// as IllegalStateException.
				holder = delegate.viewHolderAtPosition(position).newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			// Passes this adapter to the holder; TeamMemberHolder casts its adapter back to
			// TeamMemberAdapter when a head image is tapped.
			convertView = holder.create(context, this);
			convertView.setTag(holder);
		} else {
			holder = (TViewHolder) convertView.getTag();
		}
		// Refresh runs for new and recycled rows alike, so each row always shows the item at its
		// current position.
		holder.refresh(getItem(position));
		return convertView;
	}
}
