/*
 * Compound title bar with two rows that replace each other: a title row with back, title, right
 * and search icons, and a search row with an edit field and a clear icon. The constructor inflates
 * the layout and looks up the child views. setViewDefault wires the default behaviour: search
 * opens the edit row with the keyboard, clear empties the text, and back goes through goBack.
 * goBack closes the search row if it is showing, and otherwise finishes the activity. The setters
 * change single parts. Listener setters called after setViewDefault replace its default handlers,
 * and a later setViewDefault call restores them.
 */
package com.tellatec.xntalk.support.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellatec.framework.android.util.KeyBoardUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;

public class CommonSearchTitleBar extends LinearLayout {

    ImageView ivLeftBack;
    RelativeLayout rlTitlebar;
    TextView tvTitle;
    ImageView ivTitleRight;
    ImageView ivSearch;
    RelativeLayout rlEdtContent;
    ImageView ivEdtSearch;
    EditText edtSearchContent;
    ImageView ivEdtClear;

    public CommonSearchTitleBar(Context context) {
        this(context,null);
    }
    public CommonSearchTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children to this LinearLayout, which
        // is why the findViewById calls below can find them.
        View.inflate(context, R.layout.layout_search_titlebar , this);
        ivLeftBack = (ImageView) findViewById(R.id.iv_left_back);
        rlTitlebar = (RelativeLayout) findViewById(R.id.rl_titlebar);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivTitleRight = (ImageView) findViewById(R.id.iv_title_right);
        ivSearch = (ImageView) findViewById(R.id.iv_search);
        rlEdtContent = (RelativeLayout) findViewById(R.id.rl_edt_content);
        ivEdtSearch = (ImageView) findViewById(R.id.iv_edt_search);
        edtSearchContent = (EditText) findViewById(R.id.edt_search_content);
        ivEdtClear = (ImageView) findViewById(R.id.iv_edt_clear);
    }

    /**
     * 设置默认样式的titlebar
     * @param title 标题
     */
    public void setViewDefault(final Activity activity, @NonNull String title){
        // Starts in title mode: the search row and the right icon are hidden.
        rlEdtContent.setVisibility(View.GONE);
        ivTitleRight.setVisibility(View.GONE);
        tvTitle.setText(title);
        ivSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索点击事件
                rlTitlebar.setVisibility(View.GONE);
                rlEdtContent.setVisibility(View.VISIBLE);
                edtSearchContent.requestFocus();
                // The field is focused first so the opened keyboard types into it.
                KeyBoardUtils.openKeybord(edtSearchContent, GlobalContext.appContext);
            }
        });
        ivEdtClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                edtSearchContent.setText("");
                // Only this handler hides the clear icon. Showing it again is up to the caller,
                // through setClearEdtImgVisibility, for example from a TextWatcher.
                ivEdtClear.setVisibility(View.GONE);
            }
        });
        ivLeftBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(activity);
            }
        });
    }

    /**
     * 回退操作
     * @param activity activity上下文
     */
    public void goBack(Activity activity){
        // isShown is true only if the search row and all its ancestors are visible and attached.
        // So when the whole bar is hidden, back finishes the activity.
        if(rlEdtContent.isShown()){
            edtSearchContent.setText("");
            rlEdtContent.setVisibility(View.GONE);
            rlTitlebar.setVisibility(View.VISIBLE);
            KeyBoardUtils.closeKeybord(edtSearchContent, GlobalContext.appContext);
        }else{
            activity.finish();
        }
    }

    /**
     * 关闭键盘
     */
    private void closeKeybord() {
        // Same reset as goBack's search branch, but it never finishes the activity.
        if(rlEdtContent.isShown()){
            edtSearchContent.setText("");
            rlEdtContent.setVisibility(View.GONE);
            rlTitlebar.setVisibility(View.VISIBLE);
            KeyBoardUtils.closeKeybord(edtSearchContent, GlobalContext.appContext);
        }
    }

    /**
     * 设置左边返回图标的显示
     * @param isVisible 图标是否显示的标示
     */
    public void setLeftBackImgVisible(boolean isVisible){
        if(isVisible){
            ivLeftBack.setVisibility(View.VISIBLE);
        }else{
            ivLeftBack.setVisibility(View.GONE);
        }
    }

    /**
     * 设置左边返回图标的显示源
     * @param resourceId 资源Id
     */
    public void setLeftBackImgSrc(@NonNull int resourceId){
        ivLeftBack.setImageResource(resourceId);
    }

    /**
     * 设置左边返回图标的点击事件
     * @param leftBackImgClickListener  点击事件
     */
    public void setLeftBackImgClick(OnClickListener leftBackImgClickListener){
        // A null listener is ignored, so the previous handler, for example setViewDefault's
        // goBack, stays in place.
        if(leftBackImgClickListener!=null){
            ivLeftBack.setOnClickListener(leftBackImgClickListener);
        }
    }

    /**
     * 设置标题栏文字
     * @param titleText 显示的文字
     */
    public void setTitleText(String titleText){
        if(titleText!=null){
            tvTitle.setText(titleText);
        }else{
            // A null title falls back to the app name. An empty string is shown as is.
            tvTitle.setText(getResources().getString(R.string.app_name));
        }
    }

    /**
     * 设置标题栏文字颜色
     * @param textColor 颜色id
     */
    public void setTitleTextColor(@NonNull int textColor){
        // TextView.setTextColor(int) takes a resolved ARGB color, so a resource id must be
        // resolved to its color before it is passed in.
        tvTitle.setTextColor(textColor);
    }

    /**
     * 设置右边按钮是否显示
     * @param visibilty 显示标示
     */
    public void setTitleRightImgVisibilty(boolean visibilty){
        if(visibilty){
            ivTitleRight.setVisibility(View.VISIBLE);
        }else{
            ivTitleRight.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右边按钮图标
     * @param resourceId 资源id
     */
    public void setTitleRightImgSrc(@NonNull int resourceId){
        ivTitleRight.setImageResource(resourceId);
    }

    /**
     * 设置搜索显示
     * @param visibilty
     */
    public void setRightImgVisibility(boolean visibilty){
        if(visibilty){
            ivSearch.setVisibility(View.VISIBLE);
        }else{
            ivSearch.setVisibility(View.GONE);
        }
    }

    /**
     * 设置搜索图标的显示源
     * @param resourceId 图标id
     */
    public void setRightImgSrc(@NonNull int resourceId){
        ivSearch.setImageResource(resourceId);
    }

    /**
     * 设置搜索图标的点击监听事件
     * @param onClickListener 事件监听
     */
    public void setRightImgClickListener(OnClickListener onClickListener){
        if(onClickListener!=null){
            // This replaces the default search-row toggle that setViewDefault installs.
            ivSearch.setOnClickListener(onClickListener);
        }
    }

    /**
     * 设置edtTetx的显示
     * @param str 显示的文字
     */
    public void setEdtTextStr(String str){
        if(str!=null){
            edtSearchContent.setText(str);
        }else{
            // A null value clears the field instead of throwing.
            edtSearchContent.setText("");
        }
    }

    /**
     * 设置清空edtText的按钮状态
     * @param visibility 显示状态
     */
    public void setClearEdtImgVisibility(boolean visibility){
        if(visibility){
            ivEdtClear.setVisibility(View.VISIBLE);
        }else{
            ivEdtClear.setVisibility(View.GONE);
        }
    }

    /**
     * 设置清空edtText的按钮点击监听事件
     * @param onClickListener
     */
    public void setClearEdtImgClickListener(OnClickListener onClickListener){
        if(onClickListener!=null){
            // This replaces the default handler that empties the text and hides the clear icon.
            ivEdtClear.setOnClickListener(onClickListener);
        }
    }
    /**
     * 添加输入事件的监听器
     * @param watcher 监听器
     */
    public void addEdtTextChangeListener(TextWatcher watcher){
        // Listeners are added, not replaced, so each call adds another watcher that runs on every
        // edit.
        edtSearchContent.addTextChangedListener(watcher);
    }
}
