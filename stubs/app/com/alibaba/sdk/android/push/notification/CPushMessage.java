// Stand-in for the push SDK's CPushMessage: a pass-through (non-notification) push message.
package com.alibaba.sdk.android.push.notification;

/**
 * Holds only the content; the SDK's message also carries an id and a title.
 */
public class CPushMessage {
    private final String content;

    public CPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
