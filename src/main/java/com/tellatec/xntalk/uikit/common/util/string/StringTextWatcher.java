/*
 * Caps an EditText at a weighted length, counted by StringUtil.counterChars. After each edit it
 * trims characters just before the cursor until the text fits, then puts the cursor back where the
 * trimming stopped.
 */
package com.tellatec.xntalk.uikit.common.util.string;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入框的字符数(StringUtil.counterChars 计数)，超出时从光标处往前删
 */
public class StringTextWatcher implements TextWatcher {

	private final int maxLength;
	private final EditText editText;

	public StringTextWatcher(int maxLength, EditText editText) {
		this.maxLength = maxLength;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int selectEndIndex = editText.getSelectionEnd();
		// Detaches the watcher while editing s; otherwise each delete would re-enter
		// afterTextChanged.
		editText.removeTextChangedListener(this);
		// With a limit of 10, text weighing 12 and the cursor just after one CJK character, a
		// single delete brings it to 10. The loop stops at index 0 even if the text is still too
		// long.
		while (StringUtil.counterChars(s.toString()) > maxLength && selectEndIndex > 0) {
			s.delete(selectEndIndex - 1, selectEndIndex);
			selectEndIndex--;
		}
		editText.setSelection(selectEndIndex);
		// Re-attached last, so the listener stays active for the next edit.
		editText.addTextChangedListener(this);
	}
}
