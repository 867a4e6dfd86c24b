/*
 * A custom-drawn on/off switch that toggles when clicked. The constructor makes the view its own
 * click listener. onClick flips the state through setCheck, which redraws, and then reports the
 * new state to the OnChangedListener. Calling setCheck directly changes and redraws the state
 * without notifying, so code can set an initial value quietly.
 */
package com.tellatec.xntalk.uikit.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点击切换，并通知 OnChangedListener
 */
public class SwitchButton extends View implements View.OnClickListener {

	public interface OnChangedListener {
		void OnChanged(View v, boolean checkState);
	}

	private static final int COLOR_ON = Color.parseColor("#4CD964");
	private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private boolean checked;
	private OnChangedListener listener;

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Because the view registers itself, a later setOnClickListener by a caller would replace
		// the toggling.
		setOnClickListener(this);
	}

	public void setOnChangedListener(OnChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置状态，不通知监听
	 */
	public void setCheck(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	public boolean isChoose() {
		return checked;
	}

	@Override
	public void onClick(View v) {
		setCheck(!checked);
		if (listener != null) {
			// The listener gets the state after the flip, so the value passed is the new one.
			listener.OnChanged(this, checked);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// The preferred size is 50×30 dp; at density 2 that is 100×60 px, which resolveSize then
		// fits to the parent's specs.
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth();
		float h = getHeight();
		// Half the height rounds the track ends fully and also sets the knob size.
		float radius = h / 2;
		paint.setColor(checked ? COLOR_ON : COLOR_OFF);
		rect.set(0, 0, w, h);
		canvas.drawRoundRect(rect, radius, radius, paint);
		paint.setColor(Color.WHITE);
		// The knob centre sits one radius in from the right end when checked and from the left end
		// when not. radius - 2 leaves a 2 px ring of track colour around it.
		float cx = checked ? w - radius : radius;
		canvas.drawCircle(cx, radius, radius - 2, paint);
	}
}
