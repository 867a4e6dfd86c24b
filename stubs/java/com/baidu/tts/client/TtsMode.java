// Stand-in for the Baidu TTS SDK (com.baidu.tts.client): the engine mode this app asks for.
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}
