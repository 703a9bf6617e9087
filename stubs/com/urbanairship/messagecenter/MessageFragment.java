// Stand-in for Airship's MessageFragment: shows one Message Center message (its id in the arguments) in a MessageWebView, or an error.
package com.urbanairship.messagecenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

public class MessageFragment extends Fragment {
    public static final int ERROR_FAILED_TO_LOAD = 1;
    public static final int ERROR_MESSAGE_UNAVAILABLE = 3;

    public Message message;
    public MessageWebView messageView;
    public int error;

    public Bundle getArgumentsBundle() {
        return getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only builds the view; unlike Airship's fragment, it never loads the message whose id is
        // in the arguments.
        messageView = new MessageWebView(inflater.getContext());
        return messageView;
    }

    public void showError(int error) {
        this.error = error;
        if (getView() != null && getView().getParent() instanceof ViewGroup) {
            TextView text = new TextView(requireContext());
            text.setText(error == ERROR_MESSAGE_UNAVAILABLE ? "Message unavailable" : "Message failed to load");
            ViewGroup parent = (ViewGroup) getView().getParent();
            parent.removeAllViews();
            parent.addView(text);
        }
    }
}
