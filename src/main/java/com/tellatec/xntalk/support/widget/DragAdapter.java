/*
 * Backs a grid of installed applications that the user can reorder by dragging and delete from,
 * and then saves the order. getView builds each cell from the shared appsList, and in each cell
 * the last item has no delete action. exchange moves an item and records the drop position in
 * holdPosition. setShowDropItem(true) sends the ids in the current list order to the server and,
 * on success, clears the delete flag of the item at holdPosition. Deletion runs in two steps,
 * setRemove followed by remove, linked through remove_position.
 */
package com.tellatec.xntalk.support.widget;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.api.request.xntalk.UserApplicationUpdateRequest;
import com.tellatec.api.response.xntalk.UserApplicationUpdateResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.tab.tab_work.interf.MicroApplicationCallBack;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class DragAdapter extends BaseAdapter {
	private final static String TAG = "DragAdapter";
	private Context context;
	/**
	 * The list is shared with the caller, not copied; exchange, addItem and remove change the
	 * caller's list in place.
	 */
	public List<ApplicationInstallBean> appsList;
	private int holdPosition;
	/**
	 * Index marked by setRemove for the next remove() call; it is -1 when nothing is marked.
	 */
	public int remove_position = -1;
	/**
	 * Static, so it is shared by every adapter and holds the value set by the most recently built
	 * one.
	 */
	public static int lastOne = 0;
	boolean isVisible = true;
	private boolean isItemShow = false;
	private boolean isChanged = false;
	private boolean isCancel = false;
	private int no;
    private TextView tvAppsName;
    private ImageView ivCancel;
    private SimpleDraweeView ivAppsIcon;

    Long tenantId;
	/**
	 * appsList must not be null because its size is read here; lastOne is the list size minus no,
	 * e.g. 8 items with no = 2 gives 6.
	 */
	public DragAdapter(Context context, List<ApplicationInstallBean> appsList,
					   int no, MicroApplicationCallBack callBack, Long tenantId) {
		this.context = context;
		this.appsList = appsList;
		this.no = no;
		this.callBack = callBack;
		lastOne = appsList.size() - no;
		this.tenantId = tenantId;
	}

	MicroApplicationCallBack callBack;
	@Override
	public int getCount() {
		return appsList == null ? 0 : appsList.size();
	}

	@Override
	public ApplicationInstallBean getItem(int position) {
		// Returns null for a null or empty list; any other out-of-range position throws from
		// List.get.
		if (appsList != null && appsList.size() != 0)
			return appsList.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_application_item,null);

        tvAppsName = (TextView) view.findViewById(R.id.tv_application_name);
        ivCancel = (ImageView) view.findViewById(R.id.applicationDeleteImageView);
        ivAppsIcon = (SimpleDraweeView) view.findViewById(R.id.view_application_icon);


		ApplicationInstallBean app = getItem(position);

        tvAppsName.setText(app.getApplicationName());
		// The last item is treated as a fixed entry: its name is disabled, its delete icon is
		// never made visible, and clicks on its delete icon are ignored.
		if (position == appsList.size() - 1) {
            tvAppsName.setEnabled(false);
		}

        tvAppsName.setText(app.getApplicationName() != null ? app.getApplicationName() : "");

        // Icon source, in order: the item's own icon URL, otherwise a fixed template formatted
        // with the application id when the item has a non-empty name; with neither, the icon is
        // made INVISIBLE, so it still takes up its space in the cell.
        if (app.getIconUrl() != null) {
            LoadImageUtils.loadImage(ivAppsIcon, app.getIconUrl(), "");
        } else if (app.getApplicationName() != null && app.getApplicationName().length() > 0) {
            String iconUrl = "https://img.example/icon/application/%s.png@100w_100h_100q.jpg";

            String url =  String.format(iconUrl,app.getApplicationId());
            LoadImageUtils.loadImage(ivAppsIcon, url, "");
        } else {
            ivAppsIcon.setVisibility(View.INVISIBLE);
        }


        if (app.getIsDelete() != null && app.getIsDelete()) {
			if (position != appsList.size() - 1){
                ivCancel.setVisibility(View.VISIBLE);
            }
		} else {
            ivCancel.setVisibility(View.INVISIBLE);
		}
		ivCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is checked against the list size at click time, since the list may
				// have changed after the cell was built.
				if (position != appsList.size() - 1) {
                    callBack.onDeleteClick(v,parent,position);
				}
			}
		});

		return view;
	}

	public void addItem(ApplicationInstallBean channel) {
		appsList.add(channel);
		notifyDataSetChanged();
	}

	/**
	 * Moves the dragged item to the drop index. For [A,B,C,D,E] dragging 1 to 3 adds B at index 4
	 * and then removes index 1, giving [A,C,D,B,E]; dragging 3 to 1 adds D at index 1 and then
	 * removes the old copy, now at index 4, giving [A,D,B,C,E].
	 */
	public void exchange(int dragPostion, int dropPostion) {
		holdPosition = dropPostion;
		ApplicationInstallBean dragItem = getItem(dragPostion);
		Log.d(TAG, "startPostion=" + dragPostion + ";endPosition=" +dropPostion);
		if (dragPostion < dropPostion) {
			appsList.add(dropPostion + 1, dragItem);
			appsList.remove(dragPostion);
		} else {
			appsList.add(dropPostion, dragItem);
			appsList.remove(dragPostion + 1);
		}
		isChanged = true;
		notifyDataSetChanged();
	}

	public List<ApplicationInstallBean> getChannnelLst() {
		return appsList;
	}

	/**
	 * Marks an item for removal and redraws; remove() must follow with a valid index.
	 */
	public void setRemove(int position) {
		remove_position = position;
		notifyDataSetChanged();
	}

	/**
	 * Uses the index stored by setRemove; without that call the index is -1 and List.remove throws
	 * IndexOutOfBoundsException.
	 */
	public void remove() {
		appsList.remove(remove_position);
		remove_position = -1;
		notifyDataSetChanged();
	}

	/**
	 * Replaces the list without calling notifyDataSetChanged and without recomputing lastOne, so
	 * the caller must refresh the view.
	 */
	public void setListDate(List<ApplicationInstallBean> list) {
		appsList = list;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean visible) {
		isVisible = visible;
	}

	/**
	 * Only true triggers a save. Ids that are null or not positive are skipped, so [5, null, 0, 9]
	 * is sent as [5, 9] in list order. Without a network nothing is sent and no dialog is shown.
	 */
	public void setShowDropItem(boolean show) {
		isItemShow = show;
		if (show){
			KLog.json(TAG, JSON.toJSONString(appsList));
			List<Long> applicationId = new ArrayList<>();
			for (ApplicationInstallBean applicationInstallBean : appsList) {
				if (applicationInstallBean.getApplicationId() != null && applicationInstallBean.getApplicationId() > 0) {
					applicationId.add(applicationInstallBean.getApplicationId());
				}
			}
			KLog.json(TAG,JSON.toJSONString(appsList));
			if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
				UIUtil.showWaitDialog(MainActivity.getMainActivity());
				UserApplicationUpdateRequest request = new UserApplicationUpdateRequest();
				request.setTenantId(tenantId);
				request.setList(applicationId);
				request.setTypeList(new ArrayList<ApplicationTypeEnum>() {
					{
						add(ApplicationTypeEnum.MOBILE_WEB);
						add(ApplicationTypeEnum.XN_SMALL_PROGRAM);
					}
				});
				GlobalContext.getInstance().getAppService().updateUserApplication(request, new ActionCallbackListener<UserApplicationUpdateResponse>() {
					@Override
					public void onSuccess(UserApplicationUpdateResponse data) {
						UIUtil.dismissDlg();
						// holdPosition is the last drop index from exchange; the bounds check
						// covers a list that shrank before the response came back, and the item's
						// delete flag is cleared only if it was set.
						ApplicationInstallBean app = holdPosition < getCount() ? getItem(holdPosition) : null;
						if (app != null && app.getIsDelete() != null && app.getIsDelete()) {
							app.setIsDelete(false);
							notifyDataSetChanged();
						}
					}

					@Override
					public void onFailure(String errorCode, String message) {
						// The wait dialog is closed on failure as well, and the list order on
						// screen stays as the user left it.
						UIUtil.dismissDlg();
						ToastUtils.showToast(context, "操作失败");
					}
				});
			}
		}
	}

	public void setIsCancel(boolean isCancel) {
		this.isCancel = isCancel;
	}

}
