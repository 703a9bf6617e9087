// OneTrust stand-in: UI.TVUI.fragments.i_2 is the TV preference center container fragment (c0 sets its arguments; H0 its event listener, I0 its mode, M0 its configuration); it shows no UI of its own here.
package com.lansano.otpublishers.headless.UI.TVUI.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;

public class i_2 extends Fragment {
    public com.lansano.otpublishers.headless.Internal.Event.a_2 H0;
    public int I0;
    public OTConfiguration M0;

    public void c0(Bundle arguments) {
        setArguments(arguments);
    }
}
