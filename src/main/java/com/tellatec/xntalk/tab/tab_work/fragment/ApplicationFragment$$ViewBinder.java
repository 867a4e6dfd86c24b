/*
 * Binds ten views of ApplicationFragment's layout to its fields and clears them again. bind looks
 * up each view by resource id in the given source and casts it to the field's type. unbind sets
 * the same fields back to null. The fragment calls ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, so the fields are usable only between those two calls.
 */
package com.tellatec.xntalk.tab.tab_work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.DragGrid;
import com.tellatec.xntalk.support.widget.MyGridView;

public class ApplicationFragment$$ViewBinder<T extends ApplicationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call passes a field description, which ButterKnife puts in its error
   * when the id is absent from the source. The cast step reuses that description if the view is of
   * the wrong type. The order of lookups does not matter, because each pair of lines fills one
   * independent field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_banner_pager, "field 'viewBannerPager'");
    target.viewBannerPager = (BGABanner) finder.castView(view, R.id.view_banner_pager, "field 'viewBannerPager'");
    view = finder.findRequiredView(source, R.id.gv_applications, "field 'gvApplications'");
    target.gvApplications = (DragGrid) finder.castView(view, R.id.gv_applications, "field 'gvApplications'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    target.commonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'commonTitleBar'");
    view = finder.findRequiredView(source, R.id.gv_applications_common, "field 'gvApplicationsCommon'");
    target.gvApplicationsCommon = (MyGridView) finder.castView(view, R.id.gv_applications_common, "field 'gvApplicationsCommon'");
    view = finder.findRequiredView(source, R.id.content_ly, "field 'contentLy'");
    target.contentLy = (LinearLayout) finder.castView(view, R.id.content_ly, "field 'contentLy'");
    view = finder.findRequiredView(source, R.id.yunpan_ly, "field 'yunpanLy'");
    target.yunpanLy = (LinearLayout) finder.castView(view, R.id.yunpan_ly, "field 'yunpanLy'");
    view = finder.findRequiredView(source, R.id.ssxyj_ly, "field 'ssxyjLy'");
    target.ssxyjLy = (LinearLayout) finder.castView(view, R.id.ssxyj_ly, "field 'ssxyjLy'");
    view = finder.findRequiredView(source, R.id.no_content_ly, "field 'noContentLy'");
    target.noContentLy = (LinearLayout) finder.castView(view, R.id.no_content_ly, "field 'noContentLy'");
    view = finder.findRequiredView(source, R.id.banner_iv, "field 'bannerIv'");
    target.bannerIv = (ImageView) finder.castView(view, R.id.banner_iv, "field 'bannerIv'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Nulls exactly the ten fields that bind filled. After this, code in the fragment that runs
   * later finds these views null, which is why updateView checks bannerIv and gvApplications
   * before using them.
   */
  @Override public void unbind(T target) {
    target.viewBannerPager = null;
    target.gvApplications = null;
    target.commonTitleBar = null;
    target.gvApplicationsCommon = null;
    target.contentLy = null;
    target.yunpanLy = null;
    target.ssxyjLy = null;
    target.noContentLy = null;
    target.bannerIv = null;
    target.refreshLayout = null;
  }
}
