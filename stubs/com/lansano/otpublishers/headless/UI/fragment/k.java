// OneTrust stand-in: UI.fragment.k is the preference center fragment (c0 sets its arguments; e1 its event listener, f1 its configuration, a1 the SDK); it shows no UI of its own here.
package com.lansano.otpublishers.headless.UI.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public class k extends Fragment {
    public com.lansano.otpublishers.headless.Internal.Event.a_2 e1;
    public OTConfiguration f1;
    public OTPublishersHeadlessSDK a1;

    public void c0(Bundle arguments) {
        setArguments(arguments);
    }
}
