package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.Legalentity;
import com.tellatec.api.request.xntalk.LegalentityCreateRequest;
import com.tellatec.api.response.xntalk.LegalentityCreateResponse;
import com.tellatec.framework.android.util.KeyBoardUtils;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.UIUtil;

/**
 * Form that creates a legal entity for the stored unionId. All six fields are required before
 * anything is sent.
 */
public class AddLegalEntityActivity extends BaseNetworkActivity {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.legalentity_tv)
    EditText legalentityTv;
    @Bind(R.id.legalentity_creditcode_tv)
    EditText legalentityCreditcodeTv;
    @Bind(R.id.legalentity_bankaccountname_tv)
    EditText legalentityBankAccountNameTv;
    @Bind(R.id.legalentity_bankaccountnumber_tv)
    EditText legalentityBankAccountNumberTv;
    @Bind(R.id.legalentity_address_tv)
    EditText legalentityAddressTv;
    @Bind(R.id.legalentity_phonenumber_tv)
    EditText legalentityPhoneNumberTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_legalentity);
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle("新增");
        viewCommonTitleBar.setRightSearchVisibility(false);
        // Back does not finish directly. It closes the keyboard and then asks for confirmation
        // through the popup.
        viewCommonTitleBar.setLeftClickFinish(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(legalentityTv, appContext);
                initPopupView();
            }
        });

        viewCommonTitleBar.setRightTextButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = legalentityTv.getText().toString().trim();
                String creditcode = legalentityCreditcodeTv.getText().toString().trim();
                String bankaccountname = legalentityBankAccountNameTv.getText().toString().trim();
                String bankaccountnumber = legalentityBankAccountNumberTv.getText().toString().trim();
                String address = legalentityAddressTv.getText().toString().trim();
                String phonenumber = legalentityPhoneNumberTv.getText().toString().trim();

                // The entity is built before validation but is only sent once every field passes.
                Legalentity legalentity = new Legalentity();
                legalentity.setLegalentityName(name);
                legalentity.setCreditCode(creditcode);
                legalentity.setBankAccountName(bankaccountname);
                legalentity.setBankAccountNumber(bankaccountnumber);
                legalentity.setLegalentityAddress(address);
                legalentity.setPhoneNumber(phonenumber);

                // Values are trimmed, so whitespace-only input counts as empty. The checks run in
                // form order and only the first empty field is reported.
                if(TextUtils.isEmpty(name)){
                    ToastUtils.showToast(appContext, "请输入开票公司名字");
                }else if(TextUtils.isEmpty(creditcode)){
                    ToastUtils.showToast(appContext, "请输入统一社会信用代码");
                }else if(TextUtils.isEmpty(bankaccountname)){
                    ToastUtils.showToast(appContext, "请输入开户银行账户名称");
                }else if(TextUtils.isEmpty(bankaccountnumber)){
                    ToastUtils.showToast(appContext, "请输入开户银行银行账号");
                }else if(TextUtils.isEmpty(address)){
                    ToastUtils.showToast(appContext, "请输入单位地址");
                }else if(TextUtils.isEmpty(phonenumber)){
                    ToastUtils.showToast(appContext, "请输入电话号码");
                }else {
                    // The network is checked before the wait dialog appears, so going offline
                    // never leaves a dialog open.
                    if (!NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                        ToastUtils.showToast(appContext, getResources().getString(R.string.network_is_not_available));
                        return;
                    }
                    UIUtil.showWaitDialog(AddLegalEntityActivity.this);
                    creat(legalentity);

                }
            }
        });
    }
    private void creat(Legalentity legalentity){
        LegalentityCreateRequest request = new LegalentityCreateRequest();
        request.setLegalentityName(legalentity.getLegalentityName());
        request.setCreditCode(legalentity.getCreditCode());
        request.setBankAccountName(legalentity.getBankAccountName());
        request.setBankAccountNumber(legalentity.getBankAccountNumber());
        request.setLegalentityAddress(legalentity.getLegalentityAddress());
        request.setPhoneNumber(legalentity.getPhoneNumber());
        // This falls back to 0L when no unionId has been stored.
        request.setUnionId(SharedPreferenceUtils.getValue(appContext,"unionId",0L));

        appService.createLegalEntity(request, new ActionCallbackListener<LegalentityCreateResponse>() {
            @Override
            public void onSuccess(LegalentityCreateResponse data) {
                // Both callbacks dismiss the wait dialog opened before creat().
                UIUtil.dismissDlg();
                // A null response or one with an error keeps the form open for another try. Only
                // success closes the screen.
                if (data != null && !data.hasError()) {

                    finish();

                } else {
                    ToastUtils.showToast(appContext, getString(R.string.create_team_failed));
                }
            }

            @Override
            public void onFailure(String errorEvent, String message) {
                UIUtil.dismissDlg();
                ToastUtils.showToast(appContext, message);
            }
        });
    }
    // 取消或保存对话框
    public void initPopupView() {
        // 一个自定义的布局，作为显示的内容
        View contentView = ((LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_sure_back, null);
        // The popup covers the whole screen and takes focus, so the form behind cannot be used
        // while it is shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // It is anchored below the title bar's right button.
        popupWindow.showAsDropDown(viewCommonTitleBar.findViewById(R.id.ib_fctitlebar_right), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);


        TextView cancelTv = (TextView) contentView.findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView sureTv = (TextView) contentView.findViewById(R.id.sure_tv);
        sureTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Confirm dismisses the popup before finishing, so the popup is not left attached
                // to a finishing activity.
                popupWindow.dismiss();
                finish();
            }
        });

        // Tapping the background behaves like cancel: the popup closes and the form is kept.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

}
