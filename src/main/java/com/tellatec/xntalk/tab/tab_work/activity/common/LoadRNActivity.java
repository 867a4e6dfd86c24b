/*
 * Fetches a React Native module's release list, picks the newest entry, makes sure a matching zip
 * is on external storage, unpacks it and hands off to CommonReactNativeActivity. onCreate binds
 * the views and keeps this instance in a static field. initData then starts a worker thread that
 * builds the android.json URL from RN_LOCATION, reads the list, compares the cached zip's MD5 with
 * the listed one, downloads again when needed and extracts into a runtime folder kept per module
 * and per version. Any failure on that thread shows a toast and closes this screen.
 */
package com.tellatec.xntalk.tab.tab_work.activity.common;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.utils.LoadImageUtils;
import com.tellatec.xntalk.utils.ZipExtractorTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 下载、校验并解压ReactNative模块，完成后启动CommonReactNativeActivity
 */
public class LoadRNActivity extends BaseNetworkActivity implements DefaultHardwareBackBtnHandler {

    private static final int LAYOUT_ID = R.layout.activity_load_rn;

    private static final String TAG = "LoadRNActivity";

    @Bind(R.id.iv_app_icon)
    SimpleDraweeView ivAppIcon;
    @Bind(R.id.tv_app_name)
    TextView tvAppName;
    @Bind(R.id.iv_anim)
    ImageView ivAnim;
    @Bind(R.id.iv_back)
    ImageView ivBack;


    private ReactInstanceManager mReactInstanceManager;
    /**
     * Set in onCreate; the worker thread finishes the loading screen through this reference once
     * the module is ready.
     */
    private static LoadRNActivity loadRNActivity;

    AnimationDrawable animationDrawable;

    private static final String APP_ROOT_PATH;
    private static final String APP_BUNDLE_PATH;
    private static final String APP_RUNTIME_PATH;


    public static Map<String,String> rnGlobalParams;

    static {

        // Both the download folder and the extraction folder live under one directory in the root
        // of external storage.
        APP_ROOT_PATH = android.os.Environment.getExternalStorageDirectory().toString()
                + File.separator + "com.tellatec.zhendan.xntalk";
        // 发布之后用户（再）下载的地址
        APP_BUNDLE_PATH = APP_ROOT_PATH + File.separator + "app";
        // 发布之后的运行成功，解压位置
        APP_RUNTIME_PATH = APP_ROOT_PATH + File.separator + "runtime";

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LAYOUT_ID);
        ButterKnife.bind(this);
        GlobalContext.getInstance().setActivity(this);

        loadRNActivity = this;

