// OneTrust stand-in: UI.fragment.B_2 is the vendor list fragment; t0() is its view model (e the search text, h() refilters). It shows no UI of its own here.
package com.lansano.otpublishers.headless.UI.fragment;

import androidx.fragment.app.Fragment;

public class B_2 extends Fragment {
    public static final Object P0 = new Object();

    public static class ViewModel {
        public String e = "";

        /** Refilters the vendor list by the search text: the consent service is a stand-in, so there is no list. */
        public void h() {
        }
    }

    private final ViewModel viewModel = new ViewModel();

    public ViewModel t0() {
        return viewModel;
    }
}
