// OneTrust stand-in: UI.fragment.q_2 is the SDK list fragment; o0() is its view model (k the search text, f() refilters). It shows no UI of its own here.
package com.lansano.otpublishers.headless.UI.fragment;

import androidx.fragment.app.Fragment;

public class q_2 extends Fragment {
    public static class ViewModel {
        public String k = "";

        /** Refilters the SDK list by the search text: the consent service is a stand-in, so there is no list. */
        public void f() {
        }
    }

    private final ViewModel viewModel = new ViewModel();

    public ViewModel o0() {
        return viewModel;
    }
}
