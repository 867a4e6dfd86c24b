package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.utils.LoadImageUtils;

public class SelectHeadAdapter extends BaseAdapter {
    private Context mContext = null;
    private int[] heads;
    /**
     * The constructor resets this to 1, so the second image starts selected. After changing it,
     * the list must be redrawn for the marker to move.
     */
    public static int mposition;

    public SelectHeadAdapter(int[] heads, Context mContext) {
        this.mContext = mContext;
        this.heads = heads;
        mposition = 1;
    }

    @Override
    public int getCount() {
        return heads.length;
    }

    @Override
    public Object getItem(int position) {
        return heads[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder mViewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_head, null);
            mViewHolder = new ViewHolder();
            mViewHolder.head_iv = (SimpleDraweeView) convertView.findViewById(R.id.head_iv);
            mViewHolder.select_iv = (ImageView) convertView.findViewById(R.id.select_iv);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        LoadImageUtils.loadImage(mViewHolder.head_iv, "res://com.tellatec.xntalk/" + heads[position], "");
        // Both branches set visibility, so a reused row never keeps a marker from the position it
        // showed before.
        if (position == mposition) {
            mViewHolder.select_iv.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.select_iv.setVisibility(View.GONE);
        }
        return convertView;
    }

    static final class ViewHolder {
        SimpleDraweeView head_iv;
        ImageView select_iv;
    }
}
