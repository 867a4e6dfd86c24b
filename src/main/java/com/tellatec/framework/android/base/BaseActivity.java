/*
 * doValidate gathers every CheckField-annotated field from the runtime class up to BaseActivity
 * and sorts them by order. It then checks each visible TextView's trimmed text against notNull,
 * min and max. The first failing field shows a toast and takes focus.
 */
package com.tellatec.framework.android.base;

import android.app.Activity;
import android.widget.TextView;

import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.framework.android.validate.CheckField;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Activity 基类：提供 @CheckField 输入校验
 */
public class BaseActivity extends Activity {

    /**
     * 按 order 依次校验带 @CheckField 的可见输入框；第一个不通过的字段弹出提示并获得焦点，返回 false
     */
    protected boolean doValidate() {
        List<Field> fields = new ArrayList<>();
        // The loop stops before BaseActivity, so fields declared here or in any higher class are
        // never scanned.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(CheckField.class)) {
                    fields.add(field);
                }
            }
        }
        // Collections.sort is stable, so fields with equal order keep their discovery order, with
        // subclass fields first.
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field f1, Field f2) {
                return f1.getAnnotation(CheckField.class).order() - f2.getAnnotation(CheckField.class).order();
            }
        });
        for (Field field : fields) {
            CheckField check = field.getAnnotation(CheckField.class);
            TextView view;
            try {
                field.setAccessible(true);
                // Each annotated field must hold a TextView or a subclass of it, or this cast
                // throws.
                view = (TextView) field.get(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (view == null || view.getVisibility() != android.view.View.VISIBLE) {
                continue;
            }
            String text = view.getText().toString().trim();
            String name = getString(check.name());
            String message = null;
            // Empty text fails only when notNull is set, and min and max apply only to non-empty
            // text. For example, with min 6 the input "ab " trims to length 2 and fails.
            if (text.length() == 0) {
                if (check.notNull()) {
                    message = name + "不能为空";
                }
            } else if (text.length() < check.min()) {
                message = name + "不能少于" + check.min() + "个字符";
            } else if (text.length() > check.max()) {
                message = name + "不能超过" + check.max() + "个字符";
            }
            if (message != null) {
                ToastUtils.showToast(this, message);
                view.requestFocus();
                return false;
            }
        }
        return true;
    }
}
