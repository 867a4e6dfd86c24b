/*
 * Bridges device actions to React Native JavaScript under the module name "system". These include
 * opening screens and URLs, checking installed packages, location, text-to-speech, file download,
 * sharing, camera capture and uploads to Alibaba Cloud OSS. The constructor registers the module
 * for host lifecycle callbacks and on the EventBus, then sets up the speech synthesizer so
 * readText can use it. openCamera keeps its promise in a field, and a CameraDataBean event
 * delivered later on the main thread resolves it. The EventBus registration is dropped when the
 * host is destroyed.
 */
package com.tellatec.xntalk.utils.react;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baidu.tts.answer.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.bean.CameraDataBean;
import com.tellatec.xntalk.common.activity.ExternalShareActivity;
import com.tellatec.xntalk.common.activity.camera.CameraActivity;
import com.tellatec.xntalk.tab.tab_work.activity.MicroApplicationManagerActivity;
import com.tellatec.xntalk.tab.tab_work.activity.common.LoadRNActivity;
import com.tellatec.xntalk.utils.AliUploadFileService;
import com.tellatec.xntalk.utils.Utility;
import com.tellatec.xntalk.utils.device.location.XnDeviceApiUtils;
import com.tellatec.xntalk.utils.device.location.XnLocation;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemModule extends ReactContextBaseJavaModule implements LifecycleEventListener {

    public static final String MODULE_NAME = "system";

    private ReactApplicationContext mContext;

    /**
     * Holds the promise from the latest openCamera call; each call replaces it, and onUpdateResult
     * resolves it when camera data arrives.
     */
    private Promise mpromise;

    /**
     * Set by startTTS during construction; readText checks it for null before speaking.
     */
    private SpeechSynthesizer mSpeechSynthesizer;

    /**
     * Folder on external storage that holds the speech model files; it is built in startTTS only
     * when still null.
     */
    private String mSampleDirPath = null;

    private static final int CAMERA_REQUEST = 11;
    public SystemModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        // Registering as a lifecycle listener is what lets onHostDestroy undo the EventBus
        // registration made on the next line.
        mContext.addLifecycleEventListener(this);
        // Without this registration, onUpdateResult would never receive camera results and
        // openCamera promises would stay pending.
        EventBus.getDefault().register(this);
        startTTS();
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }


    @ReactMethod
    public void call(String phone) {
        XnDeviceApiUtils.getInstance().call(phone);
    }

    @ReactMethod
    public void navTo( String page) {
        Activity activity = this.getCurrentActivity();
        Intent mIntent = new Intent();
        // The activity is started from the application context, not from an Activity, which
        // Android only allows with FLAG_ACTIVITY_NEW_TASK.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null page becomes "" so toUpperCase cannot throw. Matching ignores case, e.g. "back"
        // and "Back" both finish the current activity, and unknown pages do nothing.
        page = page == null ? "" : page;
        switch (page.toUpperCase()){
            case "APP":
                ComponentName cn = new ComponentName(mContext,
                        MicroApplicationManagerActivity.class);
                mIntent.setComponent(cn);
                // Passes the tenant id from GlobalContext, so the manager screen opens for the
                // current tenant.
                mIntent.putExtra("tenantId", GlobalContext.getInstance().getTenantId());
                mContext.startActivity(mIntent);
                break;
            case "BACK":
                // With no activity attached, "BACK" does nothing.
                if(activity != null){
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }


    @ReactMethod
    public void openUrl(  String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // If no installed app can handle the URI, startActivity would throw; this check makes the
        // call silently do nothing instead.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivity(intent);
        }
    }

    @ReactMethod
    public void openRnApp(String module, String url) {
        final Intent mIntent = new Intent(mContext, LoadRNActivity.class);
        // LoadRNActivity reads the module name and location from the RN_MODULE and RN_LOCATION
        // extras.
        mIntent.putExtra("RN_MODULE", module);
        mIntent.putExtra("RN_LOCATION", url);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    @ReactMethod
    public void hasApp(String packageName, Promise promise) {

        PackageManager pm = mContext.getPackageManager();
        //获取手机内所有应用
        List<PackageInfo> packlist = pm.getInstalledPackages(0);
        // Scans every installed package, comparing names ignoring case. It resolves the string
        // "true" at the first match and the string "false" after a full scan, so JavaScript
        // receives strings, not booleans.
        for (int i = 0; i < packlist.size(); i++) {
            PackageInfo pak = packlist.get(i);
            if (pak.packageName.equalsIgnoreCase( packageName )) {
                promise.resolve("true");
                return;
            }
        }
        promise.resolve("false");
    }

    @ReactMethod
    public void getMode( Promise promise) {
        promise.resolve( "zhendan");
    }

    @ReactMethod
    public void getLocation( Callback callback) {
        XnLocation location = XnDeviceApiUtils.getInstance().getLocation();
        // The location is serialized to a JSON string with fastjson and handed to the callback
        // rather than a promise.
        callback.invoke(JSON.toJSONString(location));
    }

    @ReactMethod
    public void readText(String text, Promise promise) {
        if (mSpeechSynthesizer != null) {
            // Speed and pitch are set again before every speak call, so they apply to each text
            // read.
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "2");
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");
            mSpeechSynthesizer.speak(text);
        }
        // Resolves "true" at once, before speech ends, and also when no synthesizer exists, so it
        // does not report whether anything was spoken.
        promise.resolve("true");
    }



    private void startTTS() {
        if (mSampleDirPath == null) {
            String sdcardPath = Environment.getExternalStorageDirectory().toString();
            mSampleDirPath = sdcardPath + "/baiduTTS";
        }

        File file = new File(mSampleDirPath);
        // mkdirs also creates any missing parent folders.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The two model files are copied from the app's assets into the folder, because the
        // synthesizer loads them by the file paths set below.
        Utility.copyFromAssetsToSdcard(false, "bd_etts_speech_female.dat",
                mSampleDirPath + "/" + "bd_etts_speech_female.dat");
        Utility.copyFromAssetsToSdcard(false, "bd_etts_text.dat", mSampleDirPath + "/" + "bd_etts_text.dat");

        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(mContext);
        // All listener methods are empty, so synthesis progress and errors are ignored.
        mSpeechSynthesizer.setSpeechSynthesizerListener(new SpeechSynthesizerListener() {
            public void onSynthesizeStart(String s) {
            }

            public void onSynthesizeDataArrived(String s, byte[] bytes, int i) {


            }

            public void onSynthesizeFinish(String s) {

            }

            public void onSpeechStart(String s) {
            }

            public void onSpeechProgressChanged(String s, int i) {

            }

            public void onSpeechFinish(String s) {
            }

            public void onError(String s, SpeechError speechError) {
            }
        });
        mSpeechSynthesizer.setApiKey("YOUR_API_KEY",
                "YOUR_SECRET_KEY");
        mSpeechSynthesizer.setAppId("YOUR_APP_ID");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, mSampleDirPath + "/"
                + "bd_etts_text.dat");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, mSampleDirPath + "/"
                + "bd_etts_speech_female.dat");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);
        // The auth result is only logged; initTts still runs whether or not it succeeded.
        AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.MIX);
        if (authInfo.isSuccess()) {
            com.baidu.android.common.logging.Log.i("authInfo", "isSuccess");
        } else {
            String errorMsg = authInfo.getTtsError().getDetailMessage();
            com.baidu.android.common.logging.Log.i("authInfo", errorMsg);
        }
        mSpeechSynthesizer.initTts(TtsMode.MIX);
    }

    @ReactMethod
    public void downlaodFiles(String fileName,String url, String size){
        // All three arguments pass through unchanged; nothing is reported back to JavaScript.
        XnDeviceApiUtils.getInstance().downFiles(fileName,url, size);
    }

    @ReactMethod
    public void sendMessage(String objectContent, String objectType, Promise pro) {
        Intent mIntent = new Intent(mContext, ExternalShareActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("objectContent",objectContent);
        mIntent.putExtra("objectType",objectType);
        // Resolves "true" once the share screen is launched, not when anything is actually sent.
        mIntent.putExtra("fromCollect",true);
        mContext.startActivity(mIntent);
        pro.resolve("true");
    }


    @ReactMethod
    public void openCamera(String passportId, Promise promise) {
        // The promise is stored before the activity starts, so the camera result event can find it
        // when it arrives.
        mpromise = promise;
        Intent mIntent = new Intent(mContext, CameraActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra("fromRN", true);
        mIntent.putExtra("passportId", passportId);
        mContext.startActivity(mIntent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateResult(CameraDataBean event) {
        if (event == null)
            return;
        String dataJson = JSON.toJSONString(event);
        // An event arriving when no openCamera call has been made is dropped.
        if (mpromise != null) {
            mpromise.resolve(dataJson);
        }
    }

    @ReactMethod
    public  void simpleUpload(String keyId,  String secretId, String token,  String endpoint,  String mBucket, final String object,  String filePath, final Promise promise) {
        // An empty object key rejects immediately with "empty object key", before any file or
        // network work.
        if(!object.equals("")){
            final File file = new File(filePath);
            // For a missing local file, a toast is shown and the promise rejected.
            if (!file.exists()) {
                ToastUtils.showToast(mContext, "获取文件路径出错");
                promise.reject("UPLOAD_ERROR", "获取文件路径出错");
            } else {
                PutObjectRequest put = new PutObjectRequest(mBucket, object, filePath);
                // Turns on CRC64 checking for this upload, so the SDK verifies the uploaded data.
                put.setCRC64(OSSRequest.CRC64Config.YES);
                // A new OSS client is built for every upload from the key, secret, token and
                // endpoint passed in, so no client state carries over between calls.
                final OSS mOss = AliUploadFileService.initOSS(keyId,  secretId,  token,  endpoint);
                mOss.asyncPutObject(put,
                        new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request,
                                                  PutObjectResult result) {

                                // On success, the promise resolves with a URL built from the
                                // bucket and key just written.
                                String url = mOss.presignPublicObjectURL(request.getBucketName(), request.getObjectKey());

                                promise.resolve(url);
                            }

                            @Override
                            public void onFailure(PutObjectRequest request,
                                                  final ClientException clientExcepion, final ServiceException serviceException) {
                                // Client and service exceptions are checked separately because
                                // either, or both, may be non-null. Each one present is shown as a
                                // toast, on the main thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (clientExcepion != null) {
                                            ToastUtils.showToast(mContext, clientExcepion.toString());
                                        }
                                        if (serviceException != null) {
                                            ToastUtils.showToast(mContext, serviceException.toString());
                                        }
                                    }
                                });
                                // The rejection prefers the client exception text; when only the
                                // service exception exists, String.valueOf gives its text instead.
                                promise.reject("UPLOAD_ERROR", clientExcepion != null
                                        ? clientExcepion.toString() : String.valueOf(serviceException));
                            }
                        });
            }
        } else {
            promise.reject("UPLOAD_ERROR", "empty object key");
        }
    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {
        // Undoes the constructor's EventBus registration, so the bus stops holding and calling
        // this module once the host is gone.
        EventBus.getDefault().unregister(this);
    }
}
