/*
 * Builds the About screen, which shows the app's version name under a title bar and turns five
 * rows into actions. onCreate inflates the layout, has ButterKnife fill the annotated fields, then
 * calls the base class's doInit; the initView and bindEvent overrides here set up the title bar
 * and version text and attach the click listeners. An update check runs only when the network is
 * reported available. Three of the rows open the same statement activity, each with a different
 * title and bundled HTML page.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.app.XNVersionService;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.utils.CommonUtil;
import com.tellatec.xntalk.utils.Utility;

public class AboutActivity extends BaseNetworkActivity {

    private static final int LAYOUT_ID = R.layout.layout_about;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar commonTitleBar;

    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Bind(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @Bind(R.id.ll_function)
    RelativeLayout llFunction;
    @Bind(R.id.ll_service)
    RelativeLayout llService;
    @Bind(R.id.ll_privacy)
    RelativeLayout llPrivacy;
    @Bind(R.id.ll_version)
    RelativeLayout llVersion;

    @Bind(R.id.ll_tools)
    RelativeLayout llTools;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set. initView and bindEvent dereference these fields, so doInit has to come after
        // binding.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        commonTitleBar.setLeftSideVisible(View.VISIBLE);
        // The left side of the title bar finishes this activity, while the right button and search
        // stay hidden.
        commonTitleBar.setLeftClickFinish(this);
        commonTitleBar.setRightVisibility(false);
        commonTitleBar.setTitle(getString(R.string.about));
        commonTitleBar.setRightSearchVisibility(false);

        tvVersion = ((TextView)findViewById(R.id.tv_version));
        tvVersion.setText(Utility.getVersionName(this));
    }

    @Override
    protected void bindEvent() {

        rlCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first; when offline, the user gets a toast and no
                // request is made.
                if(CommonUtil.isNetworkAvailable(GlobalContext.getInstance())) {
                    //1、创建VersionParams
                    VersionParams.Builder builder = new VersionParams.Builder()
                            .setRequestUrl("http://static.example/soft/chat/chat_android.json")
                            .setService(XNVersionService.class);
                    //2、开启检测
                    AllenChecker.startVersionCheck(GlobalContext.getInstance().getApplicationContext(), builder.build());
                }else{
                    com.tellatec.framework.android.util.ToastUtils.showToast(AboutActivity.this,R.string.network_is_not_available);
                }
            }
        });

        llFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row does nothing beyond a toast saying the feature is not open yet.
                com.tellatec.framework.android.util.ToastUtils.showToast(AboutActivity.this,R.string.no_open_please_waiting);
            }
        });

        llService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, AboutStatementActivity.class);
                intent.putExtra("about_type_name", getString(R.string.service));
                intent.putExtra("WEB_URL","file:///android_asset/xntalk_service.html");
                AboutActivity.this.startActivity(intent);
            }
        });

        llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, AboutStatementActivity.class);
                intent.putExtra("about_type_name", getString(R.string.privacy_policy));
                intent.putExtra("WEB_URL","file:///android_asset/xntalk_policy.html");
                AboutActivity.this.startActivity(intent);
            }
        });

        llVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, AboutStatementActivity.class);
                intent.putExtra("about_type_name", getString(R.string.copyright));
                intent.putExtra("WEB_URL","file:///android_asset/xntalk_copyright.html");
                AboutActivity.this.startActivity(intent);
            }
        });

        llTools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ToolActivity with no extras.
                Intent intent = new Intent(AboutActivity.this, ToolActivity.class);
                AboutActivity.this.startActivity(intent);
            }
        });
    }
}
