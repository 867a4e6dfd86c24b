/*
 * Lets the user pick a province, city and district on three linked wheels, then saves the chosen
 * province and city to the server. Setup fills the province wheel and preselects the entry named
 * in an incoming "province-city" address. It then cascades downward: a province change rebuilds
 * the city wheel, and that rebuilds the district wheel. The current province and city names are
 * kept in shared fields, which the listeners update and the confirm button reads. When the server
 * accepts the change, the local union record is rewritten and the activity returns "province-city"
 * to its caller.
 */
package com.tellatec.xntalk.support.widget.wheel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.api.request.xntalk.UnionUpdateAreaRequest;
import com.tellatec.api.response.xntalk.UnionUpdateAreaResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.config.SysConstant;
import com.tellatec.xntalk.support.db.UnionTask;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.support.widget.wheel.OnWheelChangedListener;
import com.tellatec.xntalk.support.widget.wheel.WheelView;
import com.tellatec.xntalk.support.widget.wheel.adapters.ArrayWheelAdapter;
import com.tellatec.xntalk.svc.ActionCallbackListener;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.AddressManager;
import com.tellatec.xntalk.utils.UIUtil;

public class MainActivity extends BaseActivity {

    private static final int LAYOUT_ID = R.layout.layout_area_choice;
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;
    /**
     * 设置中国
     */
    public static final long COUNTRY_ID = 86;

    /**
     * 滚轮省的控件
     */
    private WheelView mViewProvince;
    /**
     * 滚轮控件的市
     */
    private WheelView mViewCity;
    /**
     * 滚轮控件的区
     */
    private WheelView mViewDistrict;
    /**
     * 确定按钮
     */
    private Button mBtnConfirm;

