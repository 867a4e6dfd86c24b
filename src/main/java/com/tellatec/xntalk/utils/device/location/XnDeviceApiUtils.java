/*
 * Gathers device, account and app helpers behind one eagerly created instance, and each method
 * fetches the application context from GlobalContext on every call instead of keeping it.
 * getLocation checks connectivity, then GPS, then cached fixes, and fills an XnLocation whose
 * error code and message come from StatusCodeConstant. The getters for identity, passport, union
 * and system values read shared preferences, GlobalContext or android.os.Build. Picker methods
 * need the caller's Activity to host the dialog, and all but dateTimePicker show the chosen value
 * as a toast, while call, sendMessage, mailto and the page openers start activities from the
 * application context.
 */
package com.tellatec.xntalk.utils.device.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.socks.library.KLog;
import com.tellatec.adapterpicker.picker.DatePicker;
import com.tellatec.adapterpicker.picker.DateTimePicker;
import com.tellatec.adapterpicker.picker.FilePicker;
import com.tellatec.adapterpicker.picker.OptionPicker;
import com.tellatec.adapterpicker.picker.TimePicker;
import com.tellatec.adapterpicker.util.StorageUtils;
import com.tellatec.api.domain.xntalk.Union;
import com.tellatec.framework.android.util.NetworkUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.tab.tab_contact.activity.buddy.BuddyActivity;
import com.tellatec.xntalk.tab.tab_contact.activity.tenant.OrganizationFragmentActivity;
import com.tellatec.xntalk.uikit.chat.activity.DownLoadFileActivity;
import com.tellatec.xntalk.uikit.common.util.sys.NetworkUtil;
import com.tellatec.xntalk.utils.LocationUtils;
import com.tellatec.xntalk.utils.SharedPreferenceUtils;
import com.tellatec.xntalk.utils.Utility;
import com.tellatec.xntalk.utils.device.StatusCodeConstant;

import java.util.Calendar;

/**
 * xn其他接口管理工具
 */

public class XnDeviceApiUtils {

    /**
     * Created when the class loads, so getInstance needs no locking and always hands back this
     * same object; the class has no other fields, so callers share nothing else through it.
     */
    private static XnDeviceApiUtils xnDeviceApiUtils = new XnDeviceApiUtils();

    /**
     * getInstance 静态工厂方法.
     * @return 单例对象.
     */
    public static XnDeviceApiUtils getInstance() {
        return xnDeviceApiUtils;
    }

    /**
     * 私有构造函数
     */
    private XnDeviceApiUtils() {
    }

    /**
     * 获取当前位置经纬度
     * @return
     */
    public XnLocation getLocation(){
        // Builds the result in one pass, and a later error code overwrites an earlier one: no
        // network sets 1000 and stops; mobile data sets 1001 and goes on; GPS off then sets 1002;
        // GPS on tries a cached fix from the best provider, then from NETWORK_PROVIDER, and sets
        // 1003 only if both are null. So mobile data with GPS off reports 1002, while mobile data
        // with a cached fix keeps 1001 alongside the coordinates.
        XnLocation location = new XnLocation();
        Context context = GlobalContext.getInstance();
        //获得系统位置服务
        LocationManager locationManager = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);

        // When offline, every GPS check is skipped, so the Wi-Fi, mobile and GPS flags, the
        // provider and the coordinates keep whatever defaults XnLocation gives them.
        Boolean networkConnected = NetworkUtils.isConnected(context);

