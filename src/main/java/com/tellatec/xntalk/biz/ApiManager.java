/*
 * Holds the single API client that the managers share.
 */
package com.tellatec.xntalk.biz;

import com.tellatec.api.DefaultXiniuClient;
import com.tellatec.api.XiniuClient;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;

/**
 * 各 Manager 共用的接口客户端
 */
public class ApiManager {

    /**
     * Built when ApiManager is first used, which requires GlobalContext.onCreate to have run
     * already; otherwise getInstance() is null here.
     */
    public static final XiniuClient client = new DefaultXiniuClient(GlobalContext.getInstance().getString(R.string.api_server_url));
}
