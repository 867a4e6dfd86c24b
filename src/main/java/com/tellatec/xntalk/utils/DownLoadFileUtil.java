/*
 * Downloads a file from a URL on a background AsyncTask into the app folder on external storage,
 * then reports where the result can be found. downloadFile starts a new task for each call.
 * doInBackground picks a free timestamped .jpg name, copies the response there, and records either
 * that local path or, on any failure or non-206 reply, the original URL. onPostExecute then hands
 * that string to the listener on the main thread.
 */
package com.tellatec.xntalk.utils;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadFileUtil {

    /**
     * This is resolved once when the object is created; each task creates the folder on demand
     * before writing.
     */
    File appDir = new File(Environment.getExternalStorageDirectory(), "com.tellatec.xntalk");
    private onDownloadListener onDownloadListener;

    public interface onDownloadListener {
        void onDownloadResult(String localFilePath);
    }

    public void downloadFile(String fileUrl, final onDownloadListener downloadListener) {
        downloadAsy downloadAsy = new downloadAsy(fileUrl, downloadListener);
        // execute() on the default executor runs tasks one after another, so several downloads
        // queue up rather than run in parallel.
        downloadAsy.execute();
    }

    class downloadAsy extends AsyncTask<Void, Void, Void> {
        String fileUrl;
        String fileLocalPath;
        onDownloadListener onDownloadListener;

        public downloadAsy(String fileUrl, onDownloadListener onDownloadListener) {
            this.fileUrl = fileUrl;
            this.onDownloadListener = onDownloadListener;
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // The name has one-second resolution. When a file with that name already exists, a
            // numbered suffix is added so earlier downloads are kept.
            String stamp = DateUtils.todayYyyyMmDdHhMmSs();
            String filename = stamp + ".jpg";
            File file = new File(appDir, filename);
            for (int i = 1; file.exists(); i++) {
                filename = stamp + "_" + i + ".jpg";
                file = new File(appDir, filename);
            }
            HttpURLConnection con = null;
            InputStream is = null;
            OutputStream os = null;
            try {
                URL url = new URL(fileUrl);
                con = (HttpURLConnection) url.openConnection();
                // The file does not exist yet, so its length is 0 and the header is "bytes=0-",
                // asking for the whole body. Only a 206 reply is saved; a plain 200 falls back to
                // the URL.
                con.addRequestProperty("range", "bytes=" + file.length() + "-");
                con.connect();
                //判断状态是否是206
                if (con.getResponseCode() == 206) {
                    is = con.getInputStream();
                    // The copy works in 1024-byte chunks. read returns -1 at the end of the
                    // stream, and each write uses len, so a short final read is not padded.
                    byte[] bs = new byte[1024];
                    int len;
                    //将数据的输出流放在 指定的文件夹
                    os = new FileOutputStream(file, true);
                    //判断是否下载结束
                    while ((len = is.read(bs)) != -1) {
                        os.write(bs, 0, len);
                    }
                    // 完成后关闭流
                    os.close();
                    is.close();
                    // The path is built from appDir, "/" and the chosen name, matching the file
                    // just written.
                    fileLocalPath = appDir + "/" + filename;
                } else {
                    fileLocalPath = fileUrl;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                fileLocalPath = fileUrl;
            } catch (InterruptedIOException ignored) {
                fileLocalPath = fileUrl;
            } catch (IOException e) {
                e.printStackTrace();
                fileLocalPath = fileUrl;
            } finally {
                // This runs on every path. After a successful copy the streams are already closed,
                // and any IOException from closing them again is swallowed by closeQuietly.
                closeQuietly(os);
                closeQuietly(is);
                if (con != null) {
                    con.disconnect();
                }
            }
            return null;
        }

        private void closeQuietly(Closeable c) {
            if (c == null) {
                return;
            }
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread; with a null listener the result is simply
            // dropped.
            if (onDownloadListener != null)
                onDownloadListener.onDownloadResult(fileLocalPath);
        }
    }
}
