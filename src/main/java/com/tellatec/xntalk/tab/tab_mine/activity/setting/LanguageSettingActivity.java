/*
 * Screen that lets the user switch the app language between Chinese and English. initView ticks
 * the English row when the stored "language" preference is "en" and ticks the Chinese row
 * otherwise. Each row's click handler asks LocaleUtils whether the locale differs; if it does, the
 * handler applies the new locale and restarts through the splash screen. The handler then stores
 * "zh" or "en" in the same preference that initView reads.
 */
package com.tellatec.xntalk.tab.tab_mine.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.common.activity.splash.SplashActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.utils.LocaleUtils;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;

public class LanguageSettingActivity extends BaseNetworkActivity {

    @Bind(R.id.english_choose)
    ImageView englishSelected;
    @Bind(R.id.chinese_choose)
    ImageView chineseSelected;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    @Bind(R.id.rl_lanugage_china)
    RelativeLayout rlLanugageChinese;
    @Bind(R.id.rl_lanugage_english)
    RelativeLayout rlLanugageEnglish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
        // Binding comes after setContentView because the generated binder finds the views in the
        // inflated layout.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }



    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.language_setting));
        viewCommonTitleBar.setRightSearchVisibility(false);
        String strLanguage = SharedPreferenceUtils.getValue(appContext,"language","");
        // A missing preference yields the empty default, which falls to the else branch, so a
        // fresh install shows Chinese as selected.
        if(strLanguage.equals("en")){
            englishSelected.setVisibility(View.VISIBLE);
            chineseSelected.setVisibility(View.GONE);
        }else{
            englishSelected.setVisibility(View.GONE);
            chineseSelected.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void bindEvent() {
        rlLanugageChinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the locale already matches, no restart happens and only the preference is
                // written. The ticks are not changed by this handler.
                if(LocaleUtils.needUpdateLocale(appContext,LocaleUtils.LOCALE_CHINESE)){
                    LocaleUtils.updateLocale(appContext, LocaleUtils.LOCALE_CHINESE);
                    restartAct();
                }
                SharedPreferenceUtils.putValue(appContext,"language","zh");
            }
        });


        rlLanugageEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LocaleUtils.needUpdateLocale(appContext,LocaleUtils.LOCALE_ENGLISH)){
                    LocaleUtils.updateLocale(appContext, LocaleUtils.LOCALE_ENGLISH);
                    restartAct();
                }
                SharedPreferenceUtils.putValue(appContext,"language","en");
            }
        });
    }

    /**
     * Finishes this screen and opens SplashActivity with the isChangeLanguage extra set to true.
     * overridePendingTransition(0,0) removes the switch animation.
     */
    private void restartAct(){
        finish();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("isChangeLanguage",true);
        startActivity(intent);
        overridePendingTransition(0,0);
    }
}
