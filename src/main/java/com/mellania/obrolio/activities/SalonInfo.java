/*
 * Shows the ics_salon_info layout and sets its label text to "salon = " followed by the intent's
 * "storeNumber" extra; a missing extra shows as "salon = null".
 */
package com.mellania.obrolio.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.mellania.obrolio.R;

public class SalonInfo extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ics_salon_info);

        String salon = getIntent().getStringExtra("storeNumber");
        TextView textView = (TextView) findViewById(R.id.label);
        textView.setText("salon = " + salon);
    }

    @Override
    protected String getScreenName() {
        return "";
    }
}
