/*
 * Butter Knife binder for EditorActivity. bind looks up six required views by resource id in the
 * source and casts each one into the matching package-private field of the target. unbind sets
 * those same fields back to null. The quoted field descriptions are passed to the finder for its
 * error reports.
 */
package com.tellatec.xntalk.support.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.htmledittext.HtmlEditText;

public class EditorActivity$$ViewBinder<T extends EditorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids fails at bind time
   * instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.note_content, "field 'noteContent'");
    target.noteContent = finder.castView(view, R.id.note_content, "field 'noteContent'");
    view = finder.findRequiredView(source, R.id.note_scrollview, "field 'noteScrollview'");
    target.noteScrollview = finder.castView(view, R.id.note_scrollview, "field 'noteScrollview'");
    view = finder.findRequiredView(source, R.id.keyboard_bar, "field 'keyboardBar'");
    target.keyboardBar = finder.castView(view, R.id.keyboard_bar, "field 'keyboardBar'");
    view = finder.findRequiredView(source, R.id.keyboard_bar_scroll, "field 'keyboardBarScroll'");
    target.keyboardBarScroll = finder.castView(view, R.id.keyboard_bar_scroll, "field 'keyboardBarScroll'");
    view = finder.findRequiredView(source, R.id.image_iv, "field 'imageIv'");
    target.imageIv = finder.castView(view, R.id.image_iv, "field 'imageIv'");
  }

  /**
   * Clears each field that bind set, so the target holds no view references afterwards; this list
   * must match the fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.viewCommonTitleBar = null;
    target.noteContent = null;
    target.noteScrollview = null;
    target.keyboardBar = null;
    target.keyboardBarScroll = null;
    target.imageIv = null;
  }
}
