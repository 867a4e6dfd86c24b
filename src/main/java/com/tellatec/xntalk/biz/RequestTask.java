package com.tellatec.xntalk.biz;

import android.os.AsyncTask;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.svc.ActionCallbackListener;

/**
 * A manager's request task. When the timeout watchdog or the loading dialog cancels it, AsyncTask
 * runs onCancelled on the main thread instead of onPostExecute, and the listener still gets a
 * failure: get_data_fail, or the text that the request gives.
 */
abstract class RequestTask<Resp> extends AsyncTask<String, Void, Resp> {

    private final ActionCallbackListener<?> listener;

    private final int cancelledMessage;

    RequestTask(ActionCallbackListener<?> listener) {
        this(listener, R.string.get_data_fail);
    }

    RequestTask(ActionCallbackListener<?> listener, int cancelledMessage) {
        this.listener = listener;
        this.cancelledMessage = cancelledMessage;
    }

    @Override
    protected void onCancelled() {
        if (listener != null) {
            listener.onFailure("", GlobalContext.getInstance().getString(cancelledMessage));
        }
    }
}
