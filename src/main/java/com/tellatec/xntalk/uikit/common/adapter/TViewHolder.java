/*
 * Keeps the context, adapter and view of one list row in protected fields for subclasses. create
 * must run before refresh, because refresh works on the view that create stores.
 */
package com.tellatec.xntalk.uikit.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

/**
 * 列表项的 ViewHolder：由适配器用无参构造创建，create 时建立视图，refresh 时绑定数据
 */
public abstract class TViewHolder {

	protected Context context;
	protected BaseAdapter adapter;
	protected View view;

	public View create(Context context, BaseAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
		this.view = inflate();
		return view;
	}

	protected abstract View inflate();

	public abstract void refresh(Object item);
}
