package com.tellatec.api.internal.parser.json;

/**
 * JSONErrorListener that uses System.out as a target.
 */
public class StdoutStreamErrorListener extends BufferErrorListener {

    /**
     * The buffer prints only once parsing ends, all at once, with no trailing newline.
     */
    @Override
    public void end() {
        System.out.print(buffer.toString());
    }
}
