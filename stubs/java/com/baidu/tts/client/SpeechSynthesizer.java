// Stand-in for the Baidu TTS SDK's SpeechSynthesizer (com.baidu.tts.client): the set-up calls
// and constants this app uses. There is no speech engine: auth() reports failure with a
// "not available" message, initTts() does nothing, and speak() reports that message through
// the listener's onError (utterance id "0"). Parameters are only kept; the constants' values
// are this stand-in's own keys.
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.answer.auth.AuthInfo;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "HIGH_SPEED_NETWORK";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";

    static final String NOT_AVAILABLE = "speech synthesis is not available in this build";

    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private Context context;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void setApiKey(String apiKey, String secretKey) {
    }

    public void setAppId(String appId) {
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(new SpeechError(-1, NOT_AVAILABLE));
    }

    public void initTts(TtsMode mode) {
    }

    public void speak(String text) {
        if (listener != null) {
            listener.onError("0", new SpeechError(-1, NOT_AVAILABLE));
        }
    }
}
