/*
 * Builds a titled list dialog from items added in order. addItem appends a label and its listener
 * to two parallel lists, and show builds and shows an AlertDialog from them. A tap dismisses the
 * dialog and runs the listener at the tapped index.
 */
package com.tellatec.xntalk.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的菜单对话框：逐项 addItem，点击一项时关闭对话框并回调该项
 */
public class CustomAlertDialog {

	public interface onSeparateItemClickListener {
		void onClick();
	}

	private final Context context;
	private String title;
	private final List<String> items = new ArrayList<String>();
	private final List<onSeparateItemClickListener> listeners = new ArrayList<onSeparateItemClickListener>();
	private AlertDialog dialog;

	public CustomAlertDialog(Context context) {
		this.context = context;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void addItem(String item, onSeparateItemClickListener listener) {
		// Both lists grow together, so label i always pairs with listener i.
		items.add(item);
		listeners.add(listener);
	}

	/**
	 * Items added after show are missing from the visible dialog; a later show builds a new one.
	 */
	public void show() {
		dialog = new AlertDialog.Builder(context)
				.setTitle(title)
				.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						d.dismiss();
						// which is the index of the tapped row, the same index used in the
						// listeners list.
						listeners.get(which).onClick();
					}
				})
				.show();
	}

	/**
	 * Does nothing before the first show.
	 */
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
