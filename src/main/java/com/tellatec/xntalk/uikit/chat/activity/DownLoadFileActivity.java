/*
 * Shows one file attachment, parsed from the JSON string extra "file", and lets the user download
 * it over HTTP into a folder on external storage and then open it. A button click starts a
 * background thread that appends the response body to the local file. The thread reports progress
 * by posting integer codes to a main-thread Handler, which updates the progress bar, the size text
 * and the button. The thread writes the shared fields fileSize and downLoadFileSize before
 * posting, and the handler reads them. A close button interrupts the thread and relabels the
 * button, so the next download keeps the partial file and asks only for the remaining bytes.
 */
package com.tellatec.xntalk.uikit.chat.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.tellatec.framework.android.util.ToastUtils;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.base.BaseNetworkActivity;
import com.tellatec.xntalk.support.widget.CommonTitleBar;
import com.tellatec.xntalk.uikit.chat.file.FileIcons;
import com.tellatec.xntalk.utils.Utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

public class DownLoadFileActivity extends BaseNetworkActivity {
    @Bind(R.id.view_commonTitleBar)
    CommonTitleBar viewCommonTitleBar;

    @Bind(R.id.file_icon_iv)
    ImageView fileIconIv;
    @Bind(R.id.file_name_tv)
    TextView fileNameTv;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.download_bt)
    Button downloadBt;
    @Bind(R.id.btn_close)
    ImageView btn_close;
    @Bind(R.id.file_percent)
    TextView file_percent;
    @Bind(R.id.txt_prompt)
    TextView txt_prompt;
    @Bind(R.id.ll_progressbar)
    LinearLayout ll_progressbar;
    private File appDir;
    private FileAttachment fileAttachment;
    /**
     * Total expected length in bytes: the bytes already on disk plus the response's content
     * length. The download thread sets it before it posts code 0.
     */
    long fileSize;
    private boolean isDownload;
    /**
     * Bytes written so far, including any earlier partial download. The download thread updates
     * this int and the handler reads it.
     */
    int downLoadFileSize;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        context = this;
        // Views are bound only after setContentView has inflated the layout. The attachment is
        // parsed before doInit because initData reads it.
        ButterKnife.bind(this);
        fileAttachment = JSON.parseObject(getIntent().getExtras().getString("file"),FileAttachment.class);
        doInit(savedInstanceState);
    }

    @Override
    protected void doInit(Bundle savedInstanceState) {
        initView();
        bindEvent();
        initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        viewCommonTitleBar.setLeftSideVisible(View.VISIBLE);
        viewCommonTitleBar.setRightVisibility(false);
        viewCommonTitleBar.setTitle(getString(R.string.file_download_view));
        viewCommonTitleBar.setRightSearchVisibility(false);
        viewCommonTitleBar.setLeftClickFinish(this);
        txt_prompt.setText(context.getString(R.string.app_name) + context.getString(R.string.file_open_prompt));
    }

    @Override
    protected void bindEvent() {
        downloadBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDownload is set by updateView or by the handler's completion code. Opening
                // re-checks that the resolved path lies inside appDir.
                if (isDownload) {
                    // open file ...
                    File f = new File(appDir, fileAttachment.getDisplayName());
                    if (isInAppDir(f)) {
                        Utility.openFile(context, f);
                    }

                } else {
                    // start download ...
                    ll_progressbar.setVisibility(View.VISIBLE);
                    downloadBt.setVisibility(View.GONE);
                    downloadFile();
                }
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing before the first download starts. The label set here is what
                // downloadFile later compares against to decide whether to resume or restart.
                if (thread != null) {
                    thread.interrupt();
                    downloadBt.setText(context.getString(R.string.btn_continue_download));
                    downloadBt.setVisibility(View.VISIBLE);
                    ll_progressbar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        int fileIcon = FileIcons.smallIcon(fileAttachment.getDisplayName());
        fileIconIv.setImageResource(fileIcon);
        fileNameTv.setText(fileAttachment.getDisplayName());
        // appDir must be set before updateView, which builds the file path from it.
        appDir = new File(Environment.getExternalStorageDirectory(), "com.tellatec.xntalk");
        updateView();
    }

    /**
     * Chooses open mode or download mode by whether the display name resolves to an existing file
     * inside appDir. The prompt text is shown only in open mode.
     */
    private void updateView() {
        txt_prompt.setVisibility(View.GONE);
        ll_progressbar.setVisibility(View.GONE);
        File f = new File(appDir, fileAttachment.getDisplayName());
        if (f.exists() && isInAppDir(f)) {
            isDownload = true;
            downloadBt.setText(getString(R.string.open_other_app));
            txt_prompt.setVisibility(View.VISIBLE);
        } else {
            isDownload = false;
            downloadBt.setText(getString(R.string.btn_download_view));
        }
    }
    /**
     * The current download thread. It is replaced on each download and interrupted by the close
     * button.
     */
    protected Thread thread;
    /**
     * When true, the download keeps an existing partial file and resumes from its length.
     */
    boolean isContinue = false;

    /**
     * Returns false when either path cannot be canonicalized, so such a file is treated as outside
     * appDir.
     */
    private boolean isInAppDir(File f) {
        try {
            // Both paths are canonical, so ".." segments and symlinks in the display name are
            // resolved first. The trailing separator stops a sibling such as
            // "com.tellatec.xntalk2/..." from matching, and appDir itself does not match either.
            String base = appDir.getCanonicalPath() + File.separator;
            return f.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
    * @Title: downloadFile
    * @Description: 下载文件
    * @return void 返回类型
    */
    private void downloadFile() {
        // Resuming is chosen only when the button shows the continue label, which the close button
        // sets after interrupting. Any earlier thread is interrupted before a new one replaces it.
        isContinue = downloadBt.getText().equals(context.getString(R.string.btn_continue_download));
        if (thread != null) {
            thread.interrupt();
        }
        thread = new Thread() {
            public void run() {
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
               String filename = fileAttachment.getDisplayName();
                File file = new File(appDir, filename);
                if (!isInAppDir(file)) {
                    sendMsg(-1);
                    return;
                }
                // On a fresh download any old copy is deleted, so file.length() below is 0 and the
                // range asks for the whole file.
                if(file.exists() && !isContinue){
                    file.delete();
                }
                try {
                    URL url = new URL(fileAttachment.getUrl());
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    // Requests the bytes from the current local length onward; for example, 4096
                    // bytes on disk gives "bytes=4096-".
                    con.addRequestProperty("range", "bytes=" + file.length() + "-");
                    con.connect();
                    // Only a 206 partial-content reply is accepted; any other status, a plain 200
                    // included, posts -1 and shows the toast. Example: 4096 bytes on disk and a
                    // content length of 6144 give a fileSize of 10240.
                    if (con.getResponseCode() == 206) {
                        fileSize = file.length() + con.getContentLength();
                        InputStream is = con.getInputStream();
                        byte[] bs = new byte[1024];
                        OutputStream os = null;
                        try {
                        // Opened in append mode so the new bytes follow the partial data already
                        // on disk.
                        os = new FileOutputStream(file, true);
                        // 通知开始下载
                        sendMsg(0);
                        // Counts bytes already on disk plus those received on this connection.
                        downLoadFileSize = (int) file.length();
                        int len = 0;
                        while ((len = is.read(bs)) != -1) {
                            // a blocking stream read does not react to interrupt(), so stop here
                            if (isInterrupted()) {
                                os.close();
                                is.close();
                                throw new InterruptedIOException();
                            }
                            os.write(bs, 0, len);
                            downLoadFileSize += len;
                            // Posts one message per buffer of up to 1024 bytes. The handler reads
                            // the shared counter only when it runs, so it may show a later value
                            // than the one at posting time.
                            sendMsg(1);
                        }
                        os.close();
                        is.close();
                        // 告知下载完成
                        sendMsg(2);
                        } finally {
                            if (os != null) {
                                os.close();
                            }
                            is.close();
                            con.disconnect();
                        }
                    } else {
                        sendMsg(-1);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    sendMsg(-1);
                } catch (InterruptedIOException e) {
                    // Must be caught before IOException, of which it is a subclass. It posts 3,
                    // which the handler's switch has no case for, so the view stays as the close
                    // button left it.
                    sendMsg(3);
                } catch (IOException e) {
                    e.printStackTrace();
                    sendMsg(-1);
                }
            }
        };
        thread.start();
    }

    /**
     * Each code travels as Message.what: 0 start, 1 progress, 2 done, 3 interrupted and -1
     * failure.
     */
    private void sendMsg(int flag) {
        Message msg = new Message();
        msg.what = flag;
        handler.sendMessage(msg);
    }

    /**
     * Created during activity construction without a Looper argument, so it uses that thread's
     * looper and these view updates run on the UI thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 0:
                        progressbar.setMax((int) fileSize);
                        break;
                    case 1:
                        progressbar.setProgress(downLoadFileSize);
                        String sp = "(%1/%2)";
                        String progress = "";
                        // Picks the unit from the total size. Example: a fileSize of 5242880 with
                        // 1572864 bytes downloaded gives "(1.5MB/5.0MB)".
                        if (fileSize >= 1024 * 1024 * 1024) {
                            DecimalFormat df = new DecimalFormat("#0.00");
                            progress = sp.replace("%1", df.format(downLoadFileSize / (1024 * 1024 * 1024.0)) + "GB");
                            progress = progress.replace("%2", df.format(fileSize / (1024 * 1024 * 1024.0)) + "GB");
                        } else if (fileSize >= 1024 * 1024) {
                            DecimalFormat df = new DecimalFormat("#0.0");
                            progress = sp.replace("%1", df.format(downLoadFileSize / (1024 * 1024.0)) + "MB");
                            progress = progress.replace("%2", df.format(fileSize / (1024 * 1024.0)) + "MB");
                        } else {
                            // Integer division truncates here, so 300000 of 512000 bytes shows
                            // "(292KB/500KB)".
                            DecimalFormat df = new DecimalFormat("#0");
                            progress = sp.replace("%1", df.format(downLoadFileSize / 1024) + "KB");
                            progress = progress.replace("%2", df.format(fileSize / 1024) + "KB");
                        }
                        file_percent.setText(context.getString(R.string.downloading_ooo) + progress);
                        break;
                    case 2:
                        ll_progressbar.setVisibility(View.GONE);
                        // After completion the same button switches to opening the file.
                        isDownload = true;
                        downloadBt.setText(getString(R.string.open_other_app));
                        downloadBt.setVisibility(View.VISIBLE);
                        txt_prompt.setVisibility(View.VISIBLE);
                        break;
                    case -1:
                        ToastUtils.showToast(context,getString(R.string.download_fail));
                        break;
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }

    };
}