    /**
     * 当前省的索引值
     */
    private int mCurrentProvince = 0;
    /**
     * 当前城市的索引值
     */
    private int mCurrentCity = 0;
    /**
     * 当前选择的地址 (用于设置WHEEL中的初始值)
     */
    private String address;
    /**
     * 当前选择的省份(用于设置WHEEL中的初始值)
     */
    private String province;
    /**
     * 当前选择的城市 (用于设置WHEEL中的初始值)
     */
    private String city;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        // Fills the @Bind title bar field, which stays null until this runs, so it must come
        // before anything that uses the title bar.
        ButterKnife.bind(this);
        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setLeftClickFinish(this);
        viewCommonTitleBar.setTitle(getString(R.string.select_area));
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setRightSearchVisibility(false);
        // Views are looked up first because setUpListener and setUpData both dereference the wheel
        // and button fields.
        setUpViews();
        setUpListener();
        setUpData();
    }

    /**
     * 设置控件
     */
    private void setUpViews() {
        mViewProvince = (WheelView) findViewById(R.id.id_province);
        mViewCity = (WheelView) findViewById(R.id.id_city);
        mViewDistrict = (WheelView) findViewById(R.id.id_district);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
    }

    /**
     * 设置监听器
     */
    private void setUpListener() {
        // 添加省的view的changing事件
        mViewProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Switching province resets the city index, so the new province starts at its
                // first city unless updateCities finds the address's city name in the new list.
                mCurrentProvince = newValue;
                // 更新市view
                mCurrentCity = 0;
                updateCities();
            }
        });
        // add listener
        mViewCity.addChangingListener(new OnWheelChangedListener() {
            // Only the district wheel depends on the city, and updateAreas reads the city wheel's
            // current item itself, so newValue is not needed here.
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // 更新区view
                updateAreas();
            }
        });
        // add listener
        mViewDistrict.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Looks up the district name by the new index in the current city's district
                // array, then looks up the zip code for that name.
                mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName)[newValue];
                mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
            }
        });
        // 确定按钮
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the update is not attempted; the user sees a toast and stays
                // on this screen.
                if (NetworkUtil.isNetAvailable(GlobalContext.getInstance())) {
                    showSelectedResult();
                } else {
                    ToastUtils.showToast(MainActivity.this, R.string.network_is_not_available);
                }
            }
        });
    }

    /**
     * 设置数据
     */
    private void setUpData() {
        initProvinceDatas ();
        // 获取地址
        address = getIntent().getStringExtra("address");
        // 获取地址省 市
        if (address != null && address.length() > 0) {
            // An address like "ProvinceX-CityY" gives province "ProvinceX" and city "CityY"; with
            // no address, both stay null.
            String [] data = address.split("-");
            province = data [0].toString();
            city = data [1].toString();
        }
        // WHEEL中设置初始值
        for (int i = 0; i < mProvinceDatas.length; i++) {
            // A null province never matches equals, so when no name matches, the first province
            // (index 0) stays selected.
            if (mProvinceDatas[i].equals(province)) {
                mCurrentProvince = i;
                break;
            }
        }
        // 设置省的适配器
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, mProvinceDatas));
        // 设置可见条目数量
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // 更新城市
        updateCities();
        // 更新区域
        updateAreas();
    }

    /**
     * 更新地区
     */
    private void updateAreas() {
        // Takes the index from the city wheel rather than mCurrentCity, so it follows whatever the
        // user or updateCities selected last.
        int pCurrent = mViewCity.getCurrentItem();
        mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[pCurrent];
        String[] areas = mDistrictDatasMap.get(mCurrentCityName);
        // A city with no district data gets one blank row, so the district wheel still has an item
        // to show and select.
        if (areas == null) {
            areas = new String[]{""};
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
        // The district always resets to its first entry when the city changes.
        mViewDistrict.setCurrentItem(0);
    }

    /**
     * 自动更新市区域根据用户选择省
     */
    private void updateCities() {
        // Records the province name that updateAreas and the confirm request both use.
        mCurrentProviceName = mProvinceDatas[mCurrentProvince];
        mViewProvince.setCurrentItem(mCurrentProvince);
        // 获取选择的省以后 其下市的值
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        // 没有市的数据时使用一个空值
        if (cities == null) {
            cities = new String[]{""};
        }
        // 获取地址中的市的索引
        for (int j = 0; j < cities.length; j++) {
            // Restores the city from the incoming address when that city exists in this province;
            // for example, with the list [A, CityY, C], mCurrentCity becomes 1.
            if (cities [j].equals(city)) {
                mCurrentCity = j;
                break;
            }
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        mViewCity.setCurrentItem(mCurrentCity);
        // 更新区的值
        updateAreas();
    }

    /**
     * 用户点击"确定"按钮之后的回调
     */
    private void showSelectedResult() {
        // The wait dialog shown here is dismissed in both callbacks.
        UIUtil.showWaitDialog(this);
        // Converts the selected names to ids by level ("province", "city") for both the request
        // and the local record.
        final Long provinceId = AddressManager.listChildByName("province",mCurrentProviceName);
        final Long cityId = AddressManager.listChildByName("city",mCurrentCityName);
        //上传数据到服务器修改
        UnionUpdateAreaRequest request = new UnionUpdateAreaRequest();
        request.setCountryId(COUNTRY_ID);
        request.setCountryName(SysConstant.CHINA);
        request.setProvinceId(provinceId);
        request.setProvinceName(mCurrentProviceName);
        request.setCityId(cityId);
        request.setCityName(mCurrentCityName);
        appService.updateUnionArea (request, new ActionCallbackListener<UnionUpdateAreaResponse>() {
            @Override
            public void onSuccess(UnionUpdateAreaResponse data) {
                UIUtil.dismissDlg();
                // Only a non-null positive result counts as success; anything else shows the
                // update-failed toast and keeps the screen open.
                if (data.getResult()!=null&&data.getResult()>0) {
                    Union union = UnionTask.getInstance().get();
                    union.setCountryId(COUNTRY_ID);
                    union.setCountryName(SysConstant.CHINA);
                    union.setProvinceId(provinceId);
                    union.setProvinceName(mCurrentProviceName);
                    union.setCityId(cityId);
                    union.setCityName(mCurrentCityName);
                    // Clears the stored union rows before writing the updated record back.
                    UnionTask.getInstance ().deleteAll ();
                    UnionTask.getInstance ().insertOrReplace (union);
                    Intent it = new Intent ();
                    // Returns the selection in the same "province-city" form that this activity
                    // accepts as its address extra.
                    it.putExtra("data",mCurrentProviceName+"-"+mCurrentCityName);
                    setResult(RESULT_OK, it);
                    finish ();
                }else{
                    ToastUtils.showToast (MainActivity.this,R.string.update_failed);
                }

            }

            @Override
            public void onFailure(String errorCode, String message) {
                UIUtil.dismissDlg();
                // Shows the service's failure message unchanged.
                ToastUtils.showToast (MainActivity.this,message);
            }
        });
    }
}
