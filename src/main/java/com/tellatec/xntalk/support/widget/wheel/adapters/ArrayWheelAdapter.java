/*
 * Adapts an array for WheelView: each index becomes a one-line centered TextView showing
 * String.valueOf of the element, so a null element reads as the text null.
 */
package com.tellatec.xntalk.support.widget.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数组数据的滚轮适配器，每项显示为居中的文字
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private Context context;
    private T[] items;
    private List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= items.length) {
            return null;
        }
        // Reuses a cached TextView when given one, otherwise builds one; WheelView passes null, so
        // each of its calls creates a view.
        TextView textView = cachedView instanceof TextView ? (TextView) cachedView : createTextView();
        textView.setText(String.valueOf(items[index]));
        return textView;
    }

    private TextView createTextView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Size is in scaled pixels; with 8 dp of top and bottom padding it sets the row height
        // WheelView measures from item 0.
        textView.setTextSize(18);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setLines(1);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        // No empty placeholder row is provided.
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
