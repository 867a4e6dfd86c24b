/*
 * Supplies a reusable title bar view: the constructor inflates layout_titlebar into this
 * RelativeLayout, caches its child views in fields, and sets a default state in which only the
 * search button and the ib_fctitlebar_right button are shown. The search button opens a search
 * screen, and the other button opens a full-screen popup menu whose entries start scan, add-buddy,
 * group and group-message screens. Callers then reshape the bar through setters, most of which
 * return this so they can be chained, and each setter changes only the visibility, text, image or
 * listener of the views it names. The left title text and the dropdown title layout are swapped by
 * the title setters, so whichever title setter runs last decides which of the two is visible. The
 * popup is kept in window so that dissmissPupWindow can close it from outside.
 */
package com.tellatec.xntalk.support.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.main.MainActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.buddy.AddBuddyActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.group.ChooseGroupTypeActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.qrcode.QRCodeScanActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.search.SearchForChatActivity;
import com.tellatec.xntalk.tab.tab_chat.activity.sendgroupmsg.SendGroupMsgActivity;

public class CommonTitleBar extends RelativeLayout{

	private TextView tvFctitleBarTitle;

	private ImageButton ibFctitleBarSearch;

	private ImageButton ibFctitleBarLeft;

	private LinearLayout llFctitleBarLeft;
	
	private LinearLayout llFctitleBarLeftClose;

	private RelativeLayout rlFctitleBarRoot;

	private TextView tvFctitleBarRight;

	private CheckBox ibFctitleBarSwitch;


	private ImageView ivFctitlebarTitle;

	private LinearLayout llFctitlebarTitle;

	private ImageButton ibFctitlebarFist;

	private TextView tvFctitlebarLeft;
	
	private LinearLayout ll_sessionCustomization;
	
	private ImageView iv_meassage_diastub;
	
	/**
	 * Holds the most recently opened popup menu; it is null until the ib_fctitlebar_right button
	 * is first clicked.
	 */
	private PopupWindow window;
	
	private ImageView iv_fctitlebar_left;

