/*
 * Empty Serializable base type that table entity classes such as FollowTable extend.
 */
package com.tellatec.xntalk.greendao.bean;

import java.io.Serializable;

public abstract class BaseTable implements Serializable {
}
