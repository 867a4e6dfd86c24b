/*
 * Turns a vertical drag on its single content child into a pull-down refresh or a pull-up load,
 * based on the child's Pullable answers. dispatchTouchEvent tracks the finger as a signed offset,
 * and onLayout shifts the content by that offset. Tip views placed above and below the content
 * show text from the current state. Releasing beyond triggerDistance enters WORKING and calls the
 * listener. While the layout is WORKING, drags are ignored until the caller reports the result
 * with refreshFinish or loadmoreFinish, which collapses the layout after 500 ms.
 */
package com.tellatec.xntalk.support.widget.pulltorefreshview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellatec.xntalk.R;

/**
 * 下拉刷新、上拉加载布局。唯一的子控件需实现Pullable，头部和底部提示由本控件自己创建。
 */
public class PullToRefreshLayout extends RelativeLayout {

	/** 刷新或加载成功 */
	public static final int SUCCEED = 0;
	/** 刷新或加载失败 */
	public static final int FAIL = 1;

	/**
	 * These state values are internal; they share numbers with SUCCEED and FAIL but are a separate
	 * set.
	 */
	private static final int INIT = 0;
	private static final int PULLING = 1;
	private static final int RELEASE_TO = 2;
	private static final int WORKING = 3;

	private OnRefreshListener mListener;
	private View pullableView;
	private TextView refreshView;
	private TextView loadmoreView;
	private int state = INIT;
	/** 大于0为下拉距离，小于0为上拉距离 */
	private float offset;
	/**
	 * The y position of the last handled event, used to measure each move step.
	 */
	private float lastY;
	/**
	 * True while the offset is non-zero during a move; when set, the move is passed on as a
	 * cancel.
	 */
	private boolean pulling;
	private final int triggerDistance;

	public PullToRefreshLayout(Context context) {
		this(context, null);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 60 dp in pixels; for example, density 2 gives 120 px. It is both the release threshold
		// and the height of each tip.
		triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
		refreshView = createTip(context);
		loadmoreView = createTip(context);
	}

	private TextView createTip(Context context) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setVisibility(View.INVISIBLE);
		return tv;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The first inflated child must implement Pullable, because dispatchTouchEvent casts it.
		// The tips are added after it, so it stays at index 0.
		pullableView = getChildAt(0);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance);
		addView(refreshView, lp);
		addView(loadmoreView, new LayoutParams(lp));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int o = (int) offset;
		int w = getMeasuredWidth();
		int h = getMeasuredHeight();
		// A positive offset moves the content down and shows the refresh tip above it. A negative
		// offset moves the content up and shows the load tip below the bottom edge.
		pullableView.layout(0, o, w, o + pullableView.getMeasuredHeight());
		refreshView.layout(0, o - triggerDistance, w, o);
		loadmoreView.layout(0, h + o, w, h + o + triggerDistance);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getY();
				pulling = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (state == WORKING) {
					break;
				}
				// Halving the finger movement gives resistance. For example, a 100 px drag moves
				// the content 50 px.
				float dy = (ev.getY() - lastY) / 2;
				lastY = ev.getY();
				Pullable pullable = (Pullable) pullableView;
				// A pull already in progress continues in its own direction. A new pull starts
				// only when the offset is 0 and the child reports that it can move that way.
				if (offset > 0 || (offset == 0 && dy > 0 && pullable.canPullDown())) {
					// The clamp at 0 means a pull down that is reversed stops at rest instead of
					// turning into a pull up in the same gesture.
					offset = Math.max(0, offset + dy);
				} else if (offset < 0 || (offset == 0 && dy < 0 && pullable.canPullUp())) {
					offset = Math.min(0, offset + dy);
				} else {
					// When neither direction applies, the event passes to the child unchanged, so
					// the list scrolls normally.
					break;
				}
				pulling = offset != 0;
				updateTips();
				requestLayout();
				// The rewritten event is still passed to super below, so the child receives it as
				// a cancel.
				if (pulling) {
					// 拖动时不再把事件交给列表，避免误触条目
					ev.setAction(MotionEvent.ACTION_CANCEL);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// The offset snaps to one tip height in the pull direction and stays there while
				// WORKING. The sign then chooses onRefresh or onLoadMore.
				if (state == RELEASE_TO) {
					state = WORKING;
					offset = offset > 0 ? triggerDistance : -triggerDistance;
					updateTips();
					requestLayout();
					if (mListener != null) {
						if (offset > 0) {
							mListener.onRefresh(this);
						} else {
							mListener.onLoadMore(this);
						}
					}
				} else if (state != WORKING) {
					hide();
				}
				break;
		}
		// Events always go to the children and are always reported as handled, so a parent never
		// receives this gesture.
		super.dispatchTouchEvent(ev);
		return true;
	}

	private void updateTips() {
		if (state != WORKING) {
			// For example, with triggerDistance 120, an offset of 130 or -130 gives RELEASE_TO, 50
			// gives PULLING, and 0 gives INIT.
			state = Math.abs(offset) >= triggerDistance ? RELEASE_TO : (offset != 0 ? PULLING : INIT);
		}
		refreshView.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
		loadmoreView.setVisibility(offset < 0 ? View.VISIBLE : View.INVISIBLE);
		if (state == WORKING) {
			refreshView.setText(R.string.refreshing);
			loadmoreView.setText(R.string.loading);
		} else if (state == RELEASE_TO) {
			refreshView.setText(R.string.release_to_refresh);
			loadmoreView.setText(R.string.release_to_load);
		} else {
			refreshView.setText(R.string.pull_to_refresh);
			loadmoreView.setText(R.string.pullup_to_load);
		}
	}

	private void hide() {
		state = INIT;
		offset = 0;
		updateTips();
		requestLayout();
	}

	/**
	 * 完成刷新
	 */
	public void refreshFinish() {
		refreshFinish(SUCCEED);
	}

	/**
	 * 完成刷新，结果提示停留片刻后收起
	 * @param refreshResult SUCCEED或FAIL
	 */
	public void refreshFinish(int refreshResult) {
		// The result text replaces the WORKING text. hide later sets the tip text back to its pull
		// prompt.
		refreshView.setText(refreshResult == SUCCEED ? R.string.refresh_succeed : R.string.refresh_fail);
		finishLater();
	}

	/**
	 * 完成加载，结果提示停留片刻后收起
	 * @param refreshResult SUCCEED或FAIL
	 */
	public void loadmoreFinish(int refreshResult) {
		loadmoreView.setText(refreshResult == SUCCEED ? R.string.load_succeed : R.string.load_fail);
		finishLater();
	}

	private void finishLater() {
		// A Handler created with no Looper argument uses the calling thread's looper, so the
		// finish methods must be called from a thread that has one, such as the UI thread. 500 ms
		// is how long the result text stays visible.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				hide();
			}
		}, 500);
	}

	/**
	 * 刷新加载回调接口
	 */
	public interface OnRefreshListener {
		/** 下拉刷新 */
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		/** 上拉加载 */
		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}
}
