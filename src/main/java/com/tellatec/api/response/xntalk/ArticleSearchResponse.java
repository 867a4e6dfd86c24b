/*
 * Response carrying a list of ArticleDetail results beside what XiniuResponse holds; the list is
 * null until setResult runs.
 */
package com.tellatec.api.response.xntalk;

import com.tellatec.api.XiniuResponse;
import com.tellatec.api.domain.xntalk.ArticleDetail;

import java.util.List;

public class ArticleSearchResponse extends XiniuResponse {

	List<ArticleDetail> result;

	public List<ArticleDetail> getResult() {
		return result;
	}

	public void setResult(List<ArticleDetail> result) {
		this.result = result;
	}
}
