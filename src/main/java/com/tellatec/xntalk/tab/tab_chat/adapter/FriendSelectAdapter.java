/*
 * Binds SortModel contacts into an alphabetical list, each row with a letter header, avatar, name
 * and checkbox, and serves as the list's SectionIndexer. A row's section is the character code of
 * its first sort letter, and the header shows only on the first row of that section. Rows for
 * existing members get a non-clickable checkbox, and rows matching hasSelectList start checked.
 * Each check change is reported to the FragmentCallBack as a Bundle, and updateListView swaps the
 * data and redraws.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tellatec.api.domain.xntalk.Person;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.widget.sortlistview.SortModel;
import com.tellatec.xntalk.tab.tab_chat.activity.group.FragmentCallBack;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendSelectAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortModel> list = null;
    private Context mContext;
    private Activity activity;
    private List<Person> hasSelectList = new ArrayList<>();
    private List<String> memberAccounts;
    private FragmentCallBack fragmentCallBack;
    public FriendSelectAdapter(Context mContext, List<SortModel> list, List<String> memberAccounts,
                               List<Person> hasSelectList,FragmentCallBack fragmentCallBack) {
        this.mContext = mContext;
        this.list = list;
        this.activity = GlobalContext.getInstance().getActivity();
        this.fragmentCallBack = fragmentCallBack;
        this.hasSelectList = hasSelectList;
        this.memberAccounts = memberAccounts;
    }

    /**
     * Replaces the list reference itself, then triggers a redraw so getCount and the section
     * lookups see the new data.
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.list.size();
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
    public View getView(final int position, View view, ViewGroup arg2) {
        final SortModel mContent = list.get(position);
        ViewHolder viewHolder = new ViewHolder();
        // A new row is inflated on every call and the recycled view is ignored, so a row's checked
        // state comes only from the lists below.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_common_select_check_item, null);
        viewHolder.checkBox=(CheckBox)inflate.findViewById(R.id.checkbox);
        viewHolder.tvCataLog = (TextView) inflate.findViewById(R.id
                .tv_catalog);
        viewHolder.ivHead = (SimpleDraweeView) inflate.findViewById(R.id
                .iv_head);
        viewHolder.tvUnionName = (TextView) inflate.findViewById(R.id
                .tv_union_name);
        inflate.setTag(viewHolder);
        //仅在该字母分组的第一项显示字母
        int section = getSectionForPosition(position);
        // For example, with sort letters A, A, B the sections are 65, 65, 66. Row 0 shows header
        // A, row 1 hides it, and row 2 shows B.
        if (position == getPositionForSection(section)) {
            viewHolder.tvCataLog.setVisibility(View.VISIBLE);
            viewHolder.tvCataLog.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvCataLog.setVisibility(View.GONE);
        }
        viewHolder.tvUnionName.setText(list.get(position).getName());
        String color = com.tellatec.xntalk.support.db.ColorTask.getInstance().getColor("UNION_ID", mContent.getUnionId() + "");
        // A contact without a stored color gets a random one saved under its union id, so the same
        // color is reused on later binds.
        if (color == null) {
            color = CommonUtil.createColorCodeByRadomNum();
            com.tellatec.xntalk.support.db.ColorTask.getInstance().insertOrReplace(new Color(mContent.getUnionId() + "",color));
        }
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(mContent.getImId()+"");
        if(userInfo==null||TextUtils.isEmpty(userInfo.getAvatar())){
            LoadImageUtils.loadImage(mContext, viewHolder.ivHead, R.dimen.text_size2, 180, 180, mContent.getName(), color, 2);
        }else{
            LoadImageUtils.loadImage(viewHolder.ivHead, userInfo.getAvatar(),"");
        }

        // Existing members get a non-clickable checkbox with the unclick drawable. The loop does
        // not stop at the first match.
        if (memberAccounts != null && memberAccounts.size() > 0) {
            for (String imaccount: memberAccounts ) {
                if (imaccount.equals(mContent.getImId())) {
                    viewHolder.checkBox.setClickable(false);
                    viewHolder.checkBox.setButtonDrawable(R.drawable.nim_contact_checkbox_unclick);
                }
            }

        }
        // Pre-checks rows whose union id equals one in hasSelectList, compared as Long values.
        // This runs before the listener is attached, so the pre-check does not report a change.
        if(hasSelectList!=null&&hasSelectList.size()>0){
            for (Person person:hasSelectList) {
                if (Long.valueOf(person.getUnionId().longValue())
                        .equals(mContent.getUnionId())) {
                    viewHolder.checkBox.setChecked(true);
                }
            }
        }
        // Each change builds a fresh Person from the row's union id, name and im id and sends it
        // as JSON under selectID. add is true when checked and false when unchecked.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Bundle bundle=new Bundle();
                if (isChecked) {
                    bundle.putBoolean("add" ,true);
                }else {
                    bundle.putBoolean("add" ,false);
                }
                Person person   = new Person();
                person.setUnionId(mContent.getUnionId());
                person.setName(mContent.getName());
                person.setImId(mContent.getImId());
                bundle.putString("selectID",JSON.toJSONString(person));
                fragmentCallBack.setPerList(bundle);
            }
        });
        return inflate;
    }

    static final class ViewHolder {
        TextView tvCataLog;
        SimpleDraweeView ivHead;
        TextView tvUnionName;
        CheckBox checkBox;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter as the section; for example, A gives
        // 65.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the top for the first row whose upper-cased first sort letter equals the
        // section, and returns -1 when none does. Each call costs a pass over the list.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

}
