package com.tellatec.xntalk.uikit.session;

import java.io.Serializable;

/**
 * 会话界面的定制项，随启动参数传给会话界面
 */
public class SessionCustomization implements Serializable {
}
