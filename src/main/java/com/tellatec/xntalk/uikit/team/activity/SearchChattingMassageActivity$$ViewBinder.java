/*
 * Binds the search activity's views from a view source by resource id. For each field, bind looks
 * up the required view, casts it to the field's declared type and assigns it to the target
 * activity. The field name passed with each lookup labels the field in ButterKnife's error if the
 * view is absent or of the wrong type. unbind sets the same eight fields back to null.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.ClearEditText;
import com.tellatec.xntalk.uikit.common.ui.listview.AutoRefreshListView;

public class SearchChattingMassageActivity$$ViewBinder<T extends SearchChattingMassageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup must succeed, or binding stops with an exception, so every id listed here
        // has to exist in the layout the activity inflates before calling ButterKnife.bind.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv'");
        target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
        view = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
        target.viewSearch = finder.castView(view, R.id.view_search, "field 'viewSearch'");
        view = finder.findRequiredView(source, R.id.search_hint_ly, "field 'searchHintLy'");
        target.searchHintLy = finder.castView(view, R.id.search_hint_ly, "field 'searchHintLy'");
        view = finder.findRequiredView(source, R.id.searchResultList, "field 'searchResultListView'");
        target.searchResultListView = finder.castView(view, R.id.searchResultList, "field 'searchResultListView'");
        view = finder.findRequiredView(source, R.id.global_search_root, "field 'globalSearchRoot'");
        target.globalSearchRoot = finder.castView(view, R.id.global_search_root, "field 'globalSearchRoot'");
        view = finder.findRequiredView(source, R.id.search_by_buddy_ly, "field 'searchByBuddyLy'");
        target.searchByBuddyLy = finder.castView(view, R.id.search_by_buddy_ly, "field 'searchByBuddyLy'");
        view = finder.findRequiredView(source, R.id.search_by_date_ly, "field 'searchByDateLy'");
        target.searchByDateLy = finder.castView(view, R.id.search_by_date_ly, "field 'searchByDateLy'");
        view = finder.findRequiredView(source, R.id.rl_search_empty, "field 'rlSearchEmpty'");
        target.rlSearchEmpty = finder.castView(view, R.id.rl_search_empty, "field 'rlSearchEmpty'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, so the activity holds no view references
        // after unbinding.
        target.backIv = null;
        target.viewSearch = null;
        target.searchHintLy = null;
        target.searchResultListView = null;
        target.globalSearchRoot = null;
        target.searchByBuddyLy = null;
        target.searchByDateLy = null;
        target.rlSearchEmpty = null;
    }
}
