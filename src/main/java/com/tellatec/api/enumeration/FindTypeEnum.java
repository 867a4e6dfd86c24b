/*
 * Search filter categories: all, audio and video, pictures, or documents.
 */
package com.tellatec.api.enumeration;

public enum FindTypeEnum {

    ALL,
    AUDIO_VIDEO,
    PICTURE,
    DOCUMENT
}
