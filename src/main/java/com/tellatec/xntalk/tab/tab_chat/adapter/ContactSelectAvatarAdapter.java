/*
 * Adapter for the selected contacts' avatars: a contact with an avatar URL gets that image,
 * otherwise an image made from the name on a per-contact background color. Colors are looked up by
 * union id through ColorTask and created at random the first time, so one contact keeps the same
 * color on later binds.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选联系人头像横排适配器：有头像显示头像，没有则用名字生成带底色的头像
 */
public class ContactSelectAvatarAdapter extends BaseAdapter {

    private Context mContext;
    private List<Person> contacts = new ArrayList<Person>();

    public ContactSelectAvatarAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 用新的已选联系人替换原来的
     */
    public void addAllContact(List<Person> persons) {
        // Replaces rather than appends; a null list leaves the adapter empty. The caller has to
        // call notifyDataSetChanged for the view to follow.
        contacts.clear();
        if (persons != null) {
            contacts.addAll(persons);
        }
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact_select_avatar, parent, false);
        }
        SimpleDraweeView ivHead = (SimpleDraweeView) convertView.findViewById(R.id.iv_head);
        Person person = contacts.get(position);
        if (!TextUtils.isEmpty(person.getAvatar())) {
            LoadImageUtils.loadImage(ivHead, person.getAvatar(), "");
        } else {
            // The lookup key pairs the UNION_ID type with the union id as text.
            String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(person.getUnionId()));
            if (color == null) {
                // A new random color is stored right away, so the next bind for this contact finds
                // it.
                color = CommonUtil.createColorCodeByRadomNum();
                ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(person.getUnionId()), color));
            }
            LoadImageUtils.loadImage(mContext, ivHead, R.dimen.text_size2, 180, 180, person.getName(), color, 2);
        }
        return convertView;
    }
}
