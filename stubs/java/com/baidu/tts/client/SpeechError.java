// Stand-in for the Baidu TTS SDK's SpeechError (com.baidu.tts.client): an error code and its
// message, passed to SpeechSynthesizerListener.onError and returned by AuthInfo.getTtsError().
package com.baidu.tts.client;

public class SpeechError {

    private final int code;
    private final String detailMessage;

    public SpeechError(int code, String detailMessage) {
        this.code = code;
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
