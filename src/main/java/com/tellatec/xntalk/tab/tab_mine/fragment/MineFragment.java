/*
 * Drives the "mine" tab screen. It inflates the layout, binds the views, titles the bar with the
 * app name plus an unread count, and wires each row's click to a screen, a React Native bundle,
 * the wallet or a share. The unread count comes first from shared preferences and then from a
 * listener that is registered in onCreate and removed in onDestroy. On every resume and pause, the
 * current Union is read again from UnionTask to refresh the avatar, nickname and phone number.
 * Tapping the QR icon opens a dialog whose QR bitmap is encoded on a background AsyncTask and set
 * into a field when the task finishes.
 */
package com.tellatec.xntalk.tab.tab_mine.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ta.utdid2.android.utils.StringUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkFragment;
import com.tellatec.xntalk.bean.Color;
import com.tellatec.xntalk.support.db.ColorTask;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.tab.tab_mine.activity.mine.MineMoreActivity;
import com.tellatec.xntalk.tab.tab_mine.activity.setting.SettingActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonReactNativeActivity;
import com.tellatec.xntalk.uikit.common.observe.ObserverListener;
import com.tellatec.xntalk.uikit.common.observe.ObserverManager;
import com.tellatec.xntalk.uikit.redpacket.NIMRedPacketClient;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UMENGShareUtil;

