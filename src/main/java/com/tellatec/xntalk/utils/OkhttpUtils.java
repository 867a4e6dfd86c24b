/*
 * Uploads a local file to a remote file service as a multipart POST and then reports or records
 * the result. Both overloads build the same form: the file bytes under the part name File, plus
 * FileName, Ext and Type fields. They post it asynchronously with a passportId query parameter and
 * always return null. The context overload's default callback turns the returned file id into an
 * attachment record, using the business id, category and type held on the instance, so those must
 * be set before uploading. The listener overload passes the raw response body or the failure on to
 * an ActionCallbackListener instead.
 */
package com.tellatec.xntalk.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.api.request.xntalk.AttachmentUploadByFileIdRequest;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkhttpUtils {


    /**
     * Copied into the attachment request by the default callback, so it is null there unless set
     * before the upload.
     */
    Long bussinessId;

    public Long getBussinessId() {
        return bussinessId;
    }

    public void setBussinessId(Long bussinessId) {
        this.bussinessId = bussinessId;
    }

    public String getBusinessCategory() {
        return businessCategory;
    }

    public void setBusinessCategory(String businessCategory) {
        this.businessCategory = businessCategory;
    }

    public String getBusinessType() {
        return businessType;
    }

    /**
     * This is the setter for businessType, despite lacking a set prefix.
     */
    public void businessType(String businessType) {
        this.businessType = businessType;
    }

    String businessCategory;
    String businessType;

    /**
     * If the path does not exist, nothing is sent and the callback is never invoked. The caller
     * gets no signal beyond the null return, which is also what a started upload returns.
     */
    public String uploadFile(Context context, String file, Callback callback) {
        File file1 = new File(file);
        if (file1.exists()) {
            OkHttpClient client = new OkHttpClient();
            //我这上传的是图片
            MediaType mediaType = MediaType.parse("image/png");
            //目标文件
            RequestBody body = RequestBody.create(mediaType, file1);
            // The File part carries the raw bytes with no media type. The extra form fields repeat
            // the name and give the extension taken from it.
            RequestBody formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"File\"; FileName=\"" + file1.getName() + "\""),
                            RequestBody.create(null,file1))
                    .addFormDataPart("FileName", file1.getName())
                    .addFormDataPart("Ext", AliUploadFileService.getExtension(file1.getName()))
                    .addFormDataPart("Type", "PHOTO")
                    .build();
            // The passport id is read from GlobalContext here, not through PassportUtil as in the
            // other overload.
            Request request = new Request.Builder()
                    .url("https://files.example/api/fileUpload.do?passportId=" + GlobalContext.getInstance().getPassportId())
                    .post(formBody)
                    .build();
            try {
                // A default callback is built only when the caller passes none. A caller-supplied
                // callback therefore skips the attachment registration below.
                if(callback == null) {
                    callback = new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            e.getMessage();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Non-2xx responses are ignored. A body such as {"id": 123} yields
                            // fileId 123L.
                            if(response.isSuccessful()){
                                String json = response.body().string();
                                JSONObject jsonObject = JSON.parseObject(json);
                                AttachmentUploadByFileIdRequest attachmentUploadByFileIdRequest = new AttachmentUploadByFileIdRequest();
                                attachmentUploadByFileIdRequest.setBusinessCategory(getBusinessCategory());
                                attachmentUploadByFileIdRequest.setBusinessType(getBusinessType());
                                attachmentUploadByFileIdRequest.setFileId(Long.valueOf(jsonObject.get("id").toString()));
                                attachmentUploadByFileIdRequest.setBusinessId(bussinessId);
                                // Passes no listener, so the outcome of the registration is not
                                // reported back here.
                                GlobalContext.getInstance().getAppService().uploadAttachmentByFile(attachmentUploadByFileIdRequest, null);
                            }
                        }
                    };
                }
                // enqueue returns at once, and OkHttp runs the callback later on its own
                // background thread, not the caller's. The catch only covers building the call.
                client.newCall(request).enqueue(callback);
            } catch (Exception e) {
                System.out.print(e.getMessage());
            }
        }
        return null;
    }

    /**
     * The isvideo flag picks the form Type. Results reach the listener asynchronously, and a
     * missing file produces no listener call at all.
     */
    public String uploadFile(boolean isvideo, String file, final ActionCallbackListener listener) {

        File file1 = new File(file);
        // Maps true to "ATTACHMENT" and false to "PHOTO".
        String type = "PHOTO";
        if(isvideo){
            type = "ATTACHMENT";
        }else{
            type = "PHOTO";
        }
        if (file1.exists()) {
            OkHttpClient client = new OkHttpClient();
            //我这上传的是图片
            MediaType mediaType = MediaType.parse("image/png");
            //目标文件
            RequestBody body = RequestBody.create(mediaType, file1);
            RequestBody formBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"File\"; FileName=\"" + file1.getName() + "\""),
                            RequestBody.create(null,file1))
                    .addFormDataPart("FileName", file1.getName())
                    .addFormDataPart("Ext", AliUploadFileService.getExtension(file1.getName()))
                    .addFormDataPart("Type", type)
                    .build();
            Request request = new Request.Builder()
                    .url("https://files.example/api/fileUpload.do?passportId=" + PassportUtil.getCurrentPassportStr(GlobalContext.appContext))
                    .post(formBody)
                    .build();
            try {
                // Starts as null, so the listener-forwarding callback below is always the one
                // used.
                Callback callback = null;
                if(callback == null) {
                    callback = new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // On a transport failure the listener gets an empty code and the
                            // exception message.
                            String str = e.getMessage();
                            if(listener != null){
                                listener.onFailure("", str);
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The listener gets the body that the server returned, or the
                            // failed status.
                            if(response.isSuccessful()){
                                String json = response.body().string();
                                if(listener != null){
                                    listener.onSuccess(json);
                                }
                            }else if(listener != null){
                                // On a non-2xx reply the listener gets the status as text, e.g.
                                // 500 becomes "500", plus the status message.
                                listener.onFailure(String.valueOf(response.code()), response.message());
                            }
                        }
                    };
                }
                client.newCall(request).enqueue(callback);
            } catch (Exception e) {
                System.out.print(e.getMessage());
            }
        }
        return null;
    }



}
