/*
 * Shows a full-screen, untitled popup for editing the user's nickname in a team and returns the
 * result to the caller. The field is prefilled from the "nickname" extra, capped by a text
 * watcher, and confirmed by the sure label or the keyboard's done or enter action. sure hands back
 * the trimmed text under the same "nickname" key with RESULT_OK. Cancel and back finish without
 * calling setResult in this code.
 */
package com.tellatec.xntalk.uikit.team.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.common.activity.TActionBarActivity;
import com.tellatec.xntalk.uikit.common.util.string.StringUtil;

/**
 * Desc 修改我的群昵称
 */
public class SetNickNameActivity extends TActionBarActivity {

    /**
     * Upper bound on the value that StringUtil.counterChars returns for the text.
     */
    private static final int MAX_LENGTH = 32;

    @Bind(R.id.et_nick_name)
    EditText etNickName;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to run before setContentView, as Android requires for window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popupwindow_set_nickname);

        ButterKnife.bind(this);
        initData();
        bindEvent();
    }

    private void initData() {
        String nickName = getIntent().getStringExtra("nickname");
        // A missing extra becomes an empty field.
        etNickName.setText(nickName == null ? "" : nickName);
    }



    public void bindEvent() {

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deletes backwards from just before the cursor until counterChars returns 32 or
                // less or the cursor reaches the start, so text after the cursor is kept. Example:
                // pasting into the middle so the count exceeds 32 removes characters left of the
                // cursor one at a time until it fits.
                int selectEndIndex = etNickName.getSelectionEnd();
                // The watcher detaches itself while deleting, because each delete would otherwise
                // call afterTextChanged again. It re-attaches after the cursor is restored.
                etNickName.removeTextChangedListener(this);
                while (StringUtil.counterChars(s.toString()) > MAX_LENGTH && selectEndIndex > 0) {
                    s.delete(selectEndIndex - 1, selectEndIndex);
                    selectEndIndex--;
                }
                etNickName.setSelection(selectEndIndex);
                etNickName.addTextChangedListener(this);
            }
        });

        etNickName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true for the enter key-up consumes that event; all other key events
                // return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                return false;
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sure();
            }
        });

        etNickName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event can be null for editor actions, so it is checked before its key code is
                // read.
                if (actionId == EditorInfo.IME_ACTION_DONE || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    sure();
                    return true;
                }
                return false;
            }
        });

        showKeyboardDelayed(etNickName);

    }


    public void sure() {
        // Empty text yields "", and anything else is trimmed, so input of only spaces also returns
        // "".
        String nickName = TextUtils.isEmpty(etNickName.getText().toString()) ? "" : etNickName.getText().toString().trim();
        Intent data = new Intent();
        data.putExtra("nickname", nickName);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling runs.
        showKeyboard(false);
        super.onBackPressed();
    }
}
