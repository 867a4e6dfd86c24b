package com.tellatec.framework.android.base;

import android.app.Service;

/**
 * Service 基类
 */
public abstract class BaseService extends Service {
}
