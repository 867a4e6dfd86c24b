/*
 * Binds a list of installed applications to rows that show an icon, name and description, plus a
 * button whose label depends on the mode given at construction. Tapping the icon opens the
 * application. Small-program entries go to React Native: to a password screen first when the entry
 * asks for a transaction-password check, otherwise straight to the loader. Every other type opens
 * in a web view. Tapping the button hands the row and the button's current label back through
 * MicroApplicationCallBack, so the caller decides what the tap means.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.socks.library.KLog;
import com.tellatec.api.domain.xntalk.ApplicationInstallBean;
import com.tellatec.api.enumeration.ApplicationTypeEnum;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonReactNativeActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.LoadRNActivity;
import com.tellatec.xntalk.tab.tab_work.interf.MicroApplicationCallBack;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MicroApplicationManagerAdapter extends BaseAdapter {
    List<ApplicationInstallBean> mList;
    Context context;
    /**
     * Mode 1 renders the button with the cancel label and hint styling; any other value shows the
     * add label.
     */
    int mode;
    /**
     * Receives every button tap, so it must be non-null before any row's button is clicked.
     */
    MicroApplicationCallBack microApplicationCallBack;

    public MicroApplicationManagerAdapter(List<ApplicationInstallBean> list, Context context, int mode, MicroApplicationCallBack microApplicationCallBack) {
        mList = list;
        this.context = context;
        this.mode = mode;
        this.microApplicationCallBack = microApplicationCallBack;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, so getView is never asked for a position.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final MicroApplicationManagerAdapter.ViewHolder holder;
        // A recycled row is reused only when it carries a holder tag. Otherwise a fresh row is
        // inflated, its views are looked up once, and the holder is stored in the tag so later
        // binds skip findViewById.
        if (null != convertView && null != convertView.getTag()) {
            holder = (MicroApplicationManagerAdapter.ViewHolder) convertView.getTag();
        } else {
            holder = new MicroApplicationManagerAdapter.ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.layout_application_manager_item, parent, false);
            holder.viewApplicationIcon = convertView.findViewById(R.id.view_application_icon);
            holder.tvApplicationName = convertView.findViewById(R.id.tv_application_name);
            holder.tvApplicationState = convertView.findViewById(R.id.tv_application_state);
            holder.tvApplicationDescription = convertView.findViewById(R.id.tv_application_description);
            holder.tvApplicationDev = convertView.findViewById(R.id.tv_application_dev);
            holder.btApplicationIsOpen = convertView.findViewById(R.id.bt_application_isOpen);
            convertView.setTag(holder);
        }
        KLog.json(JSON.toJSONString(mList));
        String iconUrl = "https://img-cdn.example/icon/application/%s.png@100w_100h_100q.jpg";
        // The icon URL is built only from the application id. For example, an id of 42 fills the
        // %s slot to give .../application/42.png followed by the fixed suffix.
        String url = String.format(iconUrl, mList.get(position).getApplicationId());
        LoadImageUtils.loadImage(holder.viewApplicationIcon,url,"");
        holder.tvApplicationName.setText((mList.get(position).getApplicationName() != null ? mList.get(position).getApplicationName() : ""));
        holder.tvApplicationDescription.setText((mList.get(position).getDescription() != null ? mList.get(position).getDescription() : ""));
        // Mode 1 also restyles the button with the hint text color and hint background, while the
        // else branch only sets the label.
        if (mode == 1) {
            holder.btApplicationIsOpen.setText(context.getString(R.string.cancle_add_index));
            holder.btApplicationIsOpen.setTextColor(context.getResources().getColor(R.color.color_txt_hint));
            holder.btApplicationIsOpen.setBackground(context.getResources().getDrawable(R.drawable.buttonhintshape));
        } else {
            holder.btApplicationIsOpen.setText(context.getString(R.string.add_index));
        }
        holder.viewApplicationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activities are started from whatever activity GlobalContext currently holds, not
                // from the adapter's own context.
                Activity activity = GlobalContext.getInstance().getActivity();
                ApplicationInstallBean bean = mList.get(position);
                // Only XN_SMALL_PROGRAM entries go to React Native; every other application type
                // is opened as a web page at its URL.
                if (bean.getApplicationType() == ApplicationTypeEnum.XN_SMALL_PROGRAM) {
                    // A null check flag counts as false, so the password step is skipped.
                    if (bean.getCheckTransactionPassword() != null && bean.getCheckTransactionPassword()) {
                        // The real module code and URL go into the static rnGlobalParams rather
                        // than the intent; the intent itself only names the password component and
                        // its bundle path.
                        LoadRNActivity.rnGlobalParams = new HashMap<>(2);
                        LoadRNActivity.rnGlobalParams.put("RN_MODULE", bean.getApplicationCode());
                        LoadRNActivity.rnGlobalParams.put("RN_LOCATION", bean.getUrl());

                        Intent intent = new Intent(GlobalContext.appContext, CommonReactNativeActivity.class);
                        intent.putExtra("componentName", "password");
                        intent.putExtra("path", new File("app/password/index.android.bundle").getPath());
                        // CLEAR_TOP makes an existing CommonReactNativeActivity on the back stack
                        // come forward with the activities above it closed, instead of a new one
                        // being stacked.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    } else {
                        //RN应用
                        LoadRNActivity.rnGlobalParams = new HashMap<>(2);
                        // On this path rnGlobalParams has just been reset to an empty map, and the
                        // module code and URL travel as intent extras instead.
                        Intent mIntent = new Intent(GlobalContext.appContext, LoadRNActivity.class);
                        mIntent.putExtra("RN_MODULE", bean.getApplicationCode());
                        mIntent.putExtra("RN_LOCATION", bean.getUrl());
                        activity.startActivity(mIntent);
                    }
                } else {
                    Intent mIntent = new Intent(activity, CommonWebViewActivity.class);
                    mIntent.putExtra("WEB_URL", bean.getUrl());
                    // Tenant name and id are read from shared preferences and default to an empty
                    // string and 0 when unset.
                    mIntent.putExtra("tenantName", SharedPreferenceUtils.getValue(context, "updateTenantName"
                            , ""));
                    mIntent.putExtra("tenantId", SharedPreferenceUtils.getValue(context, "updateTenantId"
                            , Long.valueOf(0L)));
                    mIntent.putExtra("title", bean.getApplicationName());
                    activity.startActivity(mIntent);
                }
            }
        });
        holder.btApplicationIsOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text shown at tap time is passed along, so the callback can tell the
                // add case from the cancel case by text.
                microApplicationCallBack.onButtonClick(v, parent, position, holder.btApplicationIsOpen.getText().toString());
            }
        });
        return convertView;
    }

    private class ViewHolder {
        SimpleDraweeView viewApplicationIcon;
        TextView tvApplicationName;
        TextView tvApplicationState;
        TextView tvApplicationDescription;
        TextView tvApplicationDev;
        Button btApplicationIsOpen;

    }
}
