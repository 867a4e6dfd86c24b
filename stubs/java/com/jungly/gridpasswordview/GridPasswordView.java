// Stand-in for GridPasswordView (com.jungly.gridpasswordview): a row of boxes that takes digits
// from the soft keyboard or hardware keys, one per box, with delete. Members this app calls:
// setOnPasswordChangedListener (listener gets onTextChanged on every change, onInputFinish when
// every box is filled), getPassWord, setPasswordVisibility, setPasswordType. The number of boxes
// is 6 unless the layout sets android:maxLength (a framework attribute, so no styleable needed).
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String MASK = "\u25CF";

    private final StringBuilder password = new StringBuilder();
    private final TextView[] cells;
    private boolean passwordVisible;
    private PasswordType passwordType = PasswordType.NUMBER;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The box count comes from android:maxLength here, while the library reads its own
        // gpvPasswordLength attribute, so a layout that sets only that attribute still gets 6
        // boxes in this stub.
        int length = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        if (length < 1) {
            length = 6;
        }
        setOrientation(HORIZONTAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
        float density = getResources().getDisplayMetrics().density;
        cells = new TextView[length];
        for (int i = 0; i < length; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            cell.setMinHeight(Math.round(48 * density));
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setStroke(Math.max(1, (int) density), Color.LTGRAY);
            cell.setBackground(box);
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            cells[i] = cell;
        }
    }

    public String getPassWord() {
        return password.toString();
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /** true shows the entered characters, false shows a dot per character. */
    public void setPasswordVisibility(boolean visible) {
        passwordVisible = visible;
        refreshCells();
    }

    public void setPasswordType(PasswordType type) {
        passwordType = type;
    }

    private void append(char c) {
        if (password.length() >= cells.length) {
            return;
        }
        if (passwordType == PasswordType.NUMBER && (c < '0' || c > '9')) {
            return;
        }
        password.append(c);
        changed();
    }

    private void deleteLast() {
        if (password.length() == 0) {
            return;
        }
        password.deleteCharAt(password.length() - 1);
        changed();
    }

    private void changed() {
        refreshCells();
        String value = password.toString();
        if (listener != null) {
            listener.onTextChanged(value);
            if (value.length() == cells.length) {
                listener.onInputFinish(value);
            }
        }
    }

    private void refreshCells() {
        for (int i = 0; i < cells.length; i++) {
            if (i < password.length()) {
                cells[i].setText(passwordVisible ? String.valueOf(password.charAt(i)) : MASK);
            } else {
                cells[i].setText("");
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isEnabled()) {
            requestFocus();
            InputMethodManager imm =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        int variation = passwordVisible ? 0 : InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.inputType = passwordType == PasswordType.NUMBER
                ? InputType.TYPE_CLASS_NUMBER | variation
                : InputType.TYPE_CLASS_TEXT;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                for (int i = 0; i < text.length(); i++) {
                    append(text.charAt(i));
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                for (int i = 0; i < beforeLength; i++) {
                    deleteLast();
                }
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteLast();
            return true;
        }
        int c = event.getUnicodeChar();
        if (c > 0 && !Character.isISOControl(c)) {
            append((char) c);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
