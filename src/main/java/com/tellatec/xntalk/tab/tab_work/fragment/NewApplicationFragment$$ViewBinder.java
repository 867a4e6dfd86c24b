/*
 * Binds the fragment's view fields to the widgets of its inflated layout, and releases them again.
 * bind looks up each resource id in the source view and casts the result to the field's declared
 * type. unbind sets the same thirteen fields back to null.
 */
package com.tellatec.xntalk.tab.tab_work.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ImageCycleView;
import com.tellatec.xntalk.support.widget.MyGridView;
import com.tellatec.xntalk.support.widget.MyListView;
import com.tellatec.xntalk.support.widget.MyScrollview;

// Generated code from Butter Knife. Do not modify!
public class NewApplicationFragment$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_work.fragment.NewApplicationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Butter Knife's findRequiredView throws if an id is missing from the layout, so a layout
   * without any of these ids fails here instead of leaving a null field. The quoted description
   * names the field in that error. castView then converts the found View to the field's type, so a
   * widget of another class also fails at bind time. The ll_no_news id fills the field named
   * rl_no_news.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.my_scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.my_scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.banner_view, "field 'imageCycleView'");
    target.imageCycleView = finder.castView(view, R.id.banner_view, "field 'imageCycleView'");
    view = finder.findRequiredView(source, R.id.gv_applications_common, "field 'gvApplicationsCommon'");
    target.gvApplicationsCommon = finder.castView(view, R.id.gv_applications_common, "field 'gvApplicationsCommon'");
    view = finder.findRequiredView(source, R.id.tv_news, "field 'tvNews'");
    target.tvNews = finder.castView(view, R.id.tv_news, "field 'tvNews'");
    view = finder.findRequiredView(source, R.id.rl_news_title, "field 'rl_news_title'");
    target.rl_news_title = finder.castView(view, R.id.rl_news_title, "field 'rl_news_title'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_news, "field 'lvNews'");
    target.lvNews = finder.castView(view, R.id.lv_news, "field 'lvNews'");
    view = finder.findRequiredView(source, R.id.ll_no_news, "field 'rl_no_news'");
    target.rl_no_news = finder.castView(view, R.id.ll_no_news, "field 'rl_no_news'");
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'btnBind'");
    target.btnBind = finder.castView(view, R.id.btn_bind, "field 'btnBind'");
    view = finder.findRequiredView(source, R.id.ll_no_company, "field 'llNoCompany'");
    target.llNoCompany = finder.castView(view, R.id.ll_no_company, "field 'llNoCompany'");
  }

  /**
   * This runs through ButterKnife.unbind from the fragment's onDestroyView. Nulling each field
   * lets the fragment outlive its view without holding the old widgets. Code that reads these
   * fields afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.ivScan = null;
    target.ivMore = null;
    target.ll_search = null;
    target.scrollview = null;
    target.imageCycleView = null;
    target.gvApplicationsCommon = null;
    target.tvNews = null;
    target.rl_news_title = null;
    target.refreshLayout = null;
    target.lvNews = null;
    target.rl_no_news = null;
    target.btnBind = null;
    target.llNoCompany = null;
  }
}
