/*
 * Wires each view of the group-message screen to its field on the activity, and clears those
 * fields again. bind looks up every view by resource id in the given source, casts it to the
 * field's declared type and assigns it. unbind sets the same fields back to null. The two methods
 * must cover the same set of fields, so a field added to one belongs in the other too.
 */
package com.tellatec.xntalk.tab.tab_chat.activity.sendgroupmsg;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

/**
 * The type parameter is SendGroupMsgActivity or a subclass, and the fields it writes are
 * package-private fields of that activity, so this class must stay in the activity's package.
 */
public class SendGroupMsgActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_chat.activity.sendgroupmsg.SendGroupMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this) in the activity's onCreate, after setContentView, so
   * the layout's views already exist in source when each lookup runs.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when an id is absent from the layout, and
    // the quoted field description is what its failure names. One view variable is reused for
    // every lookup.
    view = finder.findRequiredView(source, R.id.voice_tv, "field 'voiceTv'");
    target.voiceTv = (TextView) finder.castView(view, R.id.voice_tv, "field 'voiceTv'");
    view = finder.findRequiredView(source, R.id.voice_line_iv, "field 'voiceLineIv'");
    // voiceLineIv and textLineIv are declared as plain View, so the found view is assigned
    // directly. Every other field goes through castView, which checks the view against the field's
    // type.
    target.voiceLineIv = view;
    view = finder.findRequiredView(source, R.id.text_tv, "field 'textTv'");
    target.textTv = (TextView) finder.castView(view, R.id.text_tv, "field 'textTv'");
    view = finder.findRequiredView(source, R.id.text_line_iv, "field 'textLineIv'");
    target.textLineIv = view;
    view = finder.findRequiredView(source, R.id.select_reciver_ly, "field 'selectReciverLy'");
    target.selectReciverLy = (RelativeLayout) finder.castView(view, R.id.select_reciver_ly, "field 'selectReciverLy'");
    view = finder.findRequiredView(source, R.id.voice_display_voice_play, "field 'voiceDisplayVoicePlay'");
    target.voiceDisplayVoicePlay = (ImageView) finder.castView(view, R.id.voice_display_voice_play, "field 'voiceDisplayVoicePlay'");
    view = finder.findRequiredView(source, R.id.voice_display_voice_progressbar, "field 'voiceDisplayVoiceProgressbar'");
    target.voiceDisplayVoiceProgressbar = (ProgressBar) finder.castView(view, R.id.voice_display_voice_progressbar, "field 'voiceDisplayVoiceProgressbar'");
    view = finder.findRequiredView(source, R.id.voice_display_voice_time, "field 'voiceDisplayVoiceTime'");
    target.voiceDisplayVoiceTime = (TextView) finder.castView(view, R.id.voice_display_voice_time, "field 'voiceDisplayVoiceTime'");
    view = finder.findRequiredView(source, R.id.voice_display_voice_layout, "field 'voiceDisplayVoiceLayout'");
    target.voiceDisplayVoiceLayout = (LinearLayout) finder.castView(view, R.id.voice_display_voice_layout, "field 'voiceDisplayVoiceLayout'");
    view = finder.findRequiredView(source, R.id.voice_iv, "field 'voiceIv'");
    target.voiceIv = (RelativeLayout) finder.castView(view, R.id.voice_iv, "field 'voiceIv'");
    view = finder.findRequiredView(source, R.id.voice_delete_iv, "field 'voiceDeleteIv'");
    target.voiceDeleteIv = (ImageView) finder.castView(view, R.id.voice_delete_iv, "field 'voiceDeleteIv'");
    view = finder.findRequiredView(source, R.id.record_ly, "field 'recordLy'");
    target.recordLy = (RelativeLayout) finder.castView(view, R.id.record_ly, "field 'recordLy'");
    view = finder.findRequiredView(source, R.id.tishi_tv, "field 'tishiTv'");
    target.tishiTv = (TextView) finder.castView(view, R.id.tishi_tv, "field 'tishiTv'");
    view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    target.viewCommonTitleBar = (CommonTitleBar) finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
    view = finder.findRequiredView(source, R.id.recever_tv, "field 'receverTv'");
    target.receverTv = (TextView) finder.castView(view, R.id.recever_tv, "field 'receverTv'");
    view = finder.findRequiredView(source, R.id.gv_contact_select_area, "field 'gvContactSelectArea'");
    target.gvContactSelectArea = (GridView) finder.castView(view, R.id.gv_contact_select_area, "field 'gvContactSelectArea'");
    view = finder.findRequiredView(source, R.id.view_contact_select_area, "field 'viewContactSelectArea'");
    target.viewContactSelectArea = (HorizontalScrollView) finder.castView(view, R.id.view_contact_select_area, "field 'viewContactSelectArea'");
    view = finder.findRequiredView(source, R.id.recivers_count_tv, "field 'reciversCountTv'");
    target.reciversCountTv = (TextView) finder.castView(view, R.id.recivers_count_tv, "field 'reciversCountTv'");
    view = finder.findRequiredView(source, R.id.video_ly, "field 'videoLy'");
    target.videoLy = (LinearLayout) finder.castView(view, R.id.video_ly, "field 'videoLy'");
    view = finder.findRequiredView(source, R.id.text_ly, "field 'textLy'");
    target.textLy = (LinearLayout) finder.castView(view, R.id.text_ly, "field 'textLy'");
    view = finder.findRequiredView(source, R.id.text_et, "field 'textEt'");
    target.textEt = (EditText) finder.castView(view, R.id.text_et, "field 'textEt'");
  }

  /**
   * Nulls every field that bind assigns, in the same order, so the activity holds no view
   * references after unbinding. Any later use of these fields in the activity would find null.
   */
  @Override
  public void unbind(T target) {
    target.voiceTv = null;
    target.voiceLineIv = null;
    target.textTv = null;
    target.textLineIv = null;
    target.selectReciverLy = null;
    target.voiceDisplayVoicePlay = null;
    target.voiceDisplayVoiceProgressbar = null;
    target.voiceDisplayVoiceTime = null;
    target.voiceDisplayVoiceLayout = null;
    target.voiceIv = null;
    target.voiceDeleteIv = null;
    target.recordLy = null;
    target.tishiTv = null;
    target.viewCommonTitleBar = null;
    target.receverTv = null;
    target.gvContactSelectArea = null;
    target.viewContactSelectArea = null;
    target.reciversCountTv = null;
    target.videoLy = null;
    target.textLy = null;
    target.textEt = null;
  }
}
