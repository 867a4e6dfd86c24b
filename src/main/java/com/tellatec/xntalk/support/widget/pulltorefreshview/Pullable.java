/*
 * Lets a view tell the pull-to-refresh layout whether pulling down or up may start.
 */
package com.tellatec.xntalk.support.widget.pulltorefreshview;

public interface Pullable {
	/**
	 * 判断是否可以下拉，如果不需要下拉功能可以直接return false
	 * 
	 * @return true如果可以下拉否则返回false
	 */
	boolean canPullDown();

	boolean canPullUp();
}
