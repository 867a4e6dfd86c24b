/*
 * Presents the account security menu: a titled screen whose two rows open the change-password and
 * change-phone activities. onCreate sets the layout, binds the fields, then runs doInit. This
 * class overrides doInit to call initView before bindEvent.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class AccountSecurityActivity extends BaseNetworkActivity {

    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;

    @Bind(R.id.rl_modify_pas)
    RelativeLayout rlModifyPas;

    @Bind(R.id.rl_modify_phone)
    RelativeLayout rlModifyPhone;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        // The fields stay null until this runs, so it must stay between setContentView and doInit.
        ButterKnife.bind(this);

        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        // The back action on the left finishes this screen.
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.account_security));
        viewCommonTitleBar.setRightSearchVisibility(false);

    }

    @Override
    protected void bindEvent() {
        rlModifyPas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row starts its target activity with a bare intent and passes no data.
                Intent mIntent  = new Intent(AccountSecurityActivity.this, ChangePasswordActivity.class);
                AccountSecurityActivity.this.startActivity(mIntent);
            }
        });

        rlModifyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent  = new Intent(AccountSecurityActivity.this, ModifyPhoneActivity.class);
                AccountSecurityActivity.this.startActivity(mIntent);
            }
        });
    }
}
