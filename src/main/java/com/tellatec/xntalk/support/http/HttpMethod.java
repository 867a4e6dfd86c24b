/*
 * Lists the request kinds callers pick from: Post, Get, Get_AVATAR_File and Get_PICTURE_FILE.
 */
package com.tellatec.xntalk.support.http;

//请求的方式
public enum HttpMethod {
    Post,
    Get,
    Get_AVATAR_File,
    Get_PICTURE_FILE,
}
