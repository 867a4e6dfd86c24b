/*
 * Shows a list of news articles, each row with an image, title, category, submit time and approver
 * name. Rows reuse a ViewHolder whose fields ButterKnife fills from the item layout, and the
 * holder is kept in the row's tag. A missing title, category name or time shows as "--", and a
 * missing approver shows as an empty string.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.api.domain.xntalk.ArticleDetail;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

public class NewsAdapter extends BaseAdapter {
    private Context mContext;
    private List<ArticleDetail> newsBeanList;

    public NewsAdapter(Context mContext, List<ArticleDetail> newsBeanList) {
        this.mContext = mContext;
        this.newsBeanList = newsBeanList;
    }

    @Override
    public int getCount() {
        // There is no null guard here, so the list must be non-null.
        return newsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_news, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ArticleDetail newsBean = newsBeanList.get(position);
        // A null entry skips binding entirely, leaving the row's views as they were.
        if (newsBean != null) {
            holder.tvNewsPublisher.setText((newsBean.getApproveUserName() == null ? "" : newsBean.getApproveUserName()));
            holder.tvNewsSort.setText(newsBean.getCategory().getName() == null ? "--" : newsBean.getCategory().getName());
            if (newsBean.getSubmitTime() == null) {
                holder.tvNewsTime.setText("--");
            } else {
                // Submit time is formatted by TimeUtil.getTimeShowString3.
                holder.tvNewsTime.setText(TimeUtil.getTimeShowString3(newsBean.getSubmitTime()));
            }
            // Unlike the application adapters, this passes a non-empty third argument to
            // LoadImageUtils along with the article's photo URL.
            LoadImageUtils.loadImage(holder.ivNews,newsBean.getPhotoUrl(),"@200w_200h_100q");

            holder.tvNewsTitle.setText(newsBean.getTitle() == null ? "--" : newsBean.getTitle());
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_news)
        SimpleDraweeView ivNews;
        @Bind(R.id.tv_news_title)
        TextView tvNewsTitle;
        @Bind(R.id.tv_news_sort)
        TextView tvNewsSort;
        @Bind(R.id.view_line)
        View viewLine;
        @Bind(R.id.tv_news_time)
        TextView tvNewsTime;
        @Bind(R.id.tv_news_publisher)
        TextView tvNewsPublisher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
