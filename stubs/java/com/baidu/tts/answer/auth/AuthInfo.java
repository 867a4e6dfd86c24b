// Stand-in for the Baidu TTS SDK's AuthInfo (com.baidu.tts.answer.auth): the result of
// SpeechSynthesizer.auth(). The stand-in's auth always fails, carrying the error in getTtsError().
package com.baidu.tts.answer.auth;

import com.baidu.tts.client.SpeechError;

public class AuthInfo {

    private final SpeechError ttsError;

    public AuthInfo(SpeechError ttsError) {
        this.ttsError = ttsError;
    }

    public boolean isSuccess() {
        return ttsError == null;
    }

    public SpeechError getTtsError() {
        return ttsError;
    }
}
