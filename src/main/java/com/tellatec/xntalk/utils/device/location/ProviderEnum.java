/*
 * Lists three location-source tags, WIFI, LBS and GPS, that an XnLocation stores as its provider.
 */
package com.tellatec.xntalk.utils.device.location;

public enum  ProviderEnum {
    WIFI,
    LBS,
    GPS,
}
