/*
 * Builds the province, city and district name tables for address pickers by walking
 * AddressManager's tree three levels down from the China root, one listChildByType call per
 * province and per city. Subclasses call initProvinceDatas before reading the arrays and maps; it
 * picks the first province as current but leaves city and district unset.
 */
package com.tellatec.xntalk.support.widget.wheel.activity;

import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.utils.Address;
import com.tellatec.xntalk.utils.AddressManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市区滚轮页的基类：从AddressManager的地址数据整理出省、市、区三级名称
 */
public class BaseActivity extends BaseNetworkActivity {

    /** 中国的地址编号，省的上级 */
    private static final long CHINA_ID = 86L;

    /** 所有省 */
    protected String[] mProvinceDatas;
    /** key - 省名, value - 市 */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    /** key - 市名, value - 区 */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    /** key - 区名, value - 邮编（地址数据中没有邮编，保持为空） */
    protected Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();

    /** 当前省的名称 */
    protected String mCurrentProviceName;
    /** 当前市的名称 */
    protected String mCurrentCityName;
    /** 当前区的名称 */
    protected String mCurrentDistrictName = "";
    /** 当前区的邮政编码 */
    protected String mCurrentZipCode = "";

    /**
     * 解析省市区数据
     */
    protected void initProvinceDatas() {
        List<Address> provinces = AddressManager.listChildByType("province", CHINA_ID);
        // Array order follows the order listChildByType returns.
        mProvinceDatas = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            Address province = provinces.get(i);
            mProvinceDatas[i] = province.getName();
            List<Address> cities = AddressManager.listChildByType("city", province.getId());
            String[] cityNames = new String[cities.size()];
            for (int j = 0; j < cities.size(); j++) {
                Address city = cities.get(j);
                cityNames[j] = city.getName();
                List<Address> districts = AddressManager.listChildByType("district", city.getId());
                String[] districtNames = new String[districts.size()];
                for (int k = 0; k < districts.size(); k++) {
                    districtNames[k] = districts.get(k).getName();
                }
                // 没有下级时不放入，调用方按null处理
                if (districtNames.length > 0) {
                    // Keyed by name, so a later city or province with a name already used replaces
                    // the earlier entry.
                    mDistrictDatasMap.put(city.getName(), districtNames);
                }
            }
            if (cityNames.length > 0) {
                mCitisDatasMap.put(province.getName(), cityNames);
            }
        }
        // With no provinces the array stays empty and the current province name stays null.
        if (mProvinceDatas.length > 0) {
            mCurrentProviceName = mProvinceDatas[0];
        }
    }
}
