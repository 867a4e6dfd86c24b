/*
 * Carries one device location reading, together with the error code and message for a failed
 * reading. Its fields are set and read one at a time, with no checks between them.
 */
package com.tellatec.xntalk.utils.device.location;

/**
 * 设备定位结果；出错时 errorCode/errorMessage 说明原因
 */
public class XnLocation {

    /**
     * Boxed Booleans, so each of these four can be null when never set, apart from true or false.
     */
    private Boolean isWifiEnabled;
    private Boolean isMobileEnabled;
    private Boolean isGpsEnabled;
    private Boolean isFromMock;
    private ProviderEnum provider;
    /**
     * Primitives default to 0, so a result whose position was never set reads as longitude 0.0,
     * latitude 0.0 and accuracy 0.
     */
    private double longitude;
    private double latitude;
    private float accuracy;
    /**
     * Also 0 until set; no field marks success, so a caller has only this and errorMessage to
     * recognise a failed reading.
     */
    private int errorCode;
    private String errorMessage;

    public Boolean getIsWifiEnabled() {
        return isWifiEnabled;
    }

    public void setIsWifiEnabled(Boolean isWifiEnabled) {
        this.isWifiEnabled = isWifiEnabled;
    }

    public Boolean getIsMobileEnabled() {
        return isMobileEnabled;
    }

    public void setIsMobileEnabled(Boolean isMobileEnabled) {
        this.isMobileEnabled = isMobileEnabled;
    }

    public Boolean getIsGpsEnabled() {
        return isGpsEnabled;
    }

    public void setIsGpsEnabled(Boolean isGpsEnabled) {
        this.isGpsEnabled = isGpsEnabled;
    }

    public Boolean getIsFromMock() {
        return isFromMock;
    }

    public void setIsFromMock(Boolean isFromMock) {
        this.isFromMock = isFromMock;
    }

    public ProviderEnum getProvider() {
        return provider;
    }

    public void setProvider(ProviderEnum provider) {
        this.provider = provider;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