        if(networkConnected){
            // isWifi decides only which of the two connection flags is true; both flags are set on
            // either branch.
            Boolean wifiConnected = NetworkUtils.isWifi(context);
            if(wifiConnected){
                location.setIsWifiEnabled(true);
                location.setIsMobileEnabled(false);
            }else{
                //提示用户wifi状况
                location.setIsWifiEnabled(false);
                location.setIsMobileEnabled(true);
                location.setErrorCode(StatusCodeConstant.CODE_1001);
                location.setErrorMessage(StatusCodeConstant.CODE_1001_DESCRIPTION);
            }
            //判断gps是否可用
            Boolean gpsEnabled = LocationUtils.isGpsAble(locationManager);
            if(gpsEnabled){

                location.setIsGpsEnabled(true);
                //位置提供者
                location.setProvider(ProviderEnum.GPS);

                //高精度
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setAltitudeRequired(false);
                criteria.setBearingRequired(false);
                criteria.setCostAllowed(true);
                criteria.setPowerRequirement(Criteria.POWER_LOW);
                //获取可用位置提供者，基于高精度
                String provider =  locationManager.getBestProvider(criteria, true);

                // getLastKnownLocation returns the cached fix at once without waiting for a new
                // one, so it can be old, and it is null when that provider has none; this and the
                // calls below throw SecurityException without location permission.
                Location locationInfo = locationManager.getLastKnownLocation(provider);
                if(locationInfo != null){
                    // isFromMock is set only on this branch; the network fallback leaves it at its
                    // default.
                    location.setIsFromMock(false);
                    location.setLongitude(locationInfo.getLongitude());
                    location.setLatitude(locationInfo.getLatitude());
                    location.setAccuracy(locationInfo.getAccuracy());
                }else{
                    // This listener only logs and ends with its first fix. The updates it
                    // receives never reach the returned result.
                    LocationListener locationListener = new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            // Location changed; one fix is enough to refresh the cached one
                            locationManager.removeUpdates(this);
                            if (location != null) {
                                Log.e("Map", "Location changed : Lat: "
                                        + location.getLatitude() + " Lng: "
                                        + location.getLongitude());
                            }
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                            // provider disabled
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                            // provider enabled
                        }

                        @Override
                        public void onStatusChanged(String provider,
                                                    int status, Bundle extras) {
                            // Provider status changed
                        }
                    };
                    //wifi定位
                    String locationProvider = LocationManager.NETWORK_PROVIDER;
                    // 获取上次的定位信息
                    locationManager.requestLocationUpdates(locationProvider, 1000, 0, locationListener);
                    // Read right after registering, so it sees only a fix cached before this call,
                    // not one produced by the 1000 ms, 0 m request. That request delivers to the
                    // calling thread's Looper, so getLocation must run on a thread that has one,
                    // such as the main thread.
                    Location wifiLocation = locationManager.getLastKnownLocation(locationProvider);
                    if(wifiLocation != null){
                        location.setLongitude(wifiLocation.getLongitude());
                        location.setLatitude(wifiLocation.getLatitude());
                        location.setAccuracy(wifiLocation.getAccuracy());
                    }else{
                        //没有定位信息
                        location.setErrorCode(StatusCodeConstant.CODE_1003);
                        location.setErrorMessage(StatusCodeConstant.CODE_1003_DESCRIPTION);
                    }

                }
            }else{
                //gps不可用
                location.setIsGpsEnabled(false);
                // With GPS off, no fix is read at all, so the network provider's cached fix is not
                // tried on this branch.
                location.setErrorCode(StatusCodeConstant.CODE_1002);
                location.setErrorMessage(StatusCodeConstant.CODE_1002_DESCRIPTION);
            }
        }else{
            //网络不可用
            location.setErrorCode(StatusCodeConstant.CODE_1000);
            location.setErrorMessage(StatusCodeConstant.CODE_1000_DESCRIPTION);
        }
        // Logs the whole result, error fields included, as JSON through KLog before returning it.
        KLog.json(JSON.toJSONString(location));
        return location;
    }

    /**
     * 获取用户属性标识c_identity_id
     * @return
     */
    public String getIdentityId(){
        // A missing key yields the default 0, so callers get "0" rather than null or an empty
        // string.
        Long identityId = SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"identityId",0L);
        return String.valueOf(identityId);
    }

    /**
     * 获取passportId
     * @return
     */
    public String getPassportId(){
        // If this Long is null, String.valueOf picks its Object overload and returns the text
        // "null".
        Long passportId = GlobalContext.getInstance().getPassportId();
        return String.valueOf(passportId);
    }

    /**
     * 获取唯一坐标（可不提供）
     * @return
     */
    public String getUUID(){
        return Utility.getUUID();
    }

    /**
     * 获取IMEI号
     * @return
     */
    public String getDeviceIMEI(){
        return Utility.getDeviceIMEI(GlobalContext.getInstance());
    }


    /**
     * 获取接口签名
     * @return
     */
    public String getInterface(){
        return null;
    }


    /**
     * 启动应用
     * @param pageName 包名
     */
    public void launchApp( String pageName) {
        Context context = GlobalContext.getInstance();
        // The lookup returns null when the package is not installed or has no launcher activity,
        // and the check below turns that into a silent no-op.
        Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(pageName);
        // 应用未安装时没有启动Intent
        if (LaunchIntent == null) {
            return;
        }
        context.startActivity(LaunchIntent);
    }
    /**
     * 监听摇动手机消息，并且进行处理
     */
    public void watchShake(){
        Context context = GlobalContext.getInstance();
    }

    /**
     * 上传文件
     * @param activity
     */

    public void uploadFile(Activity activity){
        final Context context = GlobalContext.getInstance();
        // 1: 选择文件模式
        FilePicker picker = new FilePicker(activity, 1);
        picker.setShowHideDir(false);
        // Browsing starts at the storage root that StorageUtils reports, with hidden directories
        // left out.
        picker.setRootPath(StorageUtils.getRootPath(context));
        picker.setOnFilePickListener(new FilePicker.OnFilePickListener() {
            @Override
            public void onFilePicked(String currentPath) {
                // The toast uses the application context rather than the picker's activity, so it
                // does not depend on that activity still being alive.
                Toast.makeText(context, currentPath, Toast.LENGTH_SHORT).show();
            }
        });
        picker.show();
    }
    /**
     * 选择日期
     * @param activity
     */
    public void datePicker(Activity activity){
        final Context context = GlobalContext.getInstance();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // 0: 年月日模式
        DatePicker picker = new com.tellatec.adapterpicker.picker.DatePicker(activity, 0);
        //设置年份起始范围，最小和最大值
        picker.setRange(year-100, year);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The three strings are joined with hyphens in year-month-day order, exactly as
                // the picker delivers them.
                Toast.makeText(context, year + "-" + month + "-" + day, Toast.LENGTH_SHORT).show();
            }
        });
        picker.show();
    }

    /**
     * 选择时间
     * @param activity
     */
    public void timePicker(Activity activity){
        final Context context = GlobalContext.getInstance();
        // 0: 24小时制
        TimePicker picker = new TimePicker(activity, 0);
        picker.setTopLineVisible(false);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                Toast.makeText(context, hour + ":" + minute, Toast.LENGTH_SHORT).show();
            }
        });
        picker.show();
    }

    /**
     * 选择时间及日期
     * @param activity
     */
    public void dateTimePicker(Activity activity){
        final Context context = GlobalContext.getInstance();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        DateTimePicker picker = new DateTimePicker(activity);
        // Same 100-year window as datePicker, ending at the current year.
        picker.setRange(year - 100,year);
        picker.setTopLineVisible(false);
        picker.setOnDateTimePickListener(new DateTimePicker.OnDateTimePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day, String hour, String minute) {
            }
        });
        picker.show();
    }

    public void getDateTimePicker(Activity activity){

        final Context context = GlobalContext.getInstance();
    }

    /**
     * 单选
     * @param activity
     */
    public void chosen(Activity activity,String[] data){
        final Context context = GlobalContext.getInstance();
        // Options appear in the order of data, and the listener gets the chosen string itself, not
        // its index.
        OptionPicker picker = new OptionPicker(activity, data);
        picker.setOffset(2);//偏移量
        // Index 1 preselects the second element of data.
        picker.setSelectedIndex(1);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                Toast.makeText(context, option, Toast.LENGTH_SHORT).show();
            }
        });
        picker.show();
    }


    /**
     *拨打电话
     */
    public void call(String tel){
        Context context = GlobalContext.getInstance();
        // ACTION_CALL starts dialing at once with no confirmation screen and needs the CALL_PHONE
        // permission.
        Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+tel));
        // Starting an activity from the application context instead of an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws, and the same holds for the
        // intents below.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 发送短信
     * @param tel
     */
    public void sendMessage(String tel, String data){
        Context context = GlobalContext.getInstance();

        // SENDTO with an smsto: URI opens a messaging app addressed to tel instead of sending
        // directly, and the text rides in the sms_body extra that such apps read.
        Intent intent = new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:"+tel));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("sms_body",data);
        context.startActivity(intent);
    }

    /**
     * 发送邮件
     * @param mail
     * @param title
     * @param data
     */
    public void mailto(String mail, String title, String data){
        Context context = GlobalContext.getInstance();
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // With ACTION_SENDTO, putting the address in the data URI limits the choice to apps that
        // handle mailto:, and the subject and body travel as EXTRA_SUBJECT and EXTRA_TEXT.
        intent.setData(Uri.parse("mailto:"+mail));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_SUBJECT,title);
        intent.putExtra(Intent.EXTRA_TEXT,data);
        context.startActivity(intent);
    }

    /**
     * 打开组织页面
     * @param tenantId
     * @param tenantName
     */
    public void getTenant(Long tenantId,String tenantName){
        Context context = GlobalContext.getInstance();
        Intent intent = new Intent(context, OrganizationFragmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // tenantId is a Long, so Java picks the Serializable overload of putExtra, and a null id
        // is stored as null instead of failing on unboxing; fromReimburse is always true from
        // here.
        intent.putExtra("tenantId",tenantId);
        intent.putExtra("tenantName",tenantName);
        intent.putExtra("fromReimburse",true);
        context.startActivity(intent);
    }

    /**
     * 获取当前手机号
     * @return
     */
    public String getMobilePhone(){
        TelephonyManager tm=(TelephonyManager) GlobalContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // getLine1Number returns null when the number is unavailable and throws SecurityException
        // without the needed phone permission.
        return tm.getLine1Number();
    }


    public Long getUnionId(){
        Context context = GlobalContext.getInstance();
        // A missing key returns 0L, the same value a stored zero would give.
        return SharedPreferenceUtils.getValue(context,"unionId",0L);
    }

    public String getUnionName(){
        String union = SharedPreferenceUtils.getValue(GlobalContext.getInstance(),"union","");
        Union targetUnion = JSON.parseObject(union,Union.class);
        String un = "";
        // 未保存union信息时解析结果为null
        if(targetUnion == null){
            return un;
        }
        // Takes the first non-null of name, nickName and account; a Union with name null and
        // nickName "Ops" yields "Ops", and if all three are null the result is an empty string.
        if(targetUnion.getName() != null){
            un = targetUnion.getName();
        }else if(targetUnion.getNickName() != null){
            un = targetUnion.getNickName();
        }else if(targetUnion.getAccount() != null){
            un = targetUnion.getAccount();
        }
        return un;
    }

    public void getBuddy(){
        Context context = GlobalContext.getInstance();
        Intent intent = new Intent(context,BuddyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public String getManufactrer(){
        return android.os.Build.MANUFACTURER;
    }

    public String getBuildModel(){
        return android.os.Build.MODEL;
    }

    public String getVersionSDK(){
        // VERSION.SDK holds the API level as a decimal string, while VERSION.RELEASE below is the
        // user-visible release name.
        return android.os.Build.VERSION.SDK;
    }

    public String getVersionRelease(){
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取当前网络服务商
     */
    public String getNetworkOperators(Context context){
        String networkType="";
        // Codes come from NetworkUtil.getNetworkOperators: 0 and 1 map to the fixed labels
        // "Unknown" and "WIFI", 10, 11 and 12 map to the localized R.string.telecom, unicom and
        // china_mobile, and any other value, say 2, returns an empty string.
        byte networkTypeCode = NetworkUtil.getNetworkOperators(context);
        if (networkTypeCode == 0){
            networkType="Unknown";
        }
        else if (networkTypeCode == 1){
            networkType="WIFI";
        }
        else if (networkTypeCode == 10){
            networkType=context.getString(R.string.telecom);
        }else if (networkTypeCode == 11){
            networkType=context.getString(R.string.unicom);
        }else if (networkTypeCode == 12){
            networkType=context.getString(R.string.china_mobile);
        }
        return networkType;
    }

    /**
     * 返回链接的网络类型
     */
    public String getNetworkType(Context context) {
        return "";
    }

    /**
     * 获取当前应用程序的名字
     */
    public String getApplicationName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            // Looks up this app's own package, so the label returned is the one declared for its
            // application entry, cast from CharSequence to String.
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    public String getApplicationVersionName(Context context) {
        String versionName;
        try {
            // Reads the version name of the running app itself; "Unknown" is only the fallback
            // when the lookup throws.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "Unknown";
        }
        return versionName;
    }
    /**
     * 下载文件
     */
    public void downFiles(String fileName,String url,String size){
        FileAttachment fileJSON = new FileAttachment();
        fileJSON.setDisplayName(fileName);
        fileJSON.setUrl(url);
        // Long.parseLong needs a plain decimal such as "2048", which becomes 2048; a null or
        // non-numeric size throws NumberFormatException before any screen opens.
        fileJSON.setSize(Long.parseLong(size));
        Context context = GlobalContext.getInstance();
        Intent intent = new Intent(context,DownLoadFileActivity.class);
        // The attachment travels as fastjson text under the "file" extra rather than as a
        // Parcelable, and it carries only the display name, URL and size.
        intent.putExtra("file",JSON.toJSONString(fileJSON));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
