/*
 * Uploads a local file to Alibaba Cloud OSS with temporary STS credentials and reports the
 * object's public URL through an ActionCallbackListener. uploadFile first sends the file name to
 * the server to get an endpoint, a bucket and a temporary key id, secret and token. simpleUpload
 * then checks that the file exists and starts an asynchronous put, and its completion callbacks
 * are moved onto the activity's UI thread. Every outcome goes through setListener, which closes
 * the optional wait dialog and then either calls the listener or, if none is set, shows the
 * message as a toast. bindAttchment separately posts a finished URL to the server as an attachment
 * of a business record.
 */
package com.tellatec.xntalk.utils;

import android.app.Activity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.ta.utdid2.android.utils.StringUtils;
import com.umeng.socialize.utils.DeviceConfig;
import com.tellatec.api.request.xntalk.FileCreateBindAttachRequest;
import com.tellatec.api.request.xntalk.FileUploadAuthInfoGetRequest;
import com.tellatec.api.response.xntalk.FileCreateBindAttachmentResponse;
import com.tellatec.api.response.xntalk.FileUploadAuthInfoGetResponse;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;

import java.io.File;

/**
 * 阿里云上传工具类
 * <p>
 * 上传成功回调返回参数：String 完整访问路径
 */
@SuppressWarnings("ALL")
public class AliUploadFileService {

    private String filePath;
    private boolean needDialog;
    private ActionCallbackListener<String> listener;
    private Long passportId;
    private onProgressListener progressListener;

    /**
     * Set this before calling uploadFile; without a listener, every result falls back to a toast.
     */
    public void setListenerCallback(ActionCallbackListener<String> listener) {
        this.listener = listener;
    }

