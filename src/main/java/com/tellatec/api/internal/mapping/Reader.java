package com.tellatec.api.internal.mapping;

import com.tellatec.api.ApiException;

import java.util.List;

/**
 * 定义读取接口
 */
public interface Reader {

    /**
     * 判断输入参数的客户端返回字段是否存在
     * @param init 输入参数内容</br>
     * 一般为需要转换为java对象的字符串
     * @return true：存在，false：不存在
     */
    boolean hasReturnField(Object init);


    /**
     * 取得对象的封装类型</br>
     * 用于返回实体
     * @param init 输入参数内容</br>
     * 一般为需要转换为java对象的字符串
     * @param cls 类型</br>
     * 具体的java对象类型
     * @return 泛型对象
     * @throws ApiException XinuApi内部错误
     */
    Object getObject(Object init, Class<?> cls) throws ApiException;

    /**
     * 取得对象的封装列表
     * @param init 输入参数对象
     * @param tag 标签名
     * @param cls 类型
     * @return  泛型集合
     * @throws ApiException XinuApi内部错误
     */
    List<?> getListObjects(Object init, Object tag, Class<?> cls) throws ApiException;

    /**
     * 取得对象的内容</br>
     * 用于返回非实体内容(如:boolean，int...)
     *
     * @param init 输入参数
     *             一般为需要转换为java对象的字符串
     * @return Java对象
     */
    Object getPrimitiveObject(Object init);
}
