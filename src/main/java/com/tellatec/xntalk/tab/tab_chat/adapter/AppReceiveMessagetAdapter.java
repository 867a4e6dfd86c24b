/*
 * Feeds a list of received app messages that mixes three kinds of objects, NimAttachMessage-style
 * items, FoundationMessage and UnionPushMessage, into one shared row layout. getItemViewType turns
 * each element's class into a type code, getView binds the row through a ViewHolder with one
 * branch per code, then attaches a click listener that opens a web page or a detail screen for
 * that message. The constructor resolves passportId before any row is bound, from the argument,
 * the ACache or a network request. The click handlers append that id to URLs as the token
 * parameter.
 */
package com.tellatec.xntalk.tab.tab_chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tellatec.api.domain.xntalk.Field;
import com.tellatec.api.domain.xntalk.FoundationMessage;
import com.tellatec.api.domain.xntalk.NimAttachMessage;
import com.tellatec.api.request.xntalk.PassportGetByUnionIdRequest;
import com.tellatec.api.response.xntalk.PassportGetByUnionIdResponse;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.UnionPushMessage;
import com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.ViewSystemMessageActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.systemmsg.ViewUnionPushMessageActivity;
import com.tellatec.xntalk.tab.tab_chat.entity.SystemMsgEntity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;
import com.tellatec.xntalk.utils.ACache;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UrlManager;
import com.tellatec.xntalk.utils.XNHttpRequest2;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用消息列表Adapter
 */
public class AppReceiveMessagetAdapter extends BaseAdapter {

    /**
     * Holds the caller's list reference, not a copy, so changes made by the caller show up after
     * the next refresh; the empty ArrayList is replaced in the constructor.
     */
    private List<Object> list = new ArrayList<>();
    private Context mContext;

    /**
     * These codes index the ListView's recycle bins, so they must stay within 0 to
     * getViewTypeCount() - 1, that is 0..2.
     */
    private static final int TYPE_A = 0;   //系统消息
    private static final int TYPE_B = 1;   //基础消息
    private static final int TYPE_C = 2;   //联合推送
    private Long tenantId;
    private Long passportId;
    /**
     * Built on the application context rather than mContext; the constructor uses it to keep the
     * resolved passport id between adapter instances.
     */
    private ACache aCache = ACache.get(GlobalContext.getInstance());

    public AppReceiveMessagetAdapter(List<Object> datalist, Context mContext, Long tenantId, Long passportId) {
        this.mContext = mContext;
        this.list = datalist;
        this.tenantId = tenantId;
        // Falls back to 0L when no unionId was saved, and that 0 then becomes part of the cache
        // key and the request.
        Long unionId = SharedPreferenceUtils.getValue(GlobalContext.getInstance(), "unionId", Long.valueOf(0L));
        if (passportId == null) {
            // The cache key combines tenantId and unionId, and the stored value is the passport id
            // as a decimal string that Long.valueOf turns back into a Long.
            if (aCache.getAsString(ACache.getTenantIdUnionIdKey(tenantId, unionId)) != null) {
                this.passportId = Long.valueOf(aCache.getAsString(ACache.getTenantIdUnionIdKey(tenantId, unionId)));
            } else {
                PassportGetByUnionIdRequest passportGetByUnionIdRequest = new PassportGetByUnionIdRequest();
                passportGetByUnionIdRequest.setTenantId(tenantId);
                passportGetByUnionIdRequest.setUnionId(unionId);
                // The cast requires mContext to be an Activity whenever passportId is null and the
                // cache has no entry.
                XNHttpRequest2<PassportGetByUnionIdResponse> xnHttpRequest2 = new XNHttpRequest2<PassportGetByUnionIdResponse>((Activity) mContext);
                xnHttpRequest2.post(passportGetByUnionIdRequest);
                // The response is read straight after post, so passportId is set here only if a
                // response without error is available when post returns; otherwise it stays null
                // and the click handlers append "&token=null".
                if (xnHttpRequest2.getResponse() != null && xnHttpRequest2.getResponse().hasError() == false) {
                    PassportGetByUnionIdResponse passportGetByUnionIdResponse = xnHttpRequest2.getResponse();
                    this.passportId = passportGetByUnionIdResponse.getPassport().getId();
                    // Stores the id with a lifetime argument of 60, so adapters built within that
                    // lifetime take the cache branch instead of requesting again.
                    aCache.put(ACache.getTenantIdUnionIdKey(tenantId, unionId), String.valueOf(this.passportId), 60);
                }
            }
        } else {
            this.passportId = passportId;
        }
    }

