/*
 * Backs the country-code list. Each row shows a name and "+code", and a row shows its group letter
 * when it is the first row whose sortLetters start with that character. Clicking a row puts its
 * code in the "countryCode" result extra and finishes the host activity. Finding a group's first
 * row scans the list from the top, so each header check grows with the list size.
 */
package com.tellatec.xntalk.common.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.CountryCode;

import java.util.List;

/**
 * 国家区号列表：每组第一行显示分组字母，点一行把区号作为 "countryCode" 返回并关闭页面
 */
public class CountryCodeAdapter extends BaseAdapter implements SectionIndexer {

    private Activity activity;
    private List<CountryCode> list;

    public CountryCodeAdapter(Activity activity, List<CountryCode> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is given; the ViewHolder stored in the tag
        // avoids findViewById when a view is reused.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_country_code, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) view.findViewById(R.id.tv_catalog);
            holder.tvName = (TextView) view.findViewById(R.id.tv_country_name);
            holder.tvCode = (TextView) view.findViewById(R.id.tv_country_code);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final CountryCode countryCode = list.get(position);
        // Example with rows Afghanistan (A), Albania (A), Belgium (B): row 1 is in section 'A',
        // whose first row is 0, so its letter is hidden; row 2 is the first 'B', so its letter
        // shows. The two lookups compare a raw first character with an upper-cased one, so this
        // match holds only when sortLetters begins with a character that upper-casing leaves
        // unchanged.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(countryCode.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(countryCode.getName());
        holder.tvCode.setText("+" + countryCode.getCode());
        // A new listener is set on every bind, so a recycled row always returns the code of the
        // item it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("countryCode", countryCode.getCode());
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
        return view;
    }

    static final class ViewHolder {
        TextView tvLetter;
        TextView tvName;
        TextView tvCode;
    }

    /**
     * 分组字母首字符的编码
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the character's code, for example 'A' gives 65, which is what
        // getPositionForSection expects.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 第一个以该字母分组的行，没有时为 -1
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied; only the two position lookups are implemented.
        return null;
    }
}
