// Stand-in for Airship's Message Center list screen: the shared inbox's messages in a ListView (android.R.id.list) with an empty view (android.R.id.empty), refreshed when the inbox changes.
package com.urbanairship.messagecenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends Fragment {
    private final List<Message> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final InboxListener inboxListener = () -> mainHandler.post(this::refresh);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        ListView listView = new ListView(requireContext());
        listView.setId(android.R.id.list);
        TextView emptyView = new TextView(requireContext());
        emptyView.setId(android.R.id.empty);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_activated_1, new ArrayList<>());
        listView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        MessageCenter.shared().getInbox().addListener(inboxListener);
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        MessageCenter.shared().getInbox().removeListener(inboxListener);
    }

    /** The message shown at this list position, or null when there is none. */
    public Message getMessage(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    private void refresh() {
        messages.clear();
        messages.addAll(MessageCenter.shared().getInbox().getMessages());
        if (adapter != null) {
            adapter.clear();
            for (Message message : messages) {
                // Each row shows only the message title as plain text, while Airship's list rows
                // also show the sent date and unread state. Tapping a row opens the message in
                // Airship, but nothing here handles a tap.
                adapter.add(message.getTitle());
            }
        }
    }
}