    /**
     * Swaps in the new list reference and calls notifyDataSetChanged so the ListView asks for
     * count and rows again.
     */
    public void initData(List<Object> datalist){
        this.list=datalist;
        notifyDataSetChanged();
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
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Any element whose class matches none of the three checks also gets TYPE_A.
        int type = TYPE_A;
        if (list.get(position) instanceof SystemMsgEntity) {
            type = TYPE_A;
        } else if (list.get(position) instanceof FoundationMessage) {
            type = TYPE_B;
        } else if (list.get(position) instanceof UnionPushMessage) {
            type = TYPE_C;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct codes getItemViewType can return (TYPE_A, TYPE_B,
        // TYPE_C), or recycling can hand a row of one type to another.
        return 3;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Since each type has its own recycle bin, a reused convertView was last bound to the same
        // type, so views a branch never touches keep that type's earlier state.
        final ViewHolder holder;
        final int type = getItemViewType(position);
        if (convertView == null) {
            // Inflated with a null parent, so the layout params on the item's root element are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_app_message_item, null);
            holder = new ViewHolder();
            holder.tv_nimAttachMessage_appType = (TextView) convertView.findViewById(R.id.tv_nimAttachMessage_appType);
            holder.tv_nimAttachMessage_title = (TextView) convertView.findViewById(R.id.tv_nimAttachMessage_title);
            holder.tv_nimAttachMessage_summary = (TextView) convertView.findViewById(R.id.tv_nimAttachMessage_summary);
            holder.tv_nimAttachMessage_time = (TextView) convertView.findViewById(R.id.tv_nimAttachMessage_time);
            holder.no_pic_icon_iv = (ImageView) convertView.findViewById(R.id.no_pic_icon_iv);
            holder.iv_nimAttachMessage_pictureUrl = (ImageView) convertView.findViewById(R.id.iv_nimAttachMessage_pictureUrl);
            holder.rl_nimAttachMessage = (RelativeLayout) convertView.findViewById(R.id.rl_nimAttachMessage);
            holder.tv_nimAttachMessage_key_value = (TextView) convertView.findViewById(R.id.tv_nimAttachMessage_key_value);
            holder.cardview_details_iv = (ImageView) convertView.findViewById(R.id.cardview_details_iv);
            holder.link_name_tv = (TextView) convertView.findViewById(R.id.link_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Object object = list.get(position);
        String iconUrl = "https://images.example/%s/logo.jpg@100w_100h_100q.jpg";
        iconUrl = String.format(iconUrl, tenantId);
        switch (type) {
            case TYPE_A:
                // TYPE_A elements are cast to NimAttachMessage, so every element classified as
                // TYPE_A has to be one.
                final NimAttachMessage nimAttachMessage = (NimAttachMessage) object;
                if (nimAttachMessage != null) {
                    holder.tv_nimAttachMessage_appType.setText(nimAttachMessage.getApplicationType());
                    // Titles over 40 characters are cut to 40 plus an ellipsis; a 45-character
                    // title shows its first 40 characters followed by "…".
                    if (nimAttachMessage.getTitle() != null && nimAttachMessage.getTitle().length() > 40) {
                        holder.tv_nimAttachMessage_title.setText(nimAttachMessage.getTitle().substring(0, 40) + "…");
                    } else {
                        holder.tv_nimAttachMessage_title.setText(nimAttachMessage.getTitle());
                    }
                    // Summaries over 20 characters are cut to 20 plus an ellipsis, shorter
                    // non-null ones are shown whole, and a null summary hides the view.
                    if (nimAttachMessage.getSummary() != null && nimAttachMessage.getSummary().length() > 20) {
                        holder.tv_nimAttachMessage_summary.setVisibility(View.VISIBLE);
                        holder.tv_nimAttachMessage_summary.setText(nimAttachMessage.getSummary().substring(0, 20) + "…");
                    } else if (nimAttachMessage.getSummary() != null) {
                        holder.tv_nimAttachMessage_summary.setVisibility(View.VISIBLE);
                        holder.tv_nimAttachMessage_summary.setText(nimAttachMessage.getSummary());
                    } else {
                        holder.tv_nimAttachMessage_summary.setVisibility(View.GONE);
                    }
                    if (nimAttachMessage.getTime() != null) {
                        holder.tv_nimAttachMessage_time.setVisibility(View.VISIBLE);
                        String timeString = "";
                        // A time string exactly 13 characters long is parsed as a long and
                        // formatted by TimeUtil; any other length is shown unchanged.
                        // Long.parseLong throws on a 13-character string that is not all digits.
                        if (nimAttachMessage.getTime().length() != 13) {
                            timeString = nimAttachMessage.getTime();
                        } else {
                            timeString = TimeUtil.getTimeShowString(Long.parseLong(nimAttachMessage.getTime()), false);
                        }
                        holder.tv_nimAttachMessage_time.setText(timeString);
                    } else {
                        holder.tv_nimAttachMessage_time.setVisibility(View.GONE);
                    }
                    // A non-empty picture URL shows the Glide image with the timg placeholder and
                    // hides the fallback icon; a null or empty URL does the reverse.
                    if (nimAttachMessage.getPictureUrl() != null && nimAttachMessage.getPictureUrl().length() > 0) {
                        holder.iv_nimAttachMessage_pictureUrl.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(nimAttachMessage.getPictureUrl())
                                .placeholder(R.mipmap.timg)
                                .crossFade()
                                .into(holder.iv_nimAttachMessage_pictureUrl);
                        holder.no_pic_icon_iv.setVisibility(View.GONE);
                    } else {
                        holder.iv_nimAttachMessage_pictureUrl.setVisibility(View.GONE);
                        holder.no_pic_icon_iv.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case TYPE_B:
                final FoundationMessage foundationMessage = (FoundationMessage) object;
                if (foundationMessage != null) {
                    holder.tv_nimAttachMessage_appType.setText(foundationMessage.getApplicationName());
                    // A null title is cleared explicitly because the row may be recycled, and
                    // would otherwise keep the previous message's title.
                    if (foundationMessage.getTitle() != null) {
                        holder.tv_nimAttachMessage_title.setText(foundationMessage.getTitle());
                    } else {
                        holder.tv_nimAttachMessage_title.setText("");
                    }
                    if (foundationMessage.getPictureUrl() != null && foundationMessage.getPictureUrl().length() > 0) {
                        holder.iv_nimAttachMessage_pictureUrl.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(foundationMessage.getPictureUrl())
                                .placeholder(R.mipmap.timg)
                                .crossFade()
                                .into(holder.iv_nimAttachMessage_pictureUrl);
                        holder.no_pic_icon_iv.setVisibility(View.GONE);
                    } else {
                        holder.iv_nimAttachMessage_pictureUrl.setVisibility(View.GONE);
                        holder.no_pic_icon_iv.setVisibility(View.VISIBLE);
                    }
                    // Unlike TYPE_A, the FoundationMessage summary is shown whole with no length
                    // cut.
                    if (foundationMessage.getSummary() != null) {
                        holder.tv_nimAttachMessage_summary.setVisibility(View.VISIBLE);
                        holder.tv_nimAttachMessage_summary.setText(foundationMessage.getSummary());
                    } else {
                        holder.tv_nimAttachMessage_summary.setVisibility(View.GONE);
                    }
                    if (foundationMessage.getTime() != null) {
                        String timeString = "";
                        holder.tv_nimAttachMessage_time.setVisibility(View.VISIBLE);
                        if (foundationMessage.getTime().length() != 13) {
                            timeString = foundationMessage.getTime();
                        } else {
                            timeString = TimeUtil.getTimeShowString(Long.parseLong(foundationMessage.getTime()), false);
                        }
                        holder.tv_nimAttachMessage_time.setText(timeString);
                    } else {
                        holder.tv_nimAttachMessage_time.setVisibility(View.GONE);
                    }
                }
                break;
            case TYPE_C:
                final UnionPushMessage unionPushMessage = (UnionPushMessage) object;
                if (unionPushMessage != null) {
                    // Union push rows show the source name where the other types show the
                    // application type or name.
                    holder.tv_nimAttachMessage_appType.setText(unionPushMessage.getSourceName());
                    if (unionPushMessage.getTitle() != null) {
                        holder.tv_nimAttachMessage_title.setText(unionPushMessage.getTitle());
                    } else {
                        holder.tv_nimAttachMessage_title.setText("");
                    }

                    if (unionPushMessage.getSummary() != null) {
                        holder.tv_nimAttachMessage_summary.setVisibility(View.VISIBLE);
                        holder.tv_nimAttachMessage_summary.setText(unionPushMessage.getSummary());
                    } else {
                        holder.tv_nimAttachMessage_summary.setVisibility(View.GONE);
                    }
                    if (unionPushMessage.getTime() != null) {
                        holder.tv_nimAttachMessage_time.setVisibility(View.VISIBLE);
                        String timeString = "";
                        if (unionPushMessage.getTime().length() != 13) {
                            timeString = unionPushMessage.getTime();
                        } else {
                            timeString = TimeUtil.getTimeShowString(Long.parseLong(unionPushMessage.getTime()), false);
                        }
                        holder.tv_nimAttachMessage_time.setText(timeString);
                    } else {
                        holder.tv_nimAttachMessage_time.setVisibility(View.GONE);
                    }
                    // Builds one "key:value" line per field. For fields a=1 and b=2 the loop gives
                    // "a:1\nb:2\n", and the trailing newline is then removed, leaving "a:1\nb:2".
                    if (unionPushMessage.getFieldList() != null && unionPushMessage.getFieldList().size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (Field entity : unionPushMessage.getFieldList()) {
                            sb.append(entity.getKey() + ":" + entity.getValue() + "\n");
                        }
                        // The builder is never empty here, because the list has at least one field
                        // and each field appends at least ":" and "\n", so charAt(length - 1) is
                        // in range.
                        if (sb.charAt(sb.length() - 1) == '\n') {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        holder.tv_nimAttachMessage_key_value.setText(sb.toString());
                    } else {
                        holder.tv_nimAttachMessage_key_value.setText("");
                    }
                    // When there is no link, INVISIBLE rather than GONE keeps the arrow and the
                    // link name's space in the row.
                    if (unionPushMessage.isHasLink()) {
                        holder.cardview_details_iv.setVisibility(View.VISIBLE);
                        holder.link_name_tv.setVisibility(View.VISIBLE);
                        holder.link_name_tv.setText(unionPushMessage.getLinkName());
                    } else {
                        holder.cardview_details_iv.setVisibility(View.INVISIBLE);
                        holder.link_name_tv.setVisibility(View.INVISIBLE);
                    }


                    // isHasPicture chooses between the picture and the key/value text; the type
                    // check below can then override that choice.
                    if (unionPushMessage.isHasPicture()) {
                        holder.iv_nimAttachMessage_pictureUrl.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(unionPushMessage.getPicture())
                                .placeholder(R.mipmap.timg)
                                .crossFade()
                                .into(holder.iv_nimAttachMessage_pictureUrl);
                        holder.no_pic_icon_iv.setVisibility(View.GONE);
                        holder.tv_nimAttachMessage_key_value.setVisibility(View.GONE);
                    } else {
                        holder.iv_nimAttachMessage_pictureUrl.setVisibility(View.GONE);
                        holder.no_pic_icon_iv.setVisibility(View.VISIBLE);
                        holder.tv_nimAttachMessage_key_value.setVisibility(View.VISIBLE);
                    }

                    // Type 10 forces the text layout and type 20 forces the picture layout,
                    // loading getPicture() even when isHasPicture is false. Any other type,
                    // including null, leaves the isHasPicture result as it is.
                    if (new Integer(10).equals(unionPushMessage.getType())) {
                        holder.iv_nimAttachMessage_pictureUrl.setVisibility(View.GONE);
                        holder.no_pic_icon_iv.setVisibility(View.VISIBLE);
                        holder.tv_nimAttachMessage_key_value.setVisibility(View.VISIBLE);
                    } else if (new Integer(20).equals(unionPushMessage.getType())) {
                        holder.iv_nimAttachMessage_pictureUrl.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(unionPushMessage.getPicture())
                                .placeholder(R.mipmap.timg)
                                .crossFade()
                                .into(holder.iv_nimAttachMessage_pictureUrl);
                        holder.no_pic_icon_iv.setVisibility(View.GONE);
                        holder.tv_nimAttachMessage_key_value.setVisibility(View.GONE);
                    }
                }
                break;

        }
        // The listener is set again on every bind so that it captures this position's object and
        // type rather than those of a recycled row.
        holder.rl_nimAttachMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case TYPE_A:
                        NimAttachMessage nimAttachMessage = (NimAttachMessage) object;
                        Intent mIntent = new Intent(mContext, CommonWebViewActivity.class);
                        // The token is added by plain concatenation with "&token=" and the
                        // passport id, so the stored URL is expected to already carry a query
                        // string.
                        mIntent.putExtra("WEB_URL", nimAttachMessage.getUrl() + "&token=" + passportId);//拼接上token
                        mIntent.putExtra("tenantName", GlobalContext.getInstance().getTenantName());
                        mIntent.putExtra("tenantId", nimAttachMessage.getTenantId());
                        mIntent.putExtra("title", nimAttachMessage.getApplicationType());
                        mContext.startActivity(mIntent);
                        break;
                    case TYPE_B:
                        FoundationMessage foundationMessage = (FoundationMessage) object;
                        // A FoundationMessage with a mobile URL opens in the web view; without
                        // one, the message is serialised to JSON with fastjson and passed as "obj"
                        // to the system message screen.
                        if (!TextUtils.isEmpty(foundationMessage.getMobileUrl())) {
                            Intent mIntent1 = new Intent(mContext, CommonWebViewActivity.class);
                            mIntent1.putExtra("WEB_URL", foundationMessage.getMobileUrl() + "&token=" + passportId);//拼接上token
                            mIntent1.putExtra("tenantName", GlobalContext.getInstance().getTenantName());
                            mIntent1.putExtra("tenantId", foundationMessage.getTenantId());
                            mIntent1.putExtra("title", foundationMessage.getTitle());
                            mContext.startActivity(mIntent1);
                        } else {
                            Intent mIntent2 = new Intent(mContext, ViewSystemMessageActivity.class);
                            mIntent2.putExtra("obj", JSON.toJSONString(foundationMessage));
                            mContext.startActivity(mIntent2);
                        }
                        break;
                    case TYPE_C:
                        UnionPushMessage unionMessage = (UnionPushMessage) object;
                        // A link is followed only when isHasLink is true and the URL is non-empty;
                        // otherwise the whole message goes to the union push detail screen as
                        // JSON.
                        if (unionMessage.isHasLink() && !TextUtils.isEmpty(unionMessage.getLinkUrl())) {
                            Uri uri = Uri.parse(unionMessage.getLinkUrl());
                            // Only http and https links, compared without case, open in
                            // CommonWebViewActivity; any other scheme, or a URL with no scheme, is
                            // handed to UrlManager.parseUrl.
                            if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
                                Intent mIntent3 = new Intent(mContext, CommonWebViewActivity.class);
                                // The link's host is compared, ignoring case, with the host parsed
                                // from the api_server_url string resource. Only a matching host
                                // gets the "&token=" suffix, and a link with no host never does.
                                boolean ownHost = uri.getHost() != null && uri.getHost().equalsIgnoreCase(Uri.parse(mContext.getString(R.string.api_server_url)).getHost());
                                mIntent3.putExtra("WEB_URL", ownHost ? unionMessage.getLinkUrl() + "&token=" + passportId : unionMessage.getLinkUrl());//本服务器的链接才拼接上token
                                mIntent3.putExtra("tenantName", GlobalContext.getInstance().getTenantName());
                                mIntent3.putExtra("title", unionMessage.getTitle());
                                mContext.startActivity(mIntent3);
                            } else {
                                UrlManager.parseUrl(unionMessage.getLinkUrl(), mContext);
                            }
                        } else {
                            Intent mIntent4 = new Intent(mContext, ViewUnionPushMessageActivity.class);
                            mIntent4.putExtra("obj", JSON.toJSONString(unionMessage));
                            mContext.startActivity(mIntent4);
                        }
                        break;
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views once per inflated row so rebinding skips findViewById.
     */
    static final class ViewHolder {
        TextView tv_nimAttachMessage_appType;
        TextView tv_nimAttachMessage_title;
        TextView tv_nimAttachMessage_summary;
        TextView tv_nimAttachMessage_time;
        RelativeLayout rl_nimAttachMessage;
        ImageView iv_nimAttachMessage_pictureUrl;
        ImageView no_pic_icon_iv;
        TextView tv_nimAttachMessage_key_value;
        ImageView cardview_details_iv;
        TextView link_name_tv;
    }

}
