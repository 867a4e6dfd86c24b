/*
 * Pairs an image path with a Bitmap in a Serializable holder whose public fields anyone may
 * reassign.
 */
package com.tellatec.xntalk.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageInfo implements Serializable{
    public String path;
    public Bitmap bitmap;
    public ImageInfo(String path,Bitmap bitmap){
        this.path = path;
        this.bitmap = bitmap;
    }
}