import java.io.File;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class MineFragment extends BaseNetworkFragment {
    private static final int LAYOUT_ID = R.layout.layout_mine;
    @Bind(R.id.iv_union_avatar)
    SimpleDraweeView ivUnionAvatar;
    @Bind(R.id.tv_myQrcode)
    TextView tvMyQrcode;
    @Bind(R.id.ll_setting)
    RelativeLayout llSetting;
    @Bind(R.id.rl_buddy_scanner)
    RelativeLayout rlBuddyScanner;
    @Bind(R.id.rl_collection)
    RelativeLayout llCollection;
    @Bind(R.id.rl_privacy)
    RelativeLayout llWelfare;
    @Bind(R.id.ll_experience)
    RelativeLayout llException;
    @Bind(R.id.ll_invite)
    RelativeLayout llInvite;
    @Bind(R.id.ll_help)
    RelativeLayout llHelp;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;
    @Bind(R.id.mine_top_rl)
    RelativeLayout mineTopRl;
    @Bind(R.id.mine_top_mobilephone_num_tv)
    TextView mobilePhoneNumTv;
    @Bind(R.id.rl_my_wallet)
    RelativeLayout myWalletRl;


    /**
     * Root of the inflated layout, returned from onCreateView.
     */
    private View view;
    /**
     * dialog and qrcodeImageView are set by initDialog; LoadImageView.onPostExecute later draws
     * into whichever image view the latest dialog stored.
     */
    private AlertDialog dialog = null;
    private ImageView qrcodeImageView = null;
    /**
     * Cached by toJudgeGender and read by updateAvatar, so it must be refreshed before
     * updateAvatar runs.
     */
    private Union union = null;

    /**
     * Receives the unread count as a string. "0" gives the plain app name, and "5" gives the app
     * name followed by "(5)". An empty id changes nothing.
     */
    private ObserverListener observerListener = new ObserverListener() {
        @Override
        public void observerGetUnreadNum(String id) {
            // The listener lives from onCreate to onDestroy, longer than the view. So it returns
            // early when the fragment is detached, and it also checks that the title bar is still
            // bound.
            if (!MineFragment.this.isAdded())
                return;
            if (!(StringUtils.isEmpty(id)) && viewCommonTitleBar != null) {
                if (id.equals("0")) {
                    viewCommonTitleBar.setTitle(GlobalContext.getInstance().getString(R.string.app_name));
                } else {
                    viewCommonTitleBar.setTitle(GlobalContext.getInstance().getString(R.string.app_name) + "(" + id + ")");
                }
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(LAYOUT_ID, null);
        // Binding must come before doInit, because initView and bindEvent use the bound fields
        // directly.
        ButterKnife.bind(this, view);
        doInit(savedInstanceState);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than with the view, so updates keep arriving across view
        // recreation until onDestroy removes the listener.
        ObserverManager.getInstance().add(observerListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The profile is refreshed on pause as well as on resume, so changes made while the screen
        // was covered are picked up either way.
        toJudgeGender();

        setMobilePhoneNum();
    }

    private void doInit(Bundle savedInstanceState) {
        // Order matters: initView sets up the title and visibility, bindEvent then attaches click
        // listeners, and initData comes last.
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    private void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.GONE);

        // Reads the "unread_num" preference, defaulting to "". Empty or "0" shows just the app
        // name; "3" shows the app name followed by "(3)".
        if (!(StringUtils.isEmpty(SharedPreferenceUtils.getValue(getActivity(), "unread_num", "")))) {
            if (SharedPreferenceUtils.getValue(getActivity(), "unread_num", "").equals("0")) {
                viewCommonTitleBar.setTitle(getString(R.string.app_name));
            } else {
                viewCommonTitleBar.setTitle(getString(R.string.app_name) + "(" + SharedPreferenceUtils.getValue(getActivity(), "unread_num", "") + ")");
            }
        } else {
            viewCommonTitleBar.setTitle(getString(R.string.app_name));
        }


        if ("com.tellatec.xntalk".equalsIgnoreCase("com.tellatec.zhendan.xntalk")) {
            llInvite.setVisibility(View.VISIBLE);
        } else {
            llInvite.setVisibility(View.GONE);
        }
    }

    private void bindEvent() {
        ivQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialog();
            }
        });

        mineTopRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MineMoreActivity.class));
            }
        });


        llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });


        rlBuddyScanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Billing React Native component is opened with a relative bundle path;
                // getPath on a File made from that string returns the same relative path.
                Intent intent = new Intent(getActivity(), CommonReactNativeActivity.class);
                intent.putExtra("componentName", "Billing");
                intent.putExtra("path", new File("app/invoice/index.android.bundle").getPath());
                startActivity(intent);

            }
        });

        llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CommonReactNativeActivity.class);
                intent.putExtra("componentName", "collect");
                intent.putExtra("path", new File("app/collect/index.android.bundle").getPath());
                startActivity(intent);


            }
        });

        //我的钱包界面
        myWalletRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NIMRedPacketClient.startWalletActivity(getActivity());//进入钱包页面
            }
        });

        llInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UMENGShareUtil(getActivity()).showShare();
            }
        });

    }

    //调起微信支付的方法
    public void execute() throws Exception {
        // Does a blocking HTTP GET and acts only on status 200. The body is parsed as JSON, and
        // prepayid, noncestr and timestamp are copied from it into a PayReq, whose other fields
        // are fixed strings, before the request is sent. Any other status does nothing. Every
        // exception is caught and shown as a toast, so nothing is thrown to the caller despite the
        // throws clause.
        String url = "http://wxpay.weixin.qq.com/pub_v2/app/app_pay.php?plat=android";
        try {
            HttpClient httpCient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(url);
            HttpResponse httpResp = httpCient.execute(httpget);
            if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String result = EntityUtils.toString(httpResp.getEntity(),
                        "utf-8");
                JSONObject json = JSON.parseObject(result);

                // If parsing yields no object, an error toast is shown and no payment request is
                // built.
                if (json == null) {
                    ToastUtils.showToast(getActivity(), "支付信息错误");
                    return;
                }

                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");

                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = "Sign=WXPay";
                req.sign = "YOUR_WECHAT_PAY_SIGN";
                req.extData = "app data";


                api.sendReq(req);
            }
        } catch (Exception e) {
            ToastUtils.showToast(getActivity(),
                    "服务器请求错误");
        }

    }

    private void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        toJudgeGender();
        setMobilePhoneNum();
    }

    /**
     * 重新读取当前用户，刷新头像和昵称
     */
    private void toJudgeGender() {
        // Stores the union in the field that updateAvatar reads, so this assignment must come
        // first. The nickname is set only when a union exists.
        union = UnionTask.getInstance().get();
        updateAvatar();
        if (union != null) {
            tvMyQrcode.setText(union.getNickName());
        }

    }

    private void setMobilePhoneNum() {
        // This local union shadows the field. The number comes from a second UnionTask lookup, and
        // an empty or missing number, or no union at all, shows the fixed no-number text.
        Union union = UnionTask.getInstance().get();
        if (union != null) {
            String num = UnionTask.getInstance().get().getMobilePhone();
            if (!TextUtils.isEmpty(num))
                mobilePhoneNumTv.setText(num);
            else
                mobilePhoneNumTv.setText("无号码");
        } else
            mobilePhoneNumTv.setText("无号码");

    }

    //设置图片
    private void updateAvatar() {
        // Three cases. With no union or no id, a generated image is drawn from the text "XN" and a
        // fixed colour. If the NIM user found by imId has a non-empty avatar URL, that URL is
        // loaded. Otherwise a colour stored per union id in ColorTask is used.
        if (union == null || union.getId() == null) {
            LoadImageUtils.loadImage(getActivity(), ivUnionAvatar, R.dimen.space_18, 180, 180, "XN", "#65b3fe", 2);
        } else {
            NimUserInfo userinfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(union.getImId()));
            //判断是否有网易云信的头像
            if (userinfo != null && userinfo.getAvatar() != null && !("").equals(userinfo.getAvatar())) {
                LoadImageUtils.loadImage(ivUnionAvatar, userinfo.getAvatar(), "");

            } else {
                //获取是否有保存的颜色值
                String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(union.getId()));
                // The first time a union has no stored colour, a random one is created and saved,
                // so later calls and the QR dialog draw the same colour.
                if (color == null) {
                    color = CommonUtil.createColorCodeByRadomNum();
                    ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(union.getId()), color));
                }
                LoadImageUtils.loadImage(getActivity(), ivUnionAvatar, R.dimen.space_18, 180, 180, union.getNickName(), color, 2);

            }
        }

    }


    private void initDialog() {
        // Views are looked up only after show(), because the dialog's layout is inflated when the
        // dialog is created.
        dialog = new AlertDialog.Builder(getActivity()).setView(R.layout.layout_my_qrcode).setCancelable(true).show();
        dialog.setCanceledOnTouchOutside(true);
        SimpleDraweeView icon = (SimpleDraweeView) dialog.findViewById(R.id.iv_icon);
        TextView name = (TextView) dialog.findViewById(R.id.tv_union_name);
        TextView address = (TextView) dialog.findViewById(R.id.tv_union_address);
        qrcodeImageView = (ImageView) dialog.findViewById(R.id.iv_qrcode);
        Union union = UnionTask.getInstance().get();
        // With no current union the dialog is closed at once and no QR code is encoded.
        if (union == null) {
            dialog.dismiss();
            return;
        }
        NimUserInfo userinfo = NIMClient.getService(UserService.class).getUserInfo(String.valueOf(union.getImId()));
        if (userinfo != null && userinfo.getAvatar() != null && !("").equals(userinfo.getAvatar())) {
            LoadImageUtils.loadImage(icon, userinfo.getAvatar(), "");
        } else {
            //获取是否有保存的颜色值
            String color = ColorTask.getInstance().getColor("UNION_ID", String.valueOf(union.getId()));
            if (color == null) {
                color = CommonUtil.createColorCodeByRadomNum();
                ColorTask.getInstance().insertOrReplace(new Color(String.valueOf(union.getId()), color));
            }
            // Same avatar choice as updateAvatar, except a null nickname falls back to "XN".
            LoadImageUtils.loadImage(getActivity(), icon, R.dimen.space_18, 180, 180, union.getNickName() != null ? union.getNickName() : "XN", color, 2);
        }
        name.setText(union.getNickName());
        // Country, province and city are joined with no separator, and each null part becomes
        // empty. For example, country "A", province null and city "C" give "AC".
        address.setText((union.getCountryName() != null ? union.getCountryName() : "") + (union.getProvinceName() != null ? union.getProvinceName() : "") + (union.getCityName() != null ? union.getCityName() : ""));
        LoadImageView load = new LoadImageView();
        // The QR content is the xn_union_qrcode string formatted with the union's imId. Encoding
        // runs off the main thread in LoadImageView.
        load.execute(getString(R.string.xn_union_qrcode, union.getImId()));
    }

    /**
     * Encodes the first parameter as a 600-pixel QR bitmap in doInBackground. onPostExecute runs
     * on the main thread and places the bitmap into qrcodeImageView, the view stored by
     * initDialog.
     */
    private class LoadImageView extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            int width = 600; //二维码图片大小
            String content = params[0];//二维码存入字符串
            return QRCodeEncoder.syncEncodeQRCode(content, width);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            qrcodeImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why the unread listener checks viewCommonTitleBar for
        // null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate, so the manager no longer holds this fragment's listener
        // after destruction.
        ObserverManager.getInstance().remove(observerListener);
    }
}
