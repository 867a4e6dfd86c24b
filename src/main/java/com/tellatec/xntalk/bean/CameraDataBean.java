package com.tellatec.xntalk.bean;

/**
 * 拍照结果，经 EventBus 交给 RN 的 openCamera
 */
public class CameraDataBean {

    private String filePath;

    public CameraDataBean(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
