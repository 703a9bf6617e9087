// Stand-in for Airship's MessageWebView: a WebView that shows a Message Center message's body.
package com.urbanairship.messagecenter;

import android.content.Context;
import android.webkit.WebView;

public class MessageWebView extends WebView {
    public MessageWebView(Context context) {
        super(context);
    }

    public void loadMessage(Message message) {
        if (message == null) {
            return;
        }
        loadDataWithBaseURL(null, message.getBody(), "text/html", "UTF-8", null);
        message.markRead();
    }
}
