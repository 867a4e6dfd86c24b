/*
 * Generic contract for sending one request type and receiving its typed response through a
 * listener.
 */
package com.tellatec.xntalk.svc;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.XiniuResponse;

public interface BaseService<Req extends XiniuRequest<Resp>, Resp extends XiniuResponse> {

    void request(Req req, ActionCallbackListener<Resp>  listener);
}
