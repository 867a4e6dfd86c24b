/*
 * Binds the nine view fields of a GroupFilesActivity to views in its layout by resource ID, and
 * clears them again. bind looks up each ID in source through finder, casts the view to the field's
 * type and assigns it. unbind sets the same fields back to null. ButterKnife.bind(this) in
 * GroupFilesActivity.onCreate reaches this class through the ButterKnife.ViewBinder interface.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class GroupFilesActivity$$ViewBinder<T extends GroupFilesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the ID is not in source, and the quoted field name goes
        // into that error message. castView does the same when the view does not match the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.tranfer_ly, "field 'tranferLy'");
        target.tranferLy = finder.castView(view, R.id.tranfer_ly, "field 'tranferLy'");
        view = finder.findRequiredView(source, R.id.remove, "field 'remove'");
        target.remove = finder.castView(view, R.id.remove, "field 'remove'");
        view = finder.findRequiredView(source, R.id.bottom_ly, "field 'bottomLy'");
        target.bottomLy = finder.castView(view, R.id.bottom_ly, "field 'bottomLy'");
        view = finder.findRequiredView(source, R.id.icon_transfer, "field 'iconTransfer'");
        target.iconTransfer = finder.castView(view, R.id.icon_transfer, "field 'iconTransfer'");
        view = finder.findRequiredView(source, R.id.icon_remove, "field 'icon_remove'");
        target.icon_remove = finder.castView(view, R.id.icon_remove, "field 'icon_remove'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.icon_download, "field 'icon_download'");
        target.icon_download = finder.castView(view, R.id.icon_download, "field 'icon_download'");
        view = finder.findRequiredView(source, R.id.ll_download, "field 'll_download'");
        target.ll_download = finder.castView(view, R.id.ll_download, "field 'll_download'");
    }

    @Override
    public void unbind(T target) {
        // Each field bound above is cleared here, so the activity holds no references to its views
        // after unbinding.
        target.viewCommonTitleBar = null;
        target.tranferLy = null;
        target.remove = null;
        target.bottomLy = null;
        target.iconTransfer = null;
        target.icon_remove = null;
        target.scrollView = null;
        target.icon_download = null;
        target.ll_download = null;
    }
}
