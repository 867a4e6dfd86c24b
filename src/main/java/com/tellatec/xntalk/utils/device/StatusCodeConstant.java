/*
 * Pairs integer status codes with user-facing messages loaded from string resources, and
 * XnDeviceApiUtils.getLocation copies the 1000-range pairs into its result.
 */
package com.tellatec.xntalk.utils.device;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;

public class StatusCodeConstant {
    /**
     * 成功200
     */
    public final static int CODE_200 = 200;

    /**
     * The message strings are read once, when the class is first initialized, so GlobalContext
     * must already be set up by then, and the text stays in the language active at that moment.
     */
    public static final String CODE_200_DESCRIPTION = GlobalContext.getInstance().getString(R.string.operate_success);
    /**
     * 网络不可用
     */
    public final static int CODE_1000 = 1000;
    public static final String CODE_1000_DESCRIPTION = GlobalContext.getInstance().getString(R.string.no_network);


    /**
     * 当前网络为手机网络
     */
    public final static int CODE_1001 = 1001;
    public static final String CODE_1001_DESCRIPTION = GlobalContext.getInstance().getString(R.string.no_wifi);


    /**
     * GPS不可用
     */
    public final static int CODE_1002 = 1002;
    public static final String CODE_1002_DESCRIPTION = GlobalContext.getInstance().getString(R.string.gps_can_not_use);


    /**
     * GPS信息不存在
     */
    public final static int CODE_1003 = 1003;
    public static final String CODE_1003_DESCRIPTION = GlobalContext.getInstance().getString(R.string.gps_info_error);


}
