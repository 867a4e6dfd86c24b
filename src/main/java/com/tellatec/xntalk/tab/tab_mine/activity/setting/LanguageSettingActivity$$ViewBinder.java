/*
 * Generated ButterKnife binder for LanguageSettingActivity. bind looks up the title bar, the two
 * language rows and the two tick images in the inflated layout and stores them in the activity's
 * package-visible fields. unbind clears the same five fields.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.support.widget.CommonTitleBar;

public class LanguageSettingActivity$$ViewBinder<T extends com.tellatec.xntalk.tab.tab_mine.activity.setting.LanguageSettingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds the view by id, failing if it is absent, then casts it to the
     * field's declared type. The quoted field name only labels the error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        target.viewCommonTitleBar = finder.castView(view, R.id.view_commonTitleBar, "field 'viewCommonTitleBar'");
        view = finder.findRequiredView(source, R.id.rl_lanugage_china, "field 'rlLanugageChinese'");
        target.rlLanugageChinese = finder.castView(view, R.id.rl_lanugage_china, "field 'rlLanugageChinese'");
        view = finder.findRequiredView(source, R.id.rl_lanugage_english, "field 'rlLanugageEnglish'");
        target.rlLanugageEnglish = finder.castView(view, R.id.rl_lanugage_english, "field 'rlLanugageEnglish'");
        view = finder.findRequiredView(source, R.id.chinese_choose, "field 'chineseSelected'");
        target.chineseSelected = finder.castView(view, R.id.chinese_choose, "field 'chineseSelected'");
        view = finder.findRequiredView(source, R.id.english_choose, "field 'englishSelected'");
        target.englishSelected = finder.castView(view, R.id.english_choose, "field 'englishSelected'");
    }

    /**
     * Clears exactly the fields that bind set, so the activity stops referencing its views.
     */
    @Override public void unbind(T target) {
        target.viewCommonTitleBar = null;
        target.rlLanugageChinese = null;
        target.rlLanugageEnglish = null;
        target.chineseSelected = null;
        target.englishSelected = null;
    }
}
