/*
 * Shows a list of Position records as rows of the employee item layout, each with a display name
 * and a placeholder avatar. The name joins last and first name. The avatar colour comes from the
 * local colour store, keyed by the union id of the stored user whose employee id matches the row,
 * or by the row's own employee id when no such user exists. Only the first path creates and saves
 * a colour on a miss.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.api.domain.xntalk.Position;
import com.tellatec.api.domain.xntalk.User;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.db.UserTask;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

public class PositionAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Rows to show; it must be non-null because getCount reads its size directly.
     */
    private List<Position> list = null;
    /**
     * Holder for the row being bound. It is a field rather than a local and is reset at the start
     * of each getView call, so it only holds meaning during that call.
     */
    ViewHolder viewHolder = null;

    public PositionAdapter(Context mContext, List<Position> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the recycled row when one is given, reading its holder from the tag, then rebinds the
     * name and avatar.
     */
    public View getView(final int i, View convertView, ViewGroup parent) {
        viewHolder = null;
        final Position person;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_employee_item, null);
            viewHolder.ivUnionAvatar = (ImageView) convertView.findViewById(R.id.iv_union_avatar);
            viewHolder.tvSearchUnionName = (TextView) convertView.findViewById(R.id.tv_search_unionName);
            viewHolder.ivGroupIndicator = (SimpleDraweeView) convertView.findViewById(R.id.iv_group_indicator);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        person = this.list.get(i);

        // A null last name becomes empty text, and the first name is appended as is. Last name
        // "Li" and first name "Wei" give "LiWei"; a null last name with "Wei" gives "Wei".
        String unionAlt = person.getLastName() != null ? person.getLastName() : "";
        final String name = unionAlt + person.getFirstName();
        viewHolder.tvSearchUnionName.setText(name);

        // The local user store is searched by the row's employee id; a match switches the colour
        // key to that user's union id.
        User user = UserTask.getInstance().getByEmpLoyeeId(person.getEmployeeId());
        if (user != null) {
            String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(user.getUnionId()));
            if (color == null) {
                color = CommonUtil.createColorCodeByRadomNum();
                ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(user.getUnionId()), color));
            }
            LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, name, color, 2); //加载头像做了处理
        } else {
            // Without a matching user the colour is only read under the employee id; a miss is not
            // filled in or saved here.
            String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(person.getEmployeeId()));
            LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, name, color, 2);
        }
        return convertView;
    }

    final static class ViewHolder {
        TextView tvSearchUnionName;
        ImageView ivUnionAvatar;
        SimpleDraweeView ivGroupIndicator;
    }
}