    /**
     * Read only when simpleUpload builds its request, so it must be set before uploadFile to
     * receive any progress.
     */
    public void setProgressCallback(onProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * @param needDialog 是否显示进度弹出层
     */
    public AliUploadFileService(Activity context, boolean needDialog) {
        // The activity hosts the wait dialog and also supplies runOnUiThread when the OSS callback
        // arrives later.
        this.needDialog = needDialog;
        activity = context;
    }

    /**
     * The second argument doubles as the payload: on success it carries the uploaded URL, and on
     * failure the error text. Failures reach onFailure with an empty code string.
     */
    private void setListener(boolean isSuccess, String errorMsg) {
        if (needDialog) {
            UIUtil.dismissDlg();
        }
        if (listener != null) {
            if (isSuccess) {
                listener.onSuccess(errorMsg);
            } else {
                listener.onFailure("", errorMsg);
            }
        } else {
            // Without a listener, even a success shows a toast, and its text is then the URL.
            ToastUtils.showToast(GlobalContext.appContext, errorMsg);
        }
    }

    public enum FileTypeEnum {
        DOCUMENT, COMPRESS, IMAGE, VEDIO, AUDIO, APPLICATION, OTHER;
    }

    public void uploadFile(final String filePath, String passportId) {

        this.filePath = filePath;

        // A path that StringUtils reports as empty fails at once, before any dialog is shown or
        // request is sent.
        if (StringUtils.isEmpty(filePath)) {
            setListener(false, "获取文件路径出错");
        } else {
            if (needDialog) {
                UIUtil.showWaitDialog(activity);
            }
            FileUploadAuthInfoGetRequest request = new FileUploadAuthInfoGetRequest();
            // Only the bare file name is sent. The same name later becomes the OSS object key, so
            // the object sits at the bucket root and two files with the same name share one key.
            request.setName(getFileName(filePath));
            XNHttpRequest2<FileUploadAuthInfoGetResponse> response = new XNHttpRequest2<>(null);
            // A null passportId falls back to the current passport string. Either way Long.valueOf
            // parses it, so a non-numeric value throws NumberFormatException.
            response.post(request, Long.valueOf(passportId == null ? PassportUtil.getCurrentPassportStr(GlobalContext.appContext) : passportId));
            // The response is read right after post returns. A null response, an error list or a
            // missing info block each ends in a failure callback.
            FileUploadAuthInfoGetResponse fileResponse = response.getResponse();
            if (fileResponse != null) {
                if (!fileResponse.hasError()) {
                    if (fileResponse.getInfo() != null) {
                        String token = fileResponse.getSecurityToken();
                        String endpoint = fileResponse.getInfo().getEndpoint();
                        String mBucket = fileResponse.getInfo().getBucket();
                        String keyId = fileResponse.getAccessKeyId();
                        String secretId = fileResponse.getAccessKeySecret();

                        simpleUpload(keyId, secretId, token, endpoint, mBucket, getFileName(filePath), filePath);
                    } else {
                        setListener(false, DeviceConfig.context.getString(R.string.data_send_fail));
                    }
                } else {
                    // Only the first server error message is reported.
                    setListener(false, fileResponse.getErrors().get(0).getMessage());
                }
            } else {
                setListener(false, GlobalContext.appContext.getString(R.string.data_send_fail));
            }
        }
    }

    private Activity activity;

    /**
     * 简单上传
     *
     * @param key
     * @param secret
     * @param token
     * @param endpoint
     * @param mBucket
     * @param object
     * @param filePath
     */
    private void simpleUpload(String key, String secret, String token,
                              String endpoint, String mBucket, String object,
                              String filePath) {
        // An empty object key skips the upload and calls neither the listener nor the toast.
        if (!object.equals("")) {
            File file = new File(filePath);
            // A missing file fails before any credentials or client are built.
            if (!file.exists()) {
                setListener(false, "获取文件路径出错");
                return;
            }
            PutObjectRequest put = new PutObjectRequest(mBucket, object, filePath);
            // Asks the SDK to verify the upload with a CRC64 checksum.
            put.setCRC64(OSSRequest.CRC64Config.YES);
            if (progressListener != null) {
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Guards the division below, so a zero or unknown total produces no
                        // progress call.
                        if (totalSize <= 0) {
                            return;
                        }
                        // The multiplication is done in long before dividing. For example, 512 of
                        // 2048 bytes gives 51200 / 2048 = 25.
                        int progress = (int) (100 * currentSize / totalSize);
                        progressListener.onProgress(progress);
                    }
                });
            }
            // A new client is built for each upload from the temporary credentials. mOss is final
            // so that the success callback can reuse it to sign the URL.
            final OSS mOss = initOSS(key, secret, token, endpoint);
            mOss.asyncPutObject(put,
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request,
                                              PutObjectResult result) {
                            // Builds the public URL from the bucket and key of the finished
                            // request; this URL is what the listener receives.
                            final String url = mOss.presignPublicObjectURL(request.getBucketName(),
                                    request.getObjectKey());
                            // SDK callbacks arrive on a worker thread, so dismissing the dialog
                            // and notifying the listener are posted to the activity's UI thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setListener(true, url);
                                }
                            });

                        }

                        @Override
                        public void onFailure(PutObjectRequest request,
                                              final ClientException clientExcepion,
                                              final ServiceException serviceException) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each non-null exception is reported separately, with the
                                    // client error first.
                                    if (clientExcepion != null) {
                                        setListener(false, clientExcepion.toString());
                                    }
                                    if (serviceException != null) {
                                        setListener(false, serviceException.toString());
                                    }
                                }
                            });
                        }
                    });

        }

    }

    /**
     * 上传进度回调
     */
    public interface onProgressListener {
        /**
         * Receives a whole-number percentage computed from bytes sent over total bytes.
         */
        void onProgress(int progress);
    }


    /**
     * 断点上传
     *
     * @param ossKey
     * @param ossSecret
     * @param token
     * @param endpoint
     * @param mBucket
     * @param object
     * @param filePath
     */
    private void resumableUpload(String ossKey, String ossSecret,
                                 String token, String endpoint,
                                 String mBucket, String object, String filePath) {
        ResumableUploadRequest request = new ResumableUploadRequest(mBucket, object, filePath);
        // 设置上传监听回调
        OSSProgressCallback<ResumableUploadRequest> progressCallback = new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                int progress = (int) (100 * currentSize / totalSize);

            }
        };
        request.setProgressCallback(progressCallback);

        // 异步调用断点续传接口上传
        OSS mOss = initOSS(ossKey, ossSecret, token, endpoint);
        mOss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException,
                                  ServiceException serviceException) {
            }
        });

    }

    /**
     * Registers an already uploaded URL as an attachment. The name and extension come from the
     * URL's last path segment, and the passport sent is this instance's passportId field, not the
     * one passed to uploadFile.
     */
    public void bindAttchment(String url, String type, String businessType, Long businessId) {
        // A null URL reports failure without contacting the server.
        if (url == null) {
            setListener(false, GlobalContext.appContext.getString(R.string.data_send_fail));
        } else {
            FileCreateBindAttachRequest request = new FileCreateBindAttachRequest();
            request.setName(getFileName(url));
            request.setStoragePath(url);
            request.setExtension(getExtension(getFileName(url)));
            request.setBusinessId(businessId);
            request.setBusinessType(businessType);
            request.setType(type);
            request.setSourceType("NORMAL");
            XNHttpRequest2<FileCreateBindAttachmentResponse> response = new XNHttpRequest2<>(null);
            response.post(request, passportId);
            FileCreateBindAttachmentResponse responseInfo = response.getResponse();
            if (responseInfo != null) {
                if (!responseInfo.hasError()) {
                    // Success here reports a fixed success string instead of a URL.
                    setListener(true, GlobalContext.appContext.getString(R.string.file_upload_success));
                } else {
                    setListener(false, responseInfo.getErrors().get(0).getMessage());
                }
            } else {
                setListener(false, GlobalContext.appContext.getString(R.string.data_send_fail));
            }
        }
    }

    /**
     * 初始化认证对象
     *
     * @param ossKey
     * @param ossSecret
     * @param endpoint
     * @return
     */
    public static OSS initOSS(String ossKey, String ossSecret, String token, String endpoint) {
        // 使用STS的方式初始化OSSClient
        OSSCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(ossKey, ossSecret, token);
        // Each call returns a new client tied to the application context rather than to the
        // calling activity.
        return new OSSClient(GlobalContext.appContext, endpoint, credentialProvider);
    }


    /**
     * 获取文件名
     *
     * @param filePath
     * @return
     */
    public static String getFileName(String filePath) {
        // Splits at the last slash: "/a/b/photo.jpg" gives "photo.jpg", a path with no slash comes
        // back whole, and a trailing slash gives an empty string.
        int index = filePath.lastIndexOf("/");
        if (index != -1)
            return filePath.substring(index + 1);
        return filePath;
    }

    public static String getExtension(String filePath) {
        // Keeps the dot and only the last suffix: "photo.jpg" gives ".jpg" and "a.tar.gz" gives
        // ".gz". The index > 0 test treats a leading dot as no extension, so ".hidden" and
        // "readme" both give an empty string.
        int index = filePath.lastIndexOf(".");
        if (index > 0) {
            return filePath.substring(index);
        } else {
            return "";
        }
    }
}
