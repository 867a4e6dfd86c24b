/*
 * Binds the six view fields of NewsAdapter.ViewHolder from a row layout by id, and clears them
 * again. bind looks up each id with findRequiredView, then casts it to the field's type, except
 * viewLine, which is kept as a plain View. unbind sets every field back to null.
 * NewsAdapter.ViewHolder reaches this through ButterKnife.bind.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;

public class NewsAdapter$ViewHolder$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_work.adapter.NewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.iv_news, "field 'ivNews'");
    target.ivNews = finder.castView(view, R.id.iv_news, "field 'ivNews'");
    view = finder.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle'");
    target.tvNewsTitle = finder.castView(view, R.id.tv_news_title, "field 'tvNewsTitle'");
    view = finder.findRequiredView(source, R.id.tv_news_sort, "field 'tvNewsSort'");
    target.tvNewsSort = finder.castView(view, R.id.tv_news_sort, "field 'tvNewsSort'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_news_time, "field 'tvNewsTime'");
    target.tvNewsTime = finder.castView(view, R.id.tv_news_time, "field 'tvNewsTime'");
    view = finder.findRequiredView(source, R.id.tv_news_publisher, "field 'tvNewsPublisher'");
    target.tvNewsPublisher = finder.castView(view, R.id.tv_news_publisher, "field 'tvNewsPublisher'");
  }

  @Override public void unbind(T target) {
    target.ivNews = null;
    target.tvNewsTitle = null;
    target.tvNewsSort = null;
    target.viewLine = null;
    target.tvNewsTime = null;
    target.tvNewsPublisher = null;
  }
}
