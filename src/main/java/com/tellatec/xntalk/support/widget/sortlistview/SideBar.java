/*
 * Draws 27 labels in equal rows down the view, highlights the row under the finger and reports
 * each newly touched label to one listener; release or cancel clears the highlight without a
 * callback.
 */
package com.tellatec.xntalk.support.widget.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引条，触摸到某个字母时回调
 */
public class SideBar extends View {

	public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	private int choose = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context) {
		this(context, null);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float singleHeight = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.GRAY);
			paint.setFakeBoldText(i == choose);
			// The baseline centers the text in its row: e.g. height 540 gives 20-pixel rows, row 3
			// is centered at 70 and the baseline sits half of ascent plus descent below that.
			canvas.drawText(LETTERS[i], getWidth() / 2f, singleHeight * i + singleHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Maps touch height to a row by truncation, e.g. y=100 on a 540-pixel bar gives 5.0, label
		// F; y slightly above the top truncates to 0, larger overshoots leave 0–26 and are ignored
		// below.
		int c = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				choose = -1;
				invalidate();
				break;
			default:
				if (c != choose && c >= 0 && c < LETTERS.length) {
					choose = c;
					if (onTouchingLetterChangedListener != null) {
						onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
					}
					invalidate();
				}
				break;
		}
		// Consumes every event so the move and up events keep arriving here.
		return true;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.onTouchingLetterChangedListener = listener;
	}

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}
}
