/*
 * Binds and releases the nine views of the company detail screen for a LegalEntityDetailActivity
 * target. bind looks up each view by resource id through the ButterKnife finder, which requires
 * the view to be present. It casts each view to the declared field type (six TextViews for the
 * company's details, two ImageViews for the voice and close buttons, and one LinearLayout holding
 * the details) and assigns it to the target's package-visible field. unbind sets the same nine
 * fields to null, so the target stops holding the views after it is torn down. Any field added to
 * bind needs a matching line in unbind.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class LegalEntityDetailActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.mine.LegalEntityDetailActivity>
		implements
			ButterKnife.ViewBinder<T> {
	/**
	 * {@inheritDoc}
	 *
	 * @param sourceView
	 *            The source on which ButterKnife was called
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object sourceView) {
		View view0 = (View) finder.findRequiredView(sourceView,
				R.id.my_company_name, "field 'myCompanyName'");
		target.myCompanyName = (TextView) finder.castView(view0,
				R.id.my_company_name, "field 'myCompanyName'");
		View view1 = (View) finder.findRequiredView(sourceView,
				R.id.bank_account_name_tv, "field 'bankAccountNameTv'");
		target.bankAccountNameTv = (TextView) finder.castView(view1,
				R.id.bank_account_name_tv, "field 'bankAccountNameTv'");
		View view2 = (View) finder.findRequiredView(sourceView,
				R.id.bank_account_number_tv,
				"field 'bankAccountNumberTv'");
		target.bankAccountNumberTv = (TextView) finder.castView(view2,
				R.id.bank_account_number_tv, "field 'bankAccountNumberTv'");
		View view3 = (View) finder.findRequiredView(sourceView,
				R.id.legalentity_address_tv, "field 'legalEntityAddressTv'");
		target.legalEntityAddressTv = (TextView) finder.castView(view3,
				R.id.legalentity_address_tv, "field 'legalEntityAddressTv'");
		View view4 = (View) finder.findRequiredView(sourceView,
				R.id.phone_number_tv, "field 'phoneNumberTv'");
		target.phoneNumberTv = (TextView) finder.castView(view4,
				R.id.phone_number_tv, "field 'phoneNumberTv'");
		View view5 = (View) finder.findRequiredView(sourceView,
				R.id.creit_code_tv, "field 'creitCodeTv'");
		target.creitCodeTv = (TextView) finder.castView(view5,
				R.id.creit_code_tv, "field 'creitCodeTv'");
		View view6 = (View) finder.findRequiredView(sourceView,
				R.id.my_company_voice, "field 'myCompanyVoice'");
		target.myCompanyVoice = (ImageView) finder.castView(view6,
				R.id.my_company_voice, "field 'myCompanyVoice'");
		View view7 = (View) finder.findRequiredView(sourceView,
				R.id.my_company_quit, "field 'myCompanyQuit'");
		target.myCompanyQuit = (ImageView) finder.castView(view7,
				R.id.my_company_quit, "field 'myCompanyQuit'");
		View view8 = (View) finder.findRequiredView(sourceView,
				R.id.detail_message_ll, "field 'detailMessageLl'");
		target.detailMessageLl = (LinearLayout) finder.castView(view8,
				R.id.detail_message_ll, "field 'detailMessageLl'");
	}

	/**
	 * {@inheritDoc}
	 *
	 * @param target The target views were injected into
	 */
	@Override
	public void unbind(T target) {
		// Nulls the same nine fields that bind assigned, in the same order.
		target.myCompanyName = null;
		target.bankAccountNameTv = null;
		target.bankAccountNumberTv = null;
		target.legalEntityAddressTv = null;
		target.phoneNumberTv = null;
		target.creitCodeTv = null;
		target.myCompanyVoice = null;
		target.myCompanyQuit = null;
		target.detailMessageLl = null;
	}
}
