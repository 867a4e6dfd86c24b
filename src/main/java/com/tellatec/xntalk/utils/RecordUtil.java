/*
 * Records microphone audio as AMR narrowband into one file path. The recorder field holds the live
 * MediaRecorder and is null when idle, so start must run before stop or getAmplitude have anything
 * to act on.
 */
package com.tellatec.xntalk.utils;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 录音(amr)到指定文件
 */
public class RecordUtil {

    private final String path;
    private MediaRecorder recorder;

    public RecordUtil(String path) {
        this.path = path;
    }

    public void start() throws IOException {
        File file = new File(path);
        // Creates any missing parent directories so that the file can be created.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        file.createNewFile(); // the recorder writes into it
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file,
            // prepare, then start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is released and cleared, so stop and getAmplitude treat this
            // object as idle; the error is then rethrown.
            recorder.release();
            recorder = null;
            throw e;
        }
    }

    public void stop() throws IOException {
        if (recorder != null) {
            try {
                recorder.stop();
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }

    /**
     * 上次取值以来的最大振幅；未录音时为 0
     */
    public double getAmplitude() {
        return recorder != null ? recorder.getMaxAmplitude() : 0;
    }
}
