/*
 * Copies a whole stream through an 8 KiB buffer and returns the byte count. The input is closed
 * even when a read or write fails, while the output is flushed but left open for the caller.
 */
package com.tellatec.xntalk.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 解压辅助
 */
public class ZipExtractorTask {

    /**
     * 把输入流全部写入输出流，写完关闭输入流；返回字节数
     */
    public static int copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8 * 1024];
        int count = 0;
        int n;
        try {
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
                count += n;
            }
            output.flush();
        } finally {
            input.close();
        }
        return count;
    }
}
