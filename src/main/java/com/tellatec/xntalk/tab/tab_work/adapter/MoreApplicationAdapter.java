/*
 * Feeds a RecyclerView of applications. Each cell shows an icon built from the application id, the
 * name, and a corner badge that is visible only in edit mode. changeAllImg flips edit mode and
 * redraws every cell. Taps on the icon and on the badge both go to the single OnItemOnclikListener
 * with the holder, the tapped view and the position, so the listener tells them apart by the view.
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
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

public class MoreApplicationAdapter extends RecyclerView.Adapter<MoreApplicationAdapter.ViewHolder>{
    /**
     * Set through SetOnClikListener; cells bound while this is null get no click handlers.
     */
    public OnItemOnclikListener mOnClikListener;
    private List<ApplicationInstallBean> mList;
    private Context mContext;
    private LayoutInflater mLiLayoutInflater;
    /**
     * Edit mode; false until changeAllImg sets it.
     */
    private boolean isEdit;

    public MoreApplicationAdapter(List<ApplicationInstallBean> commonApplicationInstallBeanList, Context mContext) {
        mList = commonApplicationInstallBeanList;
        this.mContext = mContext;
        mLiLayoutInflater = LayoutInflater.from(mContext);
    }
    @Override
    public MoreApplicationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoreApplicationAdapter.ViewHolder(mLiLayoutInflater.inflate(R.layout.item_application, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final MoreApplicationAdapter.ViewHolder holder, final int position) {
        String iconUrl = "https://img-cdn.example/icon/application/%s.png@100w_100h_100q.jpg";
        String url = String.format(iconUrl, mList.get(position).getApplicationId());
        LoadImageUtils.loadImage(holder.ivApplicationIcon,url,"");
        holder.tvApplicationName.setText((mList.get(position).getApplicationName() != null ? mList.get(position).getApplicationName() : ""));
        // Handlers are attached only when a listener exists at bind time, so a listener set later
        // takes effect only after the cells rebind.
        if (mOnClikListener != null) {
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClikListener.OnItemClick(holder, v, position);
                }
            });
            holder.ivApplicationIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClikListener.OnItemClick(holder, v, position);
                }
            });
        }
        // The badge always uses the add icon and word. Only its visibility follows the edit flag.
        holder.ivDelete.setImageResource(R.drawable.ic_application_add);
        holder.ivDelete.setContentDescription(mContext.getString(R.string.add));
        if (isEdit == false) {
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The list is not null-checked here, so it must be non-null for the adapter to work.
        return mList.size();
    }

    public void SetOnClikListener(OnItemOnclikListener OnClikListener) {
        mOnClikListener = OnClikListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvApplicationName;
        SimpleDraweeView ivApplicationIcon;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvApplicationName = itemView.findViewById(R.id.tv_application_name);
            ivApplicationIcon = itemView.findViewById(R.id.view_application_icon);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * notifyDataSetChanged makes every visible cell re-run onBindViewHolder and pick up the new
     * badge visibility. The flag must not be null, because it is unboxed into the boolean field.
     */
    public void changeAllImg(Boolean flag) {
        isEdit = flag;
        notifyDataSetChanged();
    }

    public interface OnItemOnclikListener {
        /**
         * Both the icon and the badge report through this one method; compare the view with
         * holder.ivDelete or holder.ivApplicationIcon to tell which was tapped.
         */
        void OnItemClick(ViewHolder holder, View view, int postion);
    }
}
