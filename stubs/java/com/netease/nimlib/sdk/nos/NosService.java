// Stand-in for the IM SDK: file storage — uploads a file to the IM server, which serves it back.
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.InvocationFuture;

import java.io.File;

public class NosService {
    private NosService() {
    }

    /** Uploads file; the result is its URL (GET under the server's /im/nos/). */
    public InvocationFuture<String> upload(final File file, final String mimeType) {
        return ImClient.transfer(new ImClient.Work<String>() {
            @Override
            public String run() throws Exception {
                return ImClient.upload(file, mimeType);
            }
        });
    }
}