	/**
	 * Only the (Context, AttributeSet) constructor exists, so the bar is built from an XML layout;
	 * every findViewById below depends on layout_titlebar holding those ids.
	 */
	public CommonTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.layout_titlebar, this);
		tvFctitleBarTitle = (TextView) findViewById(R.id.tv_fctitlebar_title);
		ibFctitleBarSearch = (ImageButton) findViewById(R.id.ib_fctitlebar_search);
		ibFctitleBarLeft = (ImageButton) findViewById(R.id.ib_fctitlebar_right);
		llFctitleBarLeft = (LinearLayout) findViewById(R.id.ll_fctitlebar_left);
		iv_fctitlebar_left = (ImageView) findViewById(R.id.iv_fctitlebar_left);
		llFctitleBarLeftClose = (LinearLayout) findViewById(R.id.ll_fctitlebar_left_close);
		rlFctitleBarRoot = (RelativeLayout) findViewById(R.id.rl_titlebar_root);
		tvFctitleBarRight = (TextView) findViewById(R.id.tv_fctitlebar_right);
		ibFctitleBarSwitch = (CheckBox) findViewById(R.id.ib_fctitlebar_switch);
		ivFctitlebarTitle = (ImageView) findViewById(R.id.iv_fctitlebar_title);
		llFctitlebarTitle = (LinearLayout) findViewById(R.id.ll_fctitlebar_title);
		ibFctitlebarFist = (ImageButton) findViewById(R.id.ib_fctitlebar_fist);
		tvFctitlebarLeft = (TextView) findViewById(R.id.tv_fctitlebar_left);
		ll_sessionCustomization = (LinearLayout) findViewById(R.id.ll_sessionCustomization);
		iv_meassage_diastub = (ImageView) findViewById(R.id.iv_meassage_diastub);


		tvFctitlebarLeft.setVisibility(GONE);
		llFctitleBarLeft.setVisibility(GONE);
		llFctitleBarLeftClose.setVisibility(GONE);
		ivFctitlebarTitle.setVisibility(GONE);
		ibFctitlebarFist.setVisibility(GONE);
		ibFctitleBarSwitch.setVisibility(GONE);
		tvFctitleBarRight.setVisibility(GONE);
		ibFctitleBarLeft.setVisibility(VISIBLE);
		// The search click starts the activity only when the context is an Activity, because
		// starting an activity from another kind of context without FLAG_ACTIVITY_NEW_TASK throws
		// on Android.
		setRightSearchVisibility(true,new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getContext() instanceof Activity){
					getContext().startActivity(new Intent(getContext(),SearchForChatActivity.class));
				}
			}
		});

		findViewById(R.id.ib_fctitlebar_right).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Each click inflates a fresh menu view and builds a new PopupWindow, then
				// overwrites window with it, so the listeners below always dismiss the popup
				// created by this click.
				LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.popupwindow_chat_more, null);
				// The popup fills the screen in both directions and is focusable, so it takes
				// touches and the back key until it is dismissed.
				window = new PopupWindow(view, LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT, true);
				window.setFocusable(true);
				window.setOutsideTouchable(true);
				// On API 24 and above the popup is placed with absolute screen coordinates: x is 0
				// and y is the anchor's top plus its height, so the popup starts at the anchor's
				// bottom edge, e.g. top 48 plus height 56 gives y 104; lower versions anchor it as
				// a drop-down offset by -1,-1.
				if (Build.VERSION.SDK_INT >= 24) {
					View viewAnchor = findViewById(R.id.ib_fctitlebar_right);
					int[] location = new int[2];
					viewAnchor.getLocationOnScreen(location);
					int y = location[1];
					window.showAtLocation(viewAnchor, Gravity.NO_GRAVITY, 0, viewAnchor.getHeight() + y);
				} else {
					window.showAsDropDown(findViewById(R.id.ib_fctitlebar_right),-1,-1);
				}

				LinearLayout scanner = (LinearLayout) view.findViewById(R.id.popup_scann);
				scanner.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each entry dismisses the popup before starting its screen, so the menu
						// is not still showing when the user comes back.
						window.dismiss();
						Intent intent = new Intent(getContext(), QRCodeScanActivity.class);
						getContext().startActivity(intent);
					}
				});


				LinearLayout addFriend = (LinearLayout) view.findViewById(R.id.popup_add_friend);
				addFriend.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						window.dismiss();
						Intent intent = new Intent(getContext(), AddBuddyActivity.class);
						getContext().startActivity(intent);
					}
				});


				LinearLayout addGroup = (LinearLayout) view.findViewById(R.id.popup_add_tempgroup);
				addGroup.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						window.dismiss();

						Intent intent = new Intent(getContext(), ChooseGroupTypeActivity.class);
						getContext().startActivity(intent);
					}
				});

				LinearLayout sendGroup = (LinearLayout) view.findViewById(R.id.popup_send_tempmsg);
				sendGroup.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						window.dismiss();

						Intent intent = new Intent(getContext(), SendGroupMsgActivity.class);
						getContext().startActivity(intent);
					}
				});

				// A click on the popup's own root view, i.e. on the background around the entries,
				// closes the menu.
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						window.dismiss();
					}
				});
			}
		});
			}
			
	/**
	 * Safe to call at any time: it does nothing if no popup was ever opened or if it is already
	 * closed.
	 */
	public void dissmissPupWindow(){
		if (window != null && window.isShowing()){
			window.dismiss();
		}
	}
		
		/**
		 * Only changes the text of the left title; it does not make it visible, so a title setter
		 * must have shown it first.
		 */
		public void setTitleBarNum(String title) {
			tvFctitlebarLeft.setText(title);
		}
		/**
		 * Sets up a back-style bar: shows the left area, hides the ib_fctitlebar_right button and
		 * the search button, and uses the left text in place of the dropdown title.
		 */
		public void setDefalutSetting(String titile){
			llFctitleBarLeft.setVisibility(View.VISIBLE);
			ibFctitleBarLeft.setVisibility(View.GONE);


			llFctitlebarTitle.setVisibility(View.GONE);
			tvFctitlebarLeft.setVisibility(View.VISIBLE);
			tvFctitlebarLeft.setText(titile);

			ibFctitleBarSearch.setVisibility(View.GONE);
		}
		
		/**
		 * Takes one of the View visibility constants, VISIBLE, INVISIBLE or GONE.
		 */
		public void setLeftSideVisible(int visibility){
			llFctitleBarLeft.setVisibility(visibility);
		}
	
		public void setLeftSideVisibleClose(int visibility){
			llFctitleBarLeftClose.setVisibility(visibility);
		}

		/**
		 * Returns the session customization container itself, so callers can change its children
		 * or visibility directly.
		 */
		public LinearLayout getSessionCustomizationLL(){
			return ll_sessionCustomization;
		}

	    public void setTvFctitlebarLeft(String name,OnClickListener listener){
			llFctitlebarTitle.setVisibility(View.GONE);
			tvFctitlebarLeft.setText(name);
			tvFctitlebarLeft.setOnClickListener(listener);
			tvFctitlebarLeft.setVisibility(View.VISIBLE);
	    }
		
		/**
		 * The reverse of setTitle: it hides the left text and shows the dropdown title layout; a
		 * null listener keeps whatever listener the layout already had, and showImage toggles the
		 * image next to the text.
		 */
		public void setDropdownText(String text, OnClickListener listener,boolean showImage) {
			tvFctitlebarLeft.setVisibility(View.GONE);
			tvFctitleBarTitle.setText(text);
			if (listener !=null){
				llFctitlebarTitle.setOnClickListener(listener);
			}
			llFctitlebarTitle.setVisibility(View.VISIBLE);
			if(showImage){
				ivFctitlebarTitle.setVisibility(View.VISIBLE);
			}else {
				ivFctitlebarTitle.setVisibility(View.GONE);
			}
		}
		
		public void setTvFctitlebarLeftVisible(int vis){
			tvFctitlebarLeft.setVisibility(vis);
	    }
	
		public void hideLeftSide() {
			llFctitleBarLeft.setVisibility(View.GONE);
		}
		
		public void showLeftSide() {
			llFctitleBarLeft.setVisibility(View.VISIBLE);
		}

		
		/**
		 * Shows the title as the left text and hides the dropdown title layout; the text color is
		 * left as it was.
		 */
		public CommonTitleBar setTitle(String title) {
			llFctitlebarTitle.setVisibility(View.GONE);
			tvFctitlebarLeft.setVisibility(View.VISIBLE);
			tvFctitlebarLeft.setText(title);
			return this;
		}
	
		/**
		 * Sets the listener on the dropdown title layout, which is clickable only while
		 * setDropdownText has made it visible.
		 */
		public CommonTitleBar setTitleOnClickListener(OnClickListener listener){
			llFctitlebarTitle.setOnClickListener(listener);
			return this;
		}
	
		public void setTitleBarBgColor(int colorState){
			rlFctitleBarRoot.setBackgroundColor(colorState);
		}
	
		/**
		 * Color 0 is fully transparent, so only the image is drawn; the ib_fctitlebar_right view
		 * gets a new icon and its constructor popup listener is replaced by the given one.
		 */
		public CommonTitleBar setRightButton(int resId, OnClickListener listener) {
			ibFctitleBarLeft.setImageResource(resId);
			ibFctitleBarLeft.setBackgroundColor(0);
			ibFctitleBarLeft.setOnClickListener(listener);
			ibFctitleBarLeft.setVisibility(View.VISIBLE);
			return this;
		}

		/**
		 * Swaps the search icon and replaces the default search-screen listener set in the
		 * constructor.
		 */
		public CommonTitleBar setRightSearch(int resId, OnClickListener listener) {
			ibFctitleBarSearch.setImageResource(resId);
			ibFctitleBarSearch.setOnClickListener(listener);
			ibFctitleBarSearch.setVisibility(View.VISIBLE);
			return this;
		}
	
		public CommonTitleBar setFctitlebarFist(int resId, OnClickListener listener){
			ibFctitlebarFist.setImageResource(resId);
			ibFctitlebarFist.setOnClickListener(listener);
			ibFctitlebarFist.setVisibility(View.VISIBLE);
			return this;
		}
	
		public CommonTitleBar setRightSearchVisibility(boolean isDisplay) {
			if (isDisplay)
				ibFctitleBarSearch.setVisibility(View.VISIBLE);
			else
				ibFctitleBarSearch.setVisibility(View.GONE);
			return this;
		}

		/**
		 * The listener is set even when isDisplay is false, and a null listener removes the
		 * default search action.
		 */
		public CommonTitleBar setRightSearchVisibility(boolean isDisplay,OnClickListener onClickListener) {
			setRightSearchVisibility(isDisplay);
			ibFctitleBarSearch.setOnClickListener(onClickListener);
			return this;
		}
	
		public CommonTitleBar setRightVisibility(boolean isDisplay) {
			if (isDisplay)
				ibFctitleBarLeft.setVisibility(View.VISIBLE);
			else
				ibFctitleBarLeft.setVisibility(View.GONE);
			return this;
		}
	
		public CommonTitleBar setFctitlebarFistVisibility(int visiblity){
			ibFctitlebarFist.setVisibility(visiblity);
			return this;
		}
	
		/**
		 * Shows the right text button; setRightTextButton1 does the same but also colors the text
		 * red, and that color stays for later text changes because no setter here resets it.
		 */
		public CommonTitleBar setRightTextButton(String text, OnClickListener listener) {
			tvFctitleBarRight.setVisibility(View.VISIBLE);
			tvFctitleBarRight.setText(text);
			tvFctitleBarRight.setOnClickListener(listener);
			return this;
		}
	
		public CommonTitleBar setRightTextButtonClick(OnClickListener listener) {
			tvFctitleBarRight.setOnClickListener(listener);
			return this;
		}
	
		public CommonTitleBar setRightTextButtonText(String text) {
			tvFctitleBarRight.setVisibility(View.VISIBLE);
			tvFctitleBarRight.setText(text);
			return this;
		}
	
	
		/**
		 * Returns the right button's text with surrounding whitespace trimmed, e.g. " Save " gives
		 * "Save".
		 */
		public String getRightTextButtonText(){
			return tvFctitleBarRight.getText().toString().trim();
		}
	
		public CommonTitleBar setRightTextButton1(String text, OnClickListener listener) {
			tvFctitleBarRight.setVisibility(View.VISIBLE);
			tvFctitleBarRight.setText(text);
			tvFctitleBarRight.setTextColor(Color.RED);
			tvFctitleBarRight.setOnClickListener(listener);
			return this;
		}

		public CommonTitleBar setRightSwitch(CompoundButton.OnCheckedChangeListener listener ) {
			ibFctitleBarSwitch.setOnCheckedChangeListener(listener);
			ibFctitleBarSwitch.setVisibility(View.GONE);
			return this;
		}
	
		/**
		 * Reports the switch's checked state whether or not the switch is visible.
		 */
		public boolean getRightSwitchChecked(){
			return ibFctitleBarSwitch.isChecked();
		}
	
		public void hideRightTextButton(){
			tvFctitleBarRight.setVisibility(View.GONE);
		}
		
		/**
		 * The left area has one click listener, so this method, the setLeftImageListener
		 * overloads, setLeftClickFinish(Activity), setKeyBoradClickFinish and setClickFinish all
		 * replace each other and the last call wins.
		 */
		public CommonTitleBar setLeftClickFinish(OnClickListener listener) {
			llFctitleBarLeft.setOnClickListener(listener);
			return this;
		}
		
		public void setDisturbImagVisablity(boolean visblity){
			if(visblity) {
				iv_meassage_diastub.setVisibility(View.VISIBLE);
			}else {
				iv_meassage_diastub.setVisibility(View.GONE);
			}
			}
		
		/**
		 * Shows the left area, sets its listener, and replaces the left icon with the given
		 * drawable resource.
		 */
		public CommonTitleBar setLeftImageListener(OnClickListener listener, int toResourceId) {
			llFctitleBarLeft.setVisibility(View.VISIBLE);
			llFctitleBarLeft.setOnClickListener(listener);
			iv_fctitlebar_left.setImageResource(toResourceId);
			return this;
		}
		
		public CommonTitleBar setLeftImageListener(OnClickListener listener) {
			llFctitleBarLeft.setVisibility(View.VISIBLE);
			llFctitleBarLeft.setOnClickListener(listener);
			return this;
		}
		
		
		/**
		 * CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity to the front and
		 * closes the activities above it instead of creating a second instance; visblity takes a
		 * View visibility constant for the close area.
		 */
		public CommonTitleBar setLeftCloseClickFinish(final Activity aty, int visblity) {
			llFctitleBarLeftClose.setVisibility(visblity);
			llFctitleBarLeftClose.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(aty,MainActivity.class);

					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
					aty.startActivity(intent);
				}
			});
			return this;
		}
	
		public CommonTitleBar setLeftClickFinish(final Activity aty) {
			llFctitleBarLeft.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					aty.finish();
				}
			});
			return this;
		}
		
		/**
		 * Hides the soft keyboard through the window token of the given view before finishing, so
		 * the keyboard is not left open over the previous screen; flag must be attached to a
		 * window when the click happens.
		 */
		public CommonTitleBar setKeyBoradClickFinish(final Activity aty,
				final View flag) {
			llFctitleBarLeft.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					InputMethodManager imm = (InputMethodManager) aty
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(flag.getWindowToken(),
								0);
					}
					aty.finish();
				}
			});
			return this;
		}
	
	   public CommonTitleBar setClickFinish(final Activity aty,
			 final Intent intent) {
		llFctitleBarLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns result code 1 with the given intent to the activity that started this
				// one, then closes it.
				aty.setResult(1, intent);
				aty.finish();
			}
		});
		return this;
	 }
	   
	 /**
	  * resId must be a color resource id; Resources.getColor throws NotFoundException for an id
	  * that does not exist.
	  */
	 public CommonTitleBar setTitle(String title, int resId) {
			llFctitlebarTitle.setVisibility(View.GONE);
			tvFctitlebarLeft.setVisibility(View.VISIBLE);
			tvFctitlebarLeft.setText(title);
			tvFctitlebarLeft.setTextColor(getResources().getColor(resId));
			return this;
		}
	
	   /**
	    * Hides or shows only the inner root layout; the CommonTitleBar itself keeps its own
	    * visibility, and this boolean overload is separate from View.setVisibility(int).
	    */
	   public CommonTitleBar setVisibility(boolean isDisplay) {
			if (isDisplay)
				rlFctitleBarRoot.setVisibility(View.VISIBLE);
			else
				rlFctitleBarRoot.setVisibility(View.GONE);
			return this;
		}
}
