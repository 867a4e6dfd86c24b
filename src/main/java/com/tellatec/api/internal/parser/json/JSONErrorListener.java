package com.tellatec.api.internal.parser.json;

/**
 * Defines an error listener to receive events generated during parsing.
 */
public interface JSONErrorListener {

    /**
     * Called when the parser starts
     * @param text the JSON text being parsed
     */
    void start(String text);

    /**
     * Called when an error is discovered
     * 
     * @param error
     *            the error message
     * @param location
     *            location index in the JSON source that caused the error
     */
    void error(String error, int location);

    /**
     * Called when the parsing is ended.
     */
    void end();
}
