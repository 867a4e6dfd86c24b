/*
 * Hosts a stack of selection fragments in one container, starting with an organization picker
 * built from the launching intent's tenant ID, tenant name and optional fromtype. Fragments move
 * forward through switchFragment, which adds each step to the back stack, and move back through
 * back, which pops one entry. A static reference to the live instance lets fragments finish it and
 * set its result.
 */
package com.tellatec.xntalk.support.widget.choosetenantperson;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkFragmentActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class CommonPersonSelectorActivity extends BaseNetworkFragmentActivity implements CommonPersonSelectFragmentCallBack {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    private static final int LAYOUT_ID = R.layout.layout_common_selector;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    private CommonPersonSelectFragmentCallBack fragmentCallBack;
    /**
     * Set in onCreate and cleared in onDestroy only when it still points at this instance, so an
     * older instance being destroyed does not clear a newer one.
     */
    public static CommonPersonSelectorActivity commonPersonSelectorActivity = null;
    private Long flowId;
    private Long flowStepId;

    public static CommonPersonSelectorActivity getMainActivity() {
        return commonPersonSelectorActivity;
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public Long getFlowStepId() {
        return flowStepId;
    }

    public void setFlowStepId(Long flowStepId) {
        this.flowStepId = flowStepId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        commonPersonSelectorActivity = this;
        doInit(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (commonPersonSelectorActivity == this) {
            commonPersonSelectorActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first fragment is not on the back stack, so a count of 1 means one pushed step: Back
        // then closes the activity instead of returning to the organization picker; at 0 or 2 and
        // more the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && manager.getBackStackEntryCount() == 1) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
        // initData must run before any key event, since onKeyDown reads the manager it sets.
        initData(savedInstanceState);
    }

    private void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setTitle(getString(R.string.tab_contact));
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
    }

    private void bindEvent() {

    }

    private void initData(Bundle savedInstanceState) {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        fragmentCallBack = this;
        Bundle bundle = new Bundle();
        if (getIntent().getStringExtra("fromtype") != null) {
            bundle.putString("fromtype", getIntent().getStringExtra("fromtype"));
        }
        // A missing tenantId extra is passed on as 0.
        bundle.putLong("tenantId", getIntent().getLongExtra("tenantId", 0));
        bundle.putString("tenantName", getIntent().getStringExtra("tenantName"));
        CommonPersonOrganizationSelectFragment organizationSelectFragment = new CommonPersonOrganizationSelectFragment();
        organizationSelectFragment.setArguments(bundle);
        // Replacing without addToBackStack keeps this first fragment off the back stack.
        transaction.replace(R.id.ll_fragment_content_select, organizationSelectFragment);
        transaction.commit();
    }

    @Override
    public void switchFragment(Fragment target, Bundle bundle) {
        // Arguments are set before the transaction, as a fragment's arguments can only be set
        // before it is attached.
        target.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        // These forward animations apply to this transaction only.
        transaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
        transaction.replace(R.id.ll_fragment_content_select, target);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void back(Bundle bundle) {
        // Pops one back stack entry; the breadcrumb in the position fragment calls this up to
        // three times in a row to go back several levels.
        manager.popBackStack();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
    }
}
