/*
 * Edit box that shows images inline by covering a markdown-style image string with an ImageSpan,
 * so the screen draws the bitmap while getText still returns the markup. setUploadPath puts one
 * local image in at the cursor. setSpanText instead splits content into text and image pieces,
 * loads each complete URL asynchronously and stores each result in imageInfos at that piece's
 * index. It counts stack down once per piece and inserts all pieces only when the count reaches
 * zero. Both paths scale bitmaps to the shared width.
 */
package com.tellatec.xntalk.support.widget.htmledittext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tellatec.xntalk.bean.ImageInfo;
import com.tellatec.xntalk.utils.UIUtil;
import com.tellatec.xntalk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class HtmlEditText extends EditText {
	MyImageGetter imageGetter;

	private Context context;
	private List<String> result = new ArrayList<String>();
	private ImageInfo[] imageInfos;
	int stack;

	public HtmlEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);

	}

	public HtmlEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HtmlEditText(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.imageGetter = new MyImageGetter(context, this);
		// Default image width is the screen width minus 100 pixels, e.g. 1080 gives 980.
		width = context.getResources().getDisplayMetrics().widthPixels - 100;
	}

	private int width;

	/**
	 * Only records the width used for scaling images; it does not pass the value to the
	 * superclass, so the view's own width is untouched.
	 */
	@Override
	public void setWidth(int w) {
		width = w;
	}

	public void setUploadPath(HtmlFile htmlFile) {
		insertImageSpan(htmlFile);
	}

	/**
	 * 在编辑框中插入图片
	 * 
	 * @param htmlFile
	 */
	private void insertImageSpan(HtmlFile htmlFile) {
		Bitmap bitmap = Utility.lessenUriImage(htmlFile.getLocalPath());
		// Scale fits the image to width in both axes, e.g. width 980 and a 490-pixel-wide bitmap
		// gives 2.0, doubling both width and height.
		float scale = (float) width / (float) bitmap.getWidth();
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale); // 长和宽放大缩小的比例
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		// 生成一个span并将其插入editText光标所在位置
		ImageSpan imageSpan = new ImageSpan(context, bitmap);

		// The span covers the whole markup string, so the text keeps the URL path while only the
		// image is drawn.
		String tempUrl = "![输入图片说明](" + htmlFile.getUrlPath() + " \"在这里输入图片标题\")";

		SpannableString spannableString = new SpannableString(tempUrl);
		spannableString.setSpan(imageSpan, 0, tempUrl.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		int index = getSelectionStart();
		Editable edit_text = getEditableText();
		// With no cursor or a cursor at the end, the markup is appended and index moves to the old
		// length, so the newline below still lands right after it.
		if (index < 0 || index >= edit_text.length()) {
			index = edit_text.length();
			edit_text.append(spannableString);
		} else {
			edit_text.insert(index, spannableString);
		}
		// 将选择的图片追加到EditText中光标所在位置
		edit_text.insert(index + spannableString.length(), "\n"); // 在图片后面再添加一次换行
		Log.d("", "插入的图片：" + spannableString.toString());
	}

	public void setTextWithImage(String content) {
		this.setText(Html.fromHtml(content, imageGetter, null));
	}

	public void setSpanText(String content) {
		// Null or empty content does nothing; otherwise the new pieces are added to the existing
		// text rather than replacing it.
		if (content != null && content.length() > 0) {
			result.clear();
			splitImgWithMk(result, content);
			this.stack = result.size();
			this.imageInfos = new ImageInfo[result.size()];
			for (int i = 0; i < result.size(); i++) {
				final String url = result.get(i);
				if (Utility.isCompleteUrl(url)) {
					// Requires context to be an Activity whenever any piece is a complete URL; the
					// dialog stays up until the last piece resolves.
					UIUtil.showWaitDialog((Activity) context);
					final int pos = i;
					ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingComplete(java.lang.String imageUri,
								android.view.View view,
								android.graphics.Bitmap loadedImage) {
							float scale = (float) width / (float) loadedImage.getWidth();

							Matrix matrix = new Matrix();
							matrix.postScale(scale, scale); // 长和宽放大缩小的比例
							loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(),
									loadedImage.getHeight(), matrix, true);
							ImageInfo imageInfo = new ImageInfo(imageUri, loadedImage);
							// The loaded image is stored in the slot of its own piece, so
							// insertion follows the order in result, not load order.
							imageInfos[pos] = imageInfo;
							setResult();
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							// Failures and cancellations still fill the slot and count down, with
							// no bitmap, so the piece falls back to plain text.
							imageInfos[pos] = new ImageInfo(url, null);
							setResult();
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							imageInfos[pos] = new ImageInfo(url, null);
							setResult();
						}
					});
				} else {
					this.imageInfos[i] = new ImageInfo(url, null);
					setResult();
				}
			}

		}
	}

	public String getTextForImage() {

		return getText().toString();
	}

	/**
	 * isComplet decrements on every call, so setResult must run exactly once per piece; the insert
	 * loop runs only on the final call.
	 */
	private void setResult() {
		if (isComplet()) {
			UIUtil.dismissDlg();
			for (int j = 0; j < imageInfos.length; j++) {
				ImageInfo imageinfo = imageInfos[j];
				int index = getSelectionStart();
				Editable edit_text = getEditableText();
				if (index < 0 || index >= edit_text.length()) {
					edit_text.append(getSpanStr(imageinfo));
				} else {
					edit_text.insert(index, getSpanStr(imageinfo));
				}
			}
		}
	}

	private SpannableString getSpanStr(ImageInfo imageInfo) {
		SpannableString spannableString;
		// A piece without a bitmap goes in as its text plus a newline; one with a bitmap becomes
		// markup whose span excludes the trailing newline.
		if (imageInfo.bitmap == null) {
			spannableString = new SpannableString(imageInfo.path + "\n");
		} else {
			// 生成一个span并将其插入editText光标所在位置
			ImageSpan imageSpan = new ImageSpan(context, imageInfo.bitmap);
			String tempUrl = "![输入图片说明](" + imageInfo.path + " \"在这里输入图片标题\")";
			spannableString = new SpannableString(tempUrl + "\n");
			spannableString.setSpan(imageSpan, 0, tempUrl.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return spannableString;

	}

	/**
	 * Splits around HTML img tags, recursing on the remainder: ab<img src="x"/>cd yields ab, the
	 * image piece built from <img src='x'/>, and cd. Double quotes become single quotes and
	 * whitespace runs shrink to one space; a tag start with no later "/>" leaves the rest as one
	 * piece.
	 */
	public static void splitImg(List<String> result, String content) {
		if (content == null || content.isEmpty())
			return;
		String headImg = "<img ";
		String endImg = "/>";
		int index = content.indexOf(headImg);
		if (index < 0) {
			result.add(content);
			return;
		}
		int indexEnd = content.indexOf(endImg, index);

		if (indexEnd < 0) {
			result.add(content);
			return;
		}
		if (index > 0) {
			result.add(content.substring(0, index));
		}
		String imgUrl = content.substring(index, indexEnd + 2);
		result.add(Utility.getCompleteUrl(imgUrl.replace("\"", "'")
				.replaceAll("\\s{2,}", " ")));
		splitImg(result, content.substring(indexEnd + 2));
	}

	/**
	 * Same split for markdown images, from "![" to the first ")" after it: hi![a](u)bye yields hi,
	 * the image piece built from ![a](u), and bye.
	 */
	public static void splitImgWithMk(List<String> result, String content) {
		if (content == null || content.isEmpty())
			return;
		String headImg = "![";
		String endImg = ")";
		int index = content.indexOf(headImg);
		if (index < 0) {
			result.add(content);
			return;
		}
		int indexEnd = content.indexOf(endImg, index);

		if (indexEnd < 0) {
			result.add(content);
			return;
		}
		if (index > 0) {
			result.add(content.substring(0, index));
		}
		String imgUrl = content.substring(index, indexEnd + 1);
		result.add(Utility.getCompleteUrl(imgUrl.replace("\"", "'")
				.replaceAll("\\s{2,}", " ")));
		splitImgWithMk(result, content.substring(indexEnd + 1));
	}

	private boolean isComplet() {
		// stack starts at the piece count, so with three pieces the calls return false, false,
		// then true.
		stack--;
		if (stack == 0) {
			return true;
		} else {
			return false;
		}
	}
}
