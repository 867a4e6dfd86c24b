/*
 * Builds a new list of CountryCode entries on each call, pairing a name read from string resources
 * with a dialing code and a group key. The first five entries use the common resource as their
 * key; the rest use single letters that rise from A to Z in list order.
 */
package com.tellatec.xntalk.utils;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.CountryCode;

import java.util.ArrayList;

public class CountyDataUtil {
    public static ArrayList<CountryCode> getCountryCodeList() {
        ArrayList<CountryCode> mCountryList = new ArrayList<CountryCode>();
        // Names are read through GlobalContext's resources, so the list follows the app's language
        // at the moment of the call.
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.china), "86", GlobalContext.getInstance().getString(R.string.common)));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.usa), "1", GlobalContext.getInstance().getString(R.string.common)));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.hong_kong), "852", GlobalContext.getInstance().getString(R.string.common)));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.taiwan), "886", GlobalContext.getInstance().getString(R.string.common)));
        // Each of these five names appears again further down under a letter key, so a list
        // grouped by key shows them twice.
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.aomen), "853", GlobalContext.getInstance().getString(R.string.common)));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.australia), "61", "A"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.aomen), "853", "A"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.baxi), "55", "B"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.germany), "49", "D"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.russia), "7", "E"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.france), "33", "F"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.korea), "82", "H"));
        // Canada and the USA both carry code 1, so a lookup by code alone returns more than one
        // entry.
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.canada), "1", "J"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.usa), "1", "M"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.malaysia), "60", "M"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.japan), "81", "R"));
        // Nothing is sorted here: the letter order depends on the add order, so a new entry must
        // be placed by hand among the rows of its letter.
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.taiwan), "886", "T"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.thailand), "66", "T"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.singapore), "65", "X"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.hong_kong), "852", "X"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.india), "91", "Y"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.britain), "44", "Y"));
        mCountryList.add(new CountryCode(GlobalContext.getInstance().getString(R.string.china), "86", "Z"));
        // A fresh list is returned each time, so a caller can sort or edit it without affecting
        // other callers.
        return mCountryList;
    }
}
