/*
 * Screen that shows an error message taken from the launching Intent and offers a report action.
 * onCreate sets the layout and binds the views before doInit. This order matters because initView
 * and bindEvent use those fields. The title bar's left image closes the screen. Tapping the report
 * text starts EMMSubService to upload stored error records.
 */
package com.tellatec.xntalk.exception;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class ErrorDetailActivity extends BaseNetworkActivity{
    private String errorMessage;

    @Bind(R.id.tv_errorMessage)
    TextView tvErrorMessage;

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;

    @Bind(R.id.tv_report)
    TextView tvReport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_detail);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView(){
        super.initView();
        // getStringExtra returns null when the Intent carries no "errorMessage" extra.
        errorMessage = getIntent().getStringExtra("errorMessage");

        tvErrorMessage.setText(errorMessage);

        viewCommonTitleBar.setDefalutSetting("报错");
        viewCommonTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorDetailActivity.this.finish();
            }
        });
    }

    @Override
    protected void bindEvent(){
        super.bindEvent();
        // If the service is already running and its pass has not ended, this start only reaches
        // onStart, which ignores it.
        tvReport.setOnClickListener(v -> startService(new android.content.Intent(this, EMMSubService.class)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

}
