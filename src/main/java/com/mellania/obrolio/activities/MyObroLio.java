/*
 * Shows the ics_mybrand layout. When mapClicked is invoked, it opens the framework's map activity
 * with a single-element list holding "0260" and the same value as the last argument, then finishes
 * itself.
 */
package com.mellania.obrolio.activities;

import android.os.Bundle;
import android.view.View;

import com.mellania.obrolio.ObroLioFrameworkPrincipal;
import com.mellania.obrolio.R;

import java.util.Collections;

public class MyObroLio extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ics_mybrand);
    }

    public void mapClicked(View v) {
        ObroLioFrameworkPrincipal.sharedInstance().showMapActivity(MyObroLio.this, null, null, null, null, Collections.singletonList("0260"), "0260");
        // Finishing removes this screen from the back stack once the map activity has been
        // started.
        finish();
    }

    @Override
    protected String getScreenName() {
        return "";
    }
}
