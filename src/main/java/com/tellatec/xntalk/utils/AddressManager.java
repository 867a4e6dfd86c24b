/*
 * Answers address lookups by scanning one in-memory list of Address records, which is loaded once
 * from ChineseData when the class initializes and shared by every method. Each query is a linear
 * pass that filters on id, parent id, type, name or a pinyin prefix. The two listChildByType
 * variants sort their results by Address's natural order, while both listChild variants return
 * matches in list order. A lookup with no match gives null for single-value queries and an empty
 * list otherwise.
 */
package com.tellatec.xntalk.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressManager {

    private static List<Address> list = ChineseData.getList();

    /**
     * Returns the first entry whose id equals the argument, or null when none does.
     */
    public static Address getAddress(Long id) {
        Address address = null;
        for (Address item : list) {
            if (item.getId().equals(id)) {
                address = item;
                break;
            }
        }
        return address;
    }

    /**
     * 根据pid 和 类型进行查找
     *
     * @param type
     * @param pid
     * @return
     */
    public static List<Address> listChildByType(String type, Long pid) {
        List<Address> result = new ArrayList<Address>();
        for (Address address : list) {
            if (address.getType().equals(type) && address.getPid().equals(pid)) {
                result.add(address);
            }
        }
        Collections.sort(result);
        return result;
    }

    /**
     * 根据拼音 或者首字母 和类型 查找
     *
     * @param type
     * @param pinyin
     * @return
     */
    public static List<Address> listChildByType(String type, String pinyin) {
        List<Address> result = new ArrayList<Address>();
        for (Address address : list) {
            // A prefix test on either the full pinyin or the py field, so an empty query matches
            // every entry of the type.
            if (address.getType().equals(type) && (address.getPinyin().startsWith(pinyin) || address.getPy().startsWith(pinyin))) {
                result.add(address);
            }
        }
        Collections.sort(result);
        return result;
    }

    /**
     * 根据名字 和类型进行查找
     *
     * @param type
     * @param name
     * @return
     */
    public static Long listChildByName(String type, String name) {
        List<Address> result = new ArrayList<Address>();
        // The starting 1L is always replaced, either by the id of the first exact name match or by
        // null when there is none.
        Long code = 1L;
        for (Address address : list) {
            if (address.getType().equals(type) && address.getName().equals(name)) {
                result.add(address);
            }
        }
        if (result.size() != 0) {
            code = result.get(0).getId();
        } else {
            code = null;
        }
        return code;
    }

    /**
     * 根据pid 和 拼音 或者 首字母
     *
     * @param pid
     * @param pinyin
     * @return
     */
    public static List<Address> listChild(Long pid, String pinyin) {
        List<Address> result = new ArrayList<Address>();
        for (Address address : list) {
            if (address.getPid().equals(pid) && (address.getPinyin().startsWith(pinyin) || address.getPy().startsWith(pinyin))) {
                result.add(address);
            }
        }
        return result;
    }

    /**
     * 根据pid 查找
     *
     * @param pid
     * @return
     */
    public static List<Address> listChild(Long pid) {
        List<Address> result = new ArrayList<Address>();
        for (Address address : list) {
            if (address.getPid().equals(pid)) {
                result.add(address);
            }
        }
        return result;
    }
}
