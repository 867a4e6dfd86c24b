/*
 * Binds and releases the three views of the company invoice list screen for a LegalEntityActivity
 * target. bind looks up each view by resource id through the ButterKnife finder, which requires
 * the view to exist. It casts the view to the widget type of the field and stores it in the
 * target's package-visible field. unbind nulls the same three fields so the target no longer holds
 * the views.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class LegalEntityActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.mine.LegalEntityActivity>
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
				R.id.lv_myCompanyInvoice,
				"field 'lvMyCompanyInvoice'");
		target.lvMyCompanyInvoice = (ListView) finder.castView(view0,
				R.id.lv_myCompanyInvoice, "field 'lvMyCompanyInvoice'");
		View view1 = (View) finder.findRequiredView(sourceView,
				R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
		target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view1,
				R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
		View view2 = (View) finder.findRequiredView(sourceView,
				R.id.no_data_ly, "field 'noDataLy'");
		target.noDataLy = (RelativeLayout) finder.castView(view2,
				R.id.no_data_ly, "field 'noDataLy'");
	}

	/**
	 * {@inheritDoc}
	 *
	 * @param target The target views were injected into
	 */
	@Override
	public void unbind(T target) {
		// Clears exactly the fields that bind filled, so any field added to bind must also be
		// nulled here.
		target.lvMyCompanyInvoice = null;
		target.viewCommonTitleBar = null;
		target.noDataLy = null;
	}
}
