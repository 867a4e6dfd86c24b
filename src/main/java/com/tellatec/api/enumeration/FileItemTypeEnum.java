package com.tellatec.api.enumeration;

/**
 * File categories grouped by extension. OTHER takes any file that fits no listed kind.
 */
public enum FileItemTypeEnum {

    /**
     * doc,docx,dot...
     */
    WORD,

    /**
     * xls,xlsx...
     */
    EXCEL,

    /**
     * ppt,pptx...
     */
    PPT,

    /**
     * pdf
     */
    PDF,

    /**
     * txt
     */
    TXT,
    /**
     * 压缩包
     */
    ZIP,

    /**
     * 图片
     */
    IMAGE,

    /**
     * 音频文件
     */
    AUDIO,

    /**
     * 视屏文件
     */
    VIDEO,

    /**
     * 其他
     */
    OTHER

}
