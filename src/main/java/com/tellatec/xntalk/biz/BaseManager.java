/*
 * Declares one asynchronous request method whose request type fixes the response type its listener
 * receives.
 */
package com.tellatec.xntalk.biz;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.XiniuResponse;
import com.tellatec.xntalk.svc.ActionCallbackListener;

public interface BaseManager<Req extends XiniuRequest<Resp>, Resp extends XiniuResponse>{
    public void request(final Req request, final ActionCallbackListener<Resp> listener);
}
