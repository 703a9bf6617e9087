// Stand-in for Airship's Message Center: one shared inbox; showing a message marks it read and tells the listener that shows it.
package com.urbanairship.messagecenter;

public class MessageCenter {
    public interface OnShowMessageCenterListener {
        boolean onShowMessageCenter(String messageId);
    }

    private static final MessageCenter INSTANCE = new MessageCenter();

    private final Inbox inbox = new Inbox();
    private volatile OnShowMessageCenterListener onShowMessageCenterListener;

    public static MessageCenter shared() {
        return INSTANCE;
    }

    public Inbox getInbox() {
        return inbox;
    }

    public void setOnShowMessageCenterListener(OnShowMessageCenterListener listener) {
        this.onShowMessageCenterListener = listener;
    }

    public void showMessageCenter() {
        showMessageCenter(null);
    }

    public void showMessageCenter(String messageId) {
        OnShowMessageCenterListener listener = onShowMessageCenterListener;
        if (listener != null) {
            // The returned boolean is ignored and no screen opens; Airship opens its own Message
            // Center when no listener handles the call.
            listener.onShowMessageCenter(messageId);
        }
    }

    public void showMessage(String messageId) {
        Message message = inbox.getMessage(messageId);
        if (message != null) {
            message.markRead();
        }
        showMessageCenter(messageId);
    }
}
