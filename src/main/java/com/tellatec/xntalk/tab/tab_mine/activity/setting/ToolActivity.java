/*
 * Diagnostics screen: it sends a test request to the server and then shows whether the server
 * answered, the device's IP address and its current longitude and latitude. A wait dialog opens in
 * initView and closes on each path through initData: success, server failure, or no network at
 * all. Without a network, no request is sent and a toast says the network is unavailable.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.request.xntalk.TestRequest;
import com.tellatec.api.response.xntalk.TestResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;
import com.tellatec.xntalk.utils.device.location.XnDeviceApiUtils;
import com.tellatec.xntalk.utils.device.location.XnLocation;

public class ToolActivity extends BaseNetworkActivity {
    private static final int LAYOUT_ID = R.layout.layout_about_tool;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.tv_tools)
    TextView tvTools;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The wait dialog opens before the title bar is set up; initData is the only place that
        // closes it.
        UIUtil.showWaitDialog(this);
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.online_tools));
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //测试连接服务器
        if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
            TestRequest request = new TestRequest();
            request.setData("test");
            // The request carries the fixed data "test"; the reply only matters for whether its
            // result is empty.
            appService.test(request, new ActionCallbackListener<TestResponse>() {
                @Override
                public void onSuccess(TestResponse data) {
                    UIUtil.dismissDlg();
                    StringBuffer result = new StringBuffer();
                    result.append("当前连接服务器状态：");
                    // A null or empty result reports "error" and any non-empty result reports
                    // "ok"; the reply content itself is never shown.
                    if (data.getResult() != null && data.getResult().length() > 0) {
                        result.append("ok");
                    } else {
                        result.append("error");
                    }
                    result.append("\n当前设备IP地址：" + Utility.getLocalIPAddress(appContext));
                    // Location comes from whatever XnDeviceApiUtils holds at this moment; its
                    // longitude and latitude are added on separate lines after the IP address.
                    XnLocation xnLocation = XnDeviceApiUtils.getInstance().getLocation();
                    result.append("\n当前位置信息：");
                    result.append("\n经度：" + xnLocation.getLongitude());
                    result.append("\n纬度：" + xnLocation.getLatitude());
                    tvTools.setText(result.toString());
                }

                @Override
                public void onFailure(String errorCode, String message) {
                    // On failure, the server's message is shown as a toast and the text view keeps
                    // its layout content.
                    UIUtil.dismissDlg();
                    ToastUtils.showToast(ToolActivity.this, message);
                }
            });

        } else {
            UIUtil.dismissDlg();
            ToastUtils.showToast(this, R.string.network_is_not_available);
        }
    }
}
