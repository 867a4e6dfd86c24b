package com.tellatec.framework.android.validate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 输入框校验规则，由 BaseActivity.doValidate() 按 order 从小到大逐个检查
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CheckField {

    /**
     * 字段名称的字符串资源，用于提示
     */
    int name();

    /**
     * 校验顺序
     */
    int order() default 0;

    /**
     * 最少字符数
     */
    int min() default 0;

    /**
     * 最多字符数
     */
    int max() default Integer.MAX_VALUE;

    /**
     * 是否必填
     */
    boolean notNull() default false;
}
