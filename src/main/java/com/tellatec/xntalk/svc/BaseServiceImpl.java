/*
 * Forwards each request and its listener unchanged to a BaseManagerImpl held by the instance,
 * adding no behaviour of its own.
 */
package com.tellatec.xntalk.svc;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.XiniuResponse;
import com.tellatec.xntalk.biz.BaseManager;
import com.tellatec.xntalk.biz.BaseManagerImpl;

public class BaseServiceImpl<Req extends XiniuRequest<Resp>, Resp extends XiniuResponse> implements BaseService<Req, Resp>
{
    /**
     * Created per service instance. Because Req is bound to XiniuRequest of Resp, a mismatched
     * request and response pair fails to compile.
     */
    private BaseManager<Req, Resp> baseManager = new BaseManagerImpl<Req, Resp>();

    @Override
    public void request(Req req, ActionCallbackListener<Resp> listener)
    {
        baseManager.request(req, listener);
    }
}
