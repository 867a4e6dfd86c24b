/*
 * A GridView that measures to the full height of all its rows, so it can sit inside a scrolling
 * parent without scrolling itself.
 */
package com.tellatec.xntalk.uikit.team.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 群成员网格：按全部内容的高度展开，放在滚动视图中时不再自己滚动
 */
public class TeamInfoGridView extends GridView {

	public TeamInfoGridView(Context context) {
		super(context);
	}

	public TeamInfoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TeamInfoGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a very large size lets the grid measure every row. Shifting right by 2
		// keeps the size inside the 30 bits a MeasureSpec leaves after its two mode bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The width spec is passed on unchanged; only the height is expanded.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