        doInit(savedInstanceState);
    }

    @Override
    protected void initView() {
        final String rnAppName = getIntent().getStringExtra("RN_APP_NAME");
        final String rnAppIcon = getIntent().getStringExtra("RN_APP_ICON");

        // A missing app name shows as empty text rather than the string "null".
        tvAppName.setText(rnAppName == null? "" : rnAppName);
        //加载APP图标
        LoadImageUtils.loadImage(ivAppIcon, rnAppIcon,"");

    }

    @Override
    protected void bindEvent(){
        super.bindEvent();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadRNActivity.this.finish();
                //如果动画还在运行，则主动停止。
                animationDrawable.stop();
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The animation is restarted from its first frame on every focus change, not only the
        // first one.
        ivAnim.setImageResource(R.drawable.loading_anim);
        animationDrawable = (AnimationDrawable)ivAnim.getDrawable();
        animationDrawable.start();
    }

    /**
     * Bytes written so far by downloadFile, reset to zero at the start of each download.
     */
    int downLoadFileSize;

    /**
     * Content length reported by the server for the current download; URLConnection gives -1 when
     * the length is unknown.
     */
    int fileSize;

    @Override
    protected void initData(final Bundle savedInstanceState) {

        String currRNAppUrl = getIntent().getStringExtra("RN_LOCATION");

        if(!currRNAppUrl.endsWith("/")){
            currRNAppUrl = currRNAppUrl + "/android.json";
        }else{
            currRNAppUrl = currRNAppUrl + "android.json";
        }
        final String requestUrl = currRNAppUrl;

        // Network and file work run off the UI thread. The only UI calls from here go through
        // runOnUiThread, apart from finishing and starting activities.
        new Thread(new Runnable() {
            @Override
            public void run () {
                try {
                    HttpClient client = new DefaultHttpClient();
                    HttpGet httpGet = new HttpGet(requestUrl);
                    HttpResponse httpResponse = client.execute(httpGet);
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        HttpEntity httpEntity = httpResponse.getEntity();
                        String result = EntityUtils.toString(httpEntity, "UTF-8");

                        JSONArray jsonArray = JSON.parseArray(result);
                        Map<Integer,JSONObject> jsonMap = new HashMap<Integer, JSONObject>();
                        int maxVersion = 0;
                        // Keeps the highest version and indexes every entry by version. For
                        // versions 3, 5 and 4, maxVersion ends at 5. A repeated version keeps the
                        // later entry. An empty list leaves maxVersion at 0, so get returns null
                        // and the next call throws into the failure path.
                        for(int i=0; i<jsonArray.size(); i++){
                            final JSONObject tempAppVersionObject = (JSONObject) jsonArray.get(i);
                            Integer tempVersion = tempAppVersionObject.getInteger("version");
                            if(tempVersion > maxVersion){
                                maxVersion = tempVersion;
                            }
                            jsonMap.put(tempVersion,tempAppVersionObject);
                        }

                        JSONObject appVersionObject = jsonMap.get(maxVersion);
                        String version = appVersionObject.getString("version");
                        String bundleName = appVersionObject.getString("bundleName");
                        appVersionObject.getBoolean("isForce");
                        appVersionObject.getString("minVersion");
                        String zipUrl = appVersionObject.getString("zipUrl");
                        String md5 = appVersionObject.getString("md5");

                        boolean isDown = false;

                        String module = getIntent().getStringExtra("RN_MODULE");

                        // 注意：这些文件的存放位置是按照项目和版本来进行区分的
                        String zipPath = APP_BUNDLE_PATH + File.separator + module + File.separator + version + ".android.zip";

                        File zipFile = new File(zipPath);

                        File zipFileFolder = zipFile.getParentFile();

                        if(zipFileFolder != null && !zipFileFolder.exists()){
                            zipFileFolder.mkdirs();
                        }

                        File movePathFolder = new File(APP_RUNTIME_PATH + File.separator + module + File.separator + version + File.separator);

                        if(!movePathFolder.exists()){
                            movePathFolder.mkdirs();
                        }

                        // 本地zip包的md5值不对应时删除并重新下载
                        if(zipFile.exists()){
                            String fileMd5 = getFileMD5(zipFile);

                            if(!fileMd5.equalsIgnoreCase(md5)){
                                zipFile.delete();
                                deleteFolder(movePathFolder);
                            }else{
                                isDown = true;
                            }
                        }else{
                            deleteFolder(movePathFolder);
                        }
                        // Runs at most once: it either throws on an MD5 mismatch or sets isDown.
                        while(!isDown){
                            //若需要下载文件
                            downloadFile(zipUrl, zipFile);
                            // 下载完成后同样校验md5，不一致则删除并停止加载
                            String downloadedMd5 = getFileMD5(zipFile);
                            // getFileMD5 returns null when the file is missing or unreadable, and
                            // that counts as a mismatch.
                            if(downloadedMd5 == null || !downloadedMd5.equalsIgnoreCase(md5)){
                                zipFile.delete();
                                throw new IOException("MD5 mismatch for " + zipUrl);
                            }
                            isDown = true;
                        }
                        // Extraction runs on every launch, including a cached one, and overwrites
                        // files already in the runtime folder.
                        ZipFile zFile = new ZipFile(zipFile);  //首先创建ZipFile指向磁盘上的.zip文件
                        Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>)zFile.entries();  //得到zip文件条目枚举对象
                        // The trailing separator keeps the prefix check strict. Without it, a root
                        // ending in "5" would also accept a sibling folder such as "50".
                        String runtimeRoot = movePathFolder.getCanonicalPath() + File.separator;
                        while(entries.hasMoreElements()) {
                            ZipEntry entry = entries.nextElement();  //得到zip文件条目
                            if(!entry.isDirectory()) {
                                File file = new File(movePathFolder, entry.getName());
                                // 跳过解压到目标目录之外的条目
                                if(!file.getCanonicalPath().startsWith(runtimeRoot)) {
                                    continue;
                                }
                                // Rebuilds the folders for nested entries, and the runtime folder
                                // itself after deleteFolder removed it.
                                if(!file.getParentFile().exists()) {
                                    file.getParentFile().mkdirs();
                                }
                                FileOutputStream fos = new FileOutputStream(file);
                                ZipExtractorTask.copy(zFile.getInputStream(entry), fos);
                                fos.close();
                            }
                        }

                        Intent intent = new Intent(LoadRNActivity.this,CommonReactNativeActivity.class);
                        Serializable tenant = getIntent().getSerializableExtra("tenant");
                        intent.putExtra("tenant",tenant);
                        intent.putExtra("componentName",module);
                        intent.putExtra("version",version);
                        // Points at the bundle file named in the list, inside this version's
                        // extraction folder.
                        intent.putExtra("path",new File(movePathFolder,bundleName).getPath());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        //在此停止动画，防止加载闪现的情况和跳转之间出现空白的情况。
                        if(animationDrawable != null) animationDrawable.stop();
                        loadRNActivity.finish();
                        startActivity(intent);

                    }else{
                        // A non-200 status is turned into an exception so it takes the same
                        // failure path as parse, download and extraction errors.
                        throw new IOException("HTTP " + httpResponse.getStatusLine().getStatusCode() + " from " + requestUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //加载失败时提示用户并关闭加载页
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(animationDrawable != null) animationDrawable.stop();
                            ToastUtils.showToast(LoadRNActivity.this, R.string.load_fail);
                            finish();
                        }
                    });
                }

            }
        }).start();

    }

    /**
     * Deletes depth-first, because a directory can only be removed once it is empty. When given a
     * plain file, it just deletes that file.
     */
    private void deleteFolder(File file){
        if(file.isDirectory()){
            for(File subFile : file.listFiles()){
                if(subFile.isDirectory()){
                    deleteFolder(subFile);
                }else{
                    subFile.delete();
                }
            }
        }
        file.delete();
    }

    /**
     * 计算文件的 MD5 值
     */
    private String getFileMD5(File file){
        // Returns null when the path is not a regular file or reading fails.
        String value = null;
        if (file.isFile()) {
            MessageDigest digest = null;
            FileInputStream in;
            byte buffer[] = new byte[1024];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
                return value;
            }
            BigInteger bi = new BigInteger(1, digest.digest());
            // BigInteger drops leading zero bytes. "%032x" pads the result back to 32 hex digits,
            // so a digest starting with 0x00 still matches the listed string.
            value = String.format("%032x", bi);
        }
        return value;
    }

    /**
     * Streams the whole response into the file, replacing any earlier contents, and counts bytes
     * in downLoadFileSize as it goes.
     */
    private void downloadFile(String url, File fileToSaveToDevice) throws IOException {
        URL u = new URL(url);
        URLConnection uc = u.openConnection();
        fileSize = uc.getContentLength();
        InputStream is = uc.getInputStream();
        byte[] buffer = new byte[1024];
        int len;
        OutputStream os = new FileOutputStream(fileToSaveToDevice);
        downLoadFileSize = 0;
        while((len = is.read(buffer)) != -1){
            os.write(buffer,0,len);
            downLoadFileSize += len;
        }
        os.close();
        is.close();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stops the loading animation if it is still running when the screen is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(animationDrawable != null){
            animationDrawable.stop();
            animationDrawable = null;
        }
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && mReactInstanceManager != null) {
            mReactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called by React Native when it does not handle back itself, so the default back behaviour
     * still applies.
     */
    @Override public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

}
