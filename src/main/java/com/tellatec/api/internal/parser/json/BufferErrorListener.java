package com.tellatec.api.internal.parser.json;

/**
 * JSONErrorListener that keeps the errors of one parse in a buffer.
 */
public class BufferErrorListener implements JSONErrorListener {

    protected StringBuilder buffer = new StringBuilder();

    private String text;

    public void start(String text) {
        this.text = text;
        buffer.setLength(0);
    }

    public void error(String error, int location) {
        buffer.append(error).append(" at ").append(location).append(" in ").append(text).append('\n');
    }

    public void end() {
    }
}
