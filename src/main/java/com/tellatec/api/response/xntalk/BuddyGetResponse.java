/*
 * Carries a single Buddy on top of XiniuResponse; getBuddy returns null when no Buddy has been
 * set.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.Buddy;

/**
 * 读取单个好友响应
 * 
 */
public class BuddyGetResponse extends XiniuResponse {
	
	private static final long serialVersionUID = 1L;
	
	private Buddy buddy;

	public Buddy getBuddy() {
		return buddy;
	}

	public void setBuddy(Buddy buddy) {
		this.buddy = buddy;
	}

}
