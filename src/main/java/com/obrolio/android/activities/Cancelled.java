/*
 * Shows the cancellation screen with the title-bar back button hidden, and onDone finishes the
 * activity.
 */
package com.obrolio.android.activities;

import android.os.Bundle;
import android.view.View;

import com.obrolio.android.R;

public class Cancelled extends BaseActivity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancelled);
        
        if (hasTitleBar()) {
            getBackButton().setVisibility(View.GONE);
        }
        
        setupLogo(R.id.cancelled_logo);
        
        findViewById(R.id.cancelledscroller).getBackground().setDither(true);
    }
    
    public void onDone(View v) {
        finish();
    }
}
