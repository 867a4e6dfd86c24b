/*
 * A base activity with soft-keyboard helpers. showKeyboardDelayed focuses a view and, 200 ms
 * later, asks showKeyboard to open the keyboard for whichever view has focus at that moment.
 */
package com.tellatec.xntalk.uikit.common.activity;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * UIKit 界面的基类：软键盘的显示与隐藏
 */
public abstract class TActionBarActivity extends AppCompatActivity {

	private static final long KEYBOARD_DELAY = 200;

	/**
	 * 显示或隐藏软键盘(作用于当前获得焦点的控件)
	 */
	protected void showKeyboard(boolean show) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (show) {
			// With no focused view there is nothing to attach the keyboard to or detach it from,
			// so neither branch acts.
			if (focus != null) {
				imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
			}
		} else if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/**
	 * 界面显示后让 focus 获得焦点并弹出软键盘
	 */
	protected void showKeyboardDelayed(final View focus) {
		if (focus != null) {
			focus.requestFocus();
		}
		// The delay gives the window time to take focus before the keyboard is requested. The
		// isFinishing check skips the request if the screen is closing by then.
		getWindow().getDecorView().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					showKeyboard(true);
				}
			}
		}, KEYBOARD_DELAY);
	}
}
