/*
 * Immutable entry for one country: its name, dialling code and grouping letters.
 */
package com.tellatec.xntalk.bean;

/**
 * 国家及区号，sortLetters 为分组字母
 */
public class CountryCode {

    private String name;
    private String code;
    /**
     * CountryCodeAdapter reads the first character of this value, so it must be non-empty.
     */
    private String sortLetters;

    public CountryCode(String name, String code, String sortLetters) {
        this.name = name;
        this.code = code;
        this.sortLetters = sortLetters;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getSortLetters() {
        return sortLetters;
    }
}
