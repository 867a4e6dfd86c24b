/*
 * Shows installed applications as an icon and a name in layout_application_item rows. At most one
 * row shows a delete icon; setDeleteShow chooses it by storing a flag and a position, then
 * triggers a redraw. Taps on that icon go to MicroApplicationCallBack along with the parent view
 * and the row position. The view-type count reported to the list is the no value given to the
 * constructor.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.tab.tab_work.interf.MicroApplicationCallBack;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

/**
 * Function: 应用列表适配器 <br/>
 */

public class MicroApplicationAdapter extends BaseAdapter {


    private class ViewHolder {
        TextView tvApplicationName;
        SimpleDraweeView ivApplicationIcon;
        ImageView applicationDeleteImageView;
    }

    List<ApplicationInstallBean> mList;
    Context context;
    MicroApplicationCallBack callBack;
    /**
     * Returned as the view-type count. Since getItemViewType keeps BaseAdapter's default of 0, all
     * rows share one recycling pool.
     */
    int no;
    public MicroApplicationAdapter(List<ApplicationInstallBean> mList, Context context,int no,MicroApplicationCallBack callBack) {
        this.mList = mList;
        this.context = context;
        this.no = no;
        this.callBack=callBack;
    }

    @Override
    public int getViewTypeCount() {
        return no;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            // Logs the size on every count query, and list views query the count often.
            Log.d("MicroApp","size = " + mList.size());
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return mList != null ? mList.get(i) : null;
    }
   /**
    * Together with deletePostion, this decides the single row that may show the delete icon.
    */
   boolean flag ;

    int deletePostion;
    /**
     * For example, setDeleteShow(true, 2) shows the icon only on row 2, and only if that row's
     * name is non-null and is not the "more" string. A false flag hides the icon on every row.
     */
    public void setDeleteShow(boolean flag,int position){
        this.flag=flag;
        this.deletePostion=position;
        this.notifyDataSetChanged();
    }
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        MicroApplicationAdapter.ViewHolder holder = null;
        // A recycled view without a holder tag is replaced by a newly inflated row.
        if (view == null || view.getTag() == null) {
            holder = new MicroApplicationAdapter.ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_application_item, parent, false);
            holder.tvApplicationName = (TextView) view.findViewById(R.id.tv_application_name);
            holder.ivApplicationIcon = (SimpleDraweeView) view.findViewById(R.id.view_application_icon);
            holder.applicationDeleteImageView = (ImageView) view.findViewById(R.id.applicationDeleteImageView);
            view.setTag(holder);
        } else {
            holder = (MicroApplicationAdapter.ViewHolder) view.getTag();
        }

        // Reset on every bind, because a recycled row may have been made invisible below.
        holder.ivApplicationIcon.setVisibility(View.VISIBLE);
        if (mList.get(position).getIconUrl() != null) {
            LoadImageUtils.loadImage(holder.ivApplicationIcon,
                    mList.get(position).getIconUrl(), "");
        } else {
            // The URL built from the application id is used only when the name is non-empty. With
            // no icon URL and no name, the icon is hidden but keeps its space, because INVISIBLE
            // is used rather than GONE.
            if (mList.get(position).getApplicationName() != null && mList.get(position).getApplicationName().length() > 0) {
                String iconUrl = "https://img.appicons.example/icon/application/%s.png@100w_100h_100q.jpg";
                String url = String.format(iconUrl,mList.get(position).getApplicationId());
                Log.d("MicroApp","position = "+position+"; url = "+url);
                LoadImageUtils.loadImage(holder.ivApplicationIcon,
                        url, "");
            }else{
                holder.ivApplicationIcon.setVisibility(View.INVISIBLE);
            }
        }

        // A null name shows as an empty label, so a recycled row does not keep the previous text.
        holder.tvApplicationName.setText(mList.get(position).getApplicationName() != null ? mList.get(position).getApplicationName() : "");

        holder.applicationDeleteImageView.setVisibility(flag&&mList.get(position).getApplicationName()!=null&&!context.getString(R.string.more).equals(mList.get(position).getApplicationName())&& deletePostion == position ? View.VISIBLE: View.GONE);
        // Each bind attaches a new listener that captures this bind's parent and position, so the
        // callback gets the position the row had when it was last bound.
        holder.applicationDeleteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onDeleteClick(view,parent,position);
            }
        });
        return view;
    }
}
