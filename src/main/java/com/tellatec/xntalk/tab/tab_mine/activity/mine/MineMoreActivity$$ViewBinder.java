/*
 * Implements ButterKnife's generated binding for MineMoreActivity, copying the views of the
 * inflated layout into the activity's package-visible fields. bind() runs once after the content
 * view is set, and unbind() clears the same twelve fields afterwards. Each field is filled by
 * looking up its id in the source view tree and casting the result to the field's declared type.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;

public class MineMoreActivity$$ViewBinder<T extends MineMoreActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through the finder, so the same code works whatever object supplies the
     * views; the string argument only labels the field in the error raised for a missing view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reusable local holds each found view between the lookup and the cast into the typed
        // field.
        View view;
        // findRequiredView fails with an error naming the field when the id is absent from the
        // layout, so every id bound here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.rl_mine_more_avatar, "field 'rlMineMoreAvatar'");
        target.rlMineMoreAvatar = finder.castView(view, R.id.rl_mine_more_avatar, "field 'rlMineMoreAvatar'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickName'");
        target.tvNickName = finder.castView(view, R.id.tv_nickname, "field 'tvNickName'");
        view = finder.findRequiredView(source, R.id.rl_mine_more_nickname, "field 'rlMineMoreNickName'");
        target.rlMineMoreNickName = finder.castView(view, R.id.rl_mine_more_nickname, "field 'rlMineMoreNickName'");
        view = finder.findRequiredView(source, R.id.rl_mine_more_qrcode, "field 'rlMineMoreQrcode'");
        target.rlMineMoreQrcode = finder.castView(view, R.id.rl_mine_more_qrcode, "field 'rlMineMoreQrcode'");
        view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
        target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
        view = finder.findRequiredView(source, R.id.rl_mine_more_gender, "field 'rlMineMoreGender'");
        target.rlMineMoreGender = finder.castView(view, R.id.rl_mine_more_gender, "field 'rlMineMoreGender'");
        view = finder.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthDate'");
        target.tvBirthDate = finder.castView(view, R.id.tv_birthdate, "field 'tvBirthDate'");
        view = finder.findRequiredView(source, R.id.rl_mine_more_birthdate, "field 'rlMineMoreBirthDate'");
        target.rlMineMoreBirthDate = finder.castView(view, R.id.rl_mine_more_birthdate, "field 'rlMineMoreBirthDate'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.rl_mine_more_address, "field 'rlMineMoreAddress'");
        target.rlMineMoreAddress = finder.castView(view, R.id.rl_mine_more_address, "field 'rlMineMoreAddress'");
    }

    /**
     * Sets every field that bind() filled back to null, so the activity no longer holds references
     * to the views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.viewCommonTitleBar = null;
        target.ivAvatar = null;
        target.rlMineMoreAvatar = null;
        target.tvNickName = null;
        target.rlMineMoreNickName = null;
        target.rlMineMoreQrcode = null;
        target.tvGender = null;
        target.rlMineMoreGender = null;
        target.tvBirthDate = null;
        target.rlMineMoreBirthDate = null;
        target.tvAddress = null;
        target.rlMineMoreAddress = null;
    }
}
