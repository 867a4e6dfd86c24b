package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

/**
 * This binds the title bar and the six form EditTexts. A missing id, or a view of the wrong type,
 * fails here at bind time rather than later when the field is first used.
 */
public class AddLegalEntityActivity$$ViewBinder<T extends AddLegalEntityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.legalentity_tv, "field 'legalentityTv'");
    target.legalentityTv = finder.castView(view, R.id.legalentity_tv, "field 'legalentityTv'");
    view = finder.findRequiredView(source, R.id.legalentity_creditcode_tv, "field 'legalentityCreditcodeTv'");
    target.legalentityCreditcodeTv = finder.castView(view, R.id.legalentity_creditcode_tv, "field 'legalentityCreditcodeTv'");
    view = finder.findRequiredView(source, R.id.legalentity_bankaccountname_tv, "field 'legalentityBankAccountNameTv'");
    target.legalentityBankAccountNameTv = finder.castView(view, R.id.legalentity_bankaccountname_tv, "field 'legalentityBankAccountNameTv'");
    view = finder.findRequiredView(source, R.id.legalentity_bankaccountnumber_tv, "field 'legalentityBankAccountNumberTv'");
    target.legalentityBankAccountNumberTv = finder.castView(view, R.id.legalentity_bankaccountnumber_tv, "field 'legalentityBankAccountNumberTv'");
    view = finder.findRequiredView(source, R.id.legalentity_address_tv, "field 'legalentityAddressTv'");
    target.legalentityAddressTv = finder.castView(view, R.id.legalentity_address_tv, "field 'legalentityAddressTv'");
    view = finder.findRequiredView(source, R.id.legalentity_phonenumber_tv, "field 'legalentityPhoneNumberTv'");
    target.legalentityPhoneNumberTv = finder.castView(view, R.id.legalentity_phonenumber_tv, "field 'legalentityPhoneNumberTv'");
  }

  /**
   * This nulls all seven references. Any listener still holding this activity would see null
   * fields afterwards.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.legalentityTv = null;
    target.legalentityCreditcodeTv = null;
    target.legalentityBankAccountNameTv = null;
    target.legalentityBankAccountNumberTv = null;
    target.legalentityAddressTv = null;
    target.legalentityPhoneNumberTv = null;
  }
}
