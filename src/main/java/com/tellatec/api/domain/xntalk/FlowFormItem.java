/*
 * Adds no fields and only inherits the row version and serializability of XiniuDomain.
 */
package com.tellatec.api.domain.xntalk;

import com.tellatec.api.XiniuDomain;

public class FlowFormItem extends XiniuDomain{
}
