/*
 * Holds one province, city or district entry and orders entries for alphabetic lists.
 */
package com.tellatec.xntalk.utils;

/**
 * 省市区条目：id、名称、上级 id、类型(province/city/district)、全拼、简拼、首字母
 */
public class Address implements Comparable<Address> {

    private Long id;
    private String name;
    /**
     * Links an entry to the id of its parent entry.
     */
    private Long pid;
    private String type;
    private String pinyin;
    private String py;
    private String letter;

    public Address(Long id, String name, Long pid, String type, String pinyin, String py, String letter) {
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.type = type;
        this.pinyin = pinyin;
        this.py = py;
        this.letter = letter;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getPid() {
        return pid;
    }

    public String getType() {
        return type;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPy() {
        return py;
    }

    /**
     * 按首字母、再按全拼排序
     */
    @Override
    public int compareTo(Address another) {
        // Sorts by letter first, then by full pinyin among entries that share a letter; letter and
        // pinyin must be non-null on both sides, or this throws NullPointerException.
        int result = letter.compareTo(another.letter);
        return result != 0 ? result : pinyin.compareTo(another.pinyin);
    }
}
