/*
 * Hands a text to the login activity's handler from a background thread, wrapped in a message with
 * what code 1 and the text as its object, so the handler processes it on its own thread; the
 * progress and completion hooks do nothing.
 */
package com.branotor.pig020.activity;

import android.os.AsyncTask;
import android.os.Message;

final class LoginMessageTask extends AsyncTask {
    final LoginActivity activity;
    private String content;

    LoginMessageTask(LoginActivity loginActivity, String content) {
        this.activity = loginActivity;
        this.content = content;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        Message message = activity.handler.obtainMessage();
        message.what = 1;
        message.obj = this.content;
        activity.handler.sendMessage(message);
        return 0;
    }

    @Override
    protected final void onPostExecute(Object result) {
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
    }
}
