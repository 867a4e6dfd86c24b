/*
 * RecyclerView adapter for a grid of installed applications, with an edit mode switched by
 * changeAllImg. In edit mode, when there are fewer than nine apps, one extra placeholder cell is
 * appended; it shows a fixed resource image and has no listeners. As the drag helper's callback,
 * onItemMove swaps list entries but never into or out of the first bindCount positions, and
 * onItemDismiss removes an entry. Clicks and long clicks on an icon, and clicks on the delete
 * icon, go to a single OnItemOnclikListener with the holder's current adapter position.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_work.interf.ItemDragHelperCallback;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.ZhenDanUtil;

import java.util.Collections;
import java.util.List;

/**
 * Function: 控件编辑Adapter <br/>
 */

public class CommonApplicationAdapter extends RecyclerView.Adapter<CommonApplicationAdapter.ViewHolder> implements ItemDragHelperCallback.ItemTouchHelperAdapter {

    private boolean isEdit;//是否处于编辑模式
    private List<ApplicationInstallBean> mList;//数据集储存
    private LayoutInflater mLiLayoutInflater;
    /**
     * Read only when a row is bound, so rows bound while this is null get no listeners until they
     * are bound again.
     */
    public OnItemOnclikListener mOnClikListener;//点击事件监听器
    private Context mContext;
    /**
     * Only a starting value; the constructor always sets it to 3 or 6.
     */
    private int bindCount = 3;//前bindCount个不能被拖动和删除

    public CommonApplicationAdapter(List<ApplicationInstallBean> commonApplicationInstallBeanList, Context con) {
        this.mList = commonApplicationInstallBeanList;
        mContext = con;
        mLiLayoutInflater = LayoutInflater.from(con);

        // When ZhenDanUtil reports its app variant, the protected leading block grows from 3 to 6
        // entries.
        if (ZhenDanUtil.isZhanDanApp()) {
            bindCount = 6;
        } else {
            bindCount = 3;
        }
    }


    public  class  ViewHolder extends RecyclerView.ViewHolder {

        TextView tvApplicationName;
        TextView tvUnreadNum;
        SimpleDraweeView ivApplicationIcon;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvApplicationName = (TextView)itemView.findViewById(R.id.tv_application_name);
            tvUnreadNum = (TextView) itemView.findViewById(R.id.tv_unread_num);
            ivApplicationIcon = (SimpleDraweeView)itemView.findViewById(R.id.view_application_icon);
            ivDelete = (ImageView)itemView.findViewById(R.id.iv_delete);
        }
    }

    @Override
    public CommonApplicationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell, including the placeholder, uses item_application; viewType is not consulted.
        View view = mLiLayoutInflater.inflate(R.layout.item_application, parent, false);
        return new CommonApplicationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommonApplicationAdapter.ViewHolder holder,final int position) {
        if (isEdit) {
            // position == mList.size() only for the extra placeholder cell that getItemCount adds
            // in edit mode.
            if (position < mList.size()) {
                setData(holder,position);
            } else {
                // The placeholder gets a fixed resource image URI instead of an application icon.
                LoadImageUtils.loadImage(holder.ivApplicationIcon,
                        "res:///2130837603", "");
                holder.tvApplicationName.setText("");
                holder.ivDelete.setVisibility(View.GONE);
                // Listeners are removed because a holder recycled from an app row would otherwise
                // keep them and report the placeholder's position.
                holder.ivDelete.setOnClickListener(null);
                holder.ivApplicationIcon.setOnClickListener(null);
                holder.ivApplicationIcon.setOnLongClickListener(null);
            }
        } else {
            setData(holder,position);
        }
    }


    @Override
    public int getItemCount() {
        if (isEdit) {//编辑模式下不足9个时多显示一个”＋“图标
            // For example, 5 apps give 6 cells in edit mode, and 9 or more give exactly
            // mList.size().
            if (mList.size() < 9) {
                return mList.size() + 1;
            }else{
                return mList.size();
            }
        }
        return mList.size();
    }

    /**
     * 点击和长按事件触发的接口
     */
    public interface OnItemOnclikListener {
        /**
         * Delete-icon taps also arrive here, with the delete ImageView as the view argument, so
         * implementers tell the two kinds of tap apart by that view.
         */
        void OnItemClick(CommonApplicationAdapter.ViewHolder holder,View view, int postion);
        void OnItemLongClick(CommonApplicationAdapter.ViewHolder holder,View view, int postion);
    }

    public void SetOnClikListener(OnItemOnclikListener OnItemOnclikListener) {
        this.mOnClikListener = OnItemOnclikListener;
    }

    public void changeAllImg(Boolean flag) {
        // A full refresh is needed because both the item count and the delete-icon visibility
        // depend on this flag.
        isEdit = flag;
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // For example, with bindCount 3 and 8 apps, a move happens only when both positions are
        // between 3 and 7. The placeholder at 8 and positions 0–2 are rejected.
        if (toPosition > (mList.size()) -1 || fromPosition <= bindCount-1 || toPosition <= bindCount-1) {
            return;
        }
        // Only the two entries trade places, and notifyItemMoved animates that single move.
        Collections.swap(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the entry from the caller's list and notifies only that row, so the remaining
        // rows shift without a full rebind.
        mList.remove(position);
        notifyItemRemoved(position);
    }



    public void setData(final CommonApplicationAdapter.ViewHolder holder, final int position) {

        // When an application has no icon URL, a fixed template is used and its %s is replaced by
        // the application id; for example, id 42 yields the path segment "42.png".
        if (mList.get(position).getIconUrl() != null) {
            LoadImageUtils.loadImage(holder.ivApplicationIcon,
                    mList.get(position).getIconUrl(), "");
        } else {
            String iconUrl = "https://img.appicons.example/icon/application/%s.png@100w_100h_100q.jpg";
            String url = String.format(iconUrl,mList.get(position).getApplicationId());
            LoadImageUtils.loadImage(holder.ivApplicationIcon,
                    url, "");
        }

        // A null application name is shown as an empty label, so a recycled row does not keep the
        // previous name.
        holder.tvApplicationName.setText(mList.get(position).getApplicationName() != null ? mList.get(position).getApplicationName() : "");


        // Listeners are attached only if one is set at bind time. They report the row's current
        // adapter position.
        if (mOnClikListener != null) {
            holder.ivApplicationIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not captured at bind, because
                    // drags and removals move rows. NO_POSITION, which is reported while a layout
                    // is pending, is ignored.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnClikListener.OnItemClick(holder,view, holder.getAdapterPosition());
                    }
                }
            });

            holder.ivApplicationIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnClikListener.OnItemLongClick(holder,view, holder.getAdapterPosition());
                    }
                    // Returning true consumes the long press, so a click is not also delivered for
                    // the same touch.
                    return true;
                }
            });
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnClikListener.OnItemClick(holder,view, holder.getAdapterPosition());
                    }
                }
            });
        }
        if (!this.isEdit) {
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            // With bindCount 3, rows 0–2 hide the delete icon in edit mode, and row 3 onward shows
            // it.
            if(position > bindCount-1){
                holder.ivDelete.setVisibility(View.VISIBLE);
            }else{
                holder.ivDelete.setVisibility(View.GONE);
            }
        }
    }
}
