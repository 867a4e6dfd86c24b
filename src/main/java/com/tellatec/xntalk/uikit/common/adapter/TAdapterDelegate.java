/*
 * Lets a list adapter ask, for each position, which TViewHolder class builds the row and whether
 * the row is enabled, and how many row kinds exist.
 */
package com.tellatec.xntalk.uikit.common.adapter;

/**
 * 告诉适配器每个位置用哪种 TViewHolder
 */
public interface TAdapterDelegate {

	int getViewTypeCount();

	Class<? extends TViewHolder> viewHolderAtPosition(int position);

	boolean enabled(int position);
}
