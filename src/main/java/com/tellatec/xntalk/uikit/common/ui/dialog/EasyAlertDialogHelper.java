/*
 * Builds OK/Cancel alert dialogs whose buttons report to an OnDialogActionListener. The caller
 * shows the returned dialog.
 */
package com.tellatec.xntalk.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tellatec.xntalk.R;

/**
 * 简单的确定/取消对话框
 */
public class EasyAlertDialogHelper {

	public interface OnDialogActionListener {
		void doCancelAction();

		void doOkAction();
	}

	/**
	 * 创建(不显示)确定/取消对话框；title 可为 null
	 */
	public static AlertDialog createOkCancelDiolag(Context context, CharSequence title, CharSequence message,
	                                               boolean cancelable, final OnDialogActionListener listener) {
		// Either button also dismisses the dialog. When cancelable is true, closing it with Back
		// or an outside tap calls neither listener method.
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setCancelable(cancelable)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.doOkAction();
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.doCancelAction();
					}
				})
				.create();
	}
}
