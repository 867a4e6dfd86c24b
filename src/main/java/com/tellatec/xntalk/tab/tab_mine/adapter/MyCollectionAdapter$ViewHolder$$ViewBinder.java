/*
 * Copies the views of one list row into the fields of a MyCollectionAdapter.ViewHolder, and clears
 * them again. bind looks up each of twelve ids in the source through the ButterKnife finder, casts
 * the view to the field's declared type and stores it. unbind sets the same twelve fields to null,
 * so the holder stops referring to the row's views. The string passed with each lookup names the
 * field, and the finder puts it in the error it raises when a view is absent or has the wrong
 * type.
 */
package com.tellatec.xntalk.tab.tab_mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellatec.xntalk.R;

/**
 * The bound type can be ViewHolder or any subclass, because the binder writes only to fields that
 * ViewHolder declares.
 */
public class MyCollectionAdapter$ViewHolder$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.adapter.MyCollectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each find-then-cast pair must use the same id, so that
    // the cast and its message refer to the view just found.
    View view;
    // findRequiredView throws instead of returning null when source has no view with this id.
    // Every one of the twelve ids must therefore exist in the layout passed to bind.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_union_name, "field 'tvUnionName'");
    target.tvUnionName = finder.castView(view, R.id.tv_union_name, "field 'tvUnionName'");
    view = finder.findRequiredView(source, R.id.tv_collection_time, "field 'tvCollectionTime'");
    target.tvCollectionTime = finder.castView(view, R.id.tv_collection_time, "field 'tvCollectionTime'");
    view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'");
    target.ivContent = finder.castView(view, R.id.iv_content, "field 'ivContent'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'");
    target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
    view = finder.findRequiredView(source, R.id.tv_voice, "field 'tvVoice'");
    target.tvVoice = finder.castView(view, R.id.tv_voice, "field 'tvVoice'");
    view = finder.findRequiredView(source, R.id.tv_voice_length, "field 'tvVoiceLength'");
    target.tvVoiceLength = finder.castView(view, R.id.tv_voice_length, "field 'tvVoiceLength'");
    view = finder.findRequiredView(source, R.id.rl_voice, "field 'rlVoice'");
    target.rlVoice = finder.castView(view, R.id.rl_voice, "field 'rlVoice'");
    view = finder.findRequiredView(source, R.id.iv_video_thumb, "field 'ivVideoThumb'");
    target.ivVideoThumb = finder.castView(view, R.id.iv_video_thumb, "field 'ivVideoThumb'");
    view = finder.findRequiredView(source, R.id.tv_video_length, "field 'tvVideoLength'");
    target.tvVideoLength = finder.castView(view, R.id.tv_video_length, "field 'tvVideoLength'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the order they were bound. After this call, any use of the holder's
    // views meets null.
    target.ivHead = null;
    target.tvUnionName = null;
    target.tvCollectionTime = null;
    target.ivContent = null;
    target.tvContent = null;
    target.ivVoice = null;
    target.tvVoice = null;
    target.tvVoiceLength = null;
    target.rlVoice = null;
    target.ivVideoThumb = null;
    target.tvVideoLength = null;
    target.rlVideo = null;
  }
}
