/*
 * Binds a list of Person records to rows of the employee item layout, reusing recycled row views
 * through a holder kept in each view's tag. Each row shows the person's name and an avatar. When
 * the person has a union id, the IM user service is asked for a profile picture first. Otherwise,
 * or when no picture is found, a placeholder is drawn from the name and a colour from the local
 * colour store. A colour missing from the store is generated at random and saved under the chosen
 * id.
 */
package com.tellatec.xntalk.tab.tab_contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.List;

/**
 * 好友列表中的好友的适配器
 */
public class PersonAdapter extends BaseAdapter {
    /**
     * Context used to inflate rows and to draw placeholder avatars; it is held for the adapter's
     * whole lifetime.
     */
    private Context mContext;
    /**
     * Backing rows, read on every count and bind. The list must be non-null, since getCount calls
     * size() on it directly. Null elements are skipped by getView.
     */
    private List<Person> list = null;

    public PersonAdapter(Context mContext, List<Person> list) {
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
        // The id is simply the position, so it does not follow an item when the list is reordered.
        return position;
    }

    /**
     * Builds or rebinds row i. A row is inflated only when no recycled view is passed in;
     * otherwise the holder is read back from the tag, so every per-row value below must be set
     * again on each call.
     */
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_employee_item, null);
            viewHolder.tvSearchUnionName = (TextView) convertView.findViewById(R.id.tv_search_unionName);
            viewHolder.ivGroupIndicator = (SimpleDraweeView) convertView.findViewById(R.id.iv_group_indicator);
            viewHolder.iv_contact_mobile_arrow = (ImageView) convertView.findViewById(R.id.iv_contact_mobile_arrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Person imPerson = this.list.get(i);
        if (imPerson != null) {
            String name = imPerson.getName();
            viewHolder.tvSearchUnionName.setText(name);
            // The IM lookup is tried only for persons with a union id; persons without one go
            // straight to the placeholder in the else branch further down.
            if (imPerson.getUnionId() != null) {
                // The IM user service is looked up by the person's IM id. A non-empty avatar
                // URL is shown directly. Otherwise a name-and-colour placeholder is drawn.
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(imPerson.getImId()));
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
                    LoadImageUtils.loadImage(viewHolder.ivGroupIndicator, userInfo.getAvatar(), "");
                } else {
                    // Picks the key for the colour store in order of preference: union id, then
                    // user id, then employee id.
                    Long dbFlag;
                    if (imPerson.getUnionId() != null) {
                        dbFlag = imPerson.getUnionId();
                    } else if (imPerson.getUserId() != null) {
                        dbFlag = imPerson.getUserId();
                    } else {
                        dbFlag = imPerson.getEmployeeId();
                    }

                    String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(dbFlag));
                    // On a miss a random colour code is created and saved under the same id
                    // string, so later lookups for this id can find it.
                    if (color == null) {
                        color = CommonUtil.createColorCodeByRadomNum();
                        ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(dbFlag), color));
                    }
                    LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, name, color, 2); //加载头像做了处理
                }
            } else {
                // Same key choice as above, reached when the union id is null, so the user id is
                // used if set and the employee id otherwise.
                Long dbFlag;
                if (imPerson.getUnionId() != null) {
                    dbFlag = imPerson.getUnionId();
                } else if (imPerson.getUserId() != null) {
                    dbFlag = imPerson.getUserId();
                } else {
                    dbFlag = imPerson.getEmployeeId();
                }

                // String.valueOf on a null Long yields the text "null", so a person whose three
                // ids are all null is looked up and stored under the key "null".
                String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(dbFlag));
                if (color == null) {
                    color = CommonUtil.createColorCodeByRadomNum();
                    ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(dbFlag), color));
                }
                LoadImageUtils.loadImage(mContext, viewHolder.ivGroupIndicator, R.dimen.space_10, 100, 100, name, color, 2); //加载头像做了处理
            }

            // The arrow is hidden on every bind, whether the row view is new or recycled.
            viewHolder.iv_contact_mobile_arrow.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so that findViewById runs only once per inflated row.
     */
    final static class ViewHolder {
        TextView tvSearchUnionName;
        SimpleDraweeView ivGroupIndicator;
        ImageView iv_contact_mobile_arrow;
    }
}
