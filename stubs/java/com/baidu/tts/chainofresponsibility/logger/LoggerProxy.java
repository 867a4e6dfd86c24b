// Stand-in for the Baidu TTS SDK's LoggerProxy (com.baidu.tts.chainofresponsibility.logger): the
// switch for the SDK's own logcat output. The stand-in SDK logs nothing, so it is only recorded.
package com.baidu.tts.chainofresponsibility.logger;

public final class LoggerProxy {

    private static boolean printable;

    private LoggerProxy() {
    }

    public static void printable(boolean enable) {
        printable = enable;
    }
}
