package com.obrolio.android;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The hidden environment switch screen of the older version's screens: the user chooses Prod, Prep or
 * Dev, stored as ENVIRONMENT_MODE (0, 2, 1), which the older version's services read.
 */
public class ProdDevSwitchActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final BigBlueUser bigBlueUser = ((BigBlue) getApplication()).getBigBlueUser();
        final int[] modes = {0, 2, 1};
        int mode = bigBlueUser.getDataInt(BigBlueDatum.ENVIRONMENT_MODE);
        new AlertDialog.Builder(this)
                .setTitle("Environment")
                .setSingleChoiceItems(new String[]{"Prod", "Prep", "Dev"}, mode == 0 ? 0 : mode == 2 ? 1 : 2, (dialog, which) -> {
                    bigBlueUser.setDataInt(BigBlueDatum.ENVIRONMENT_MODE, modes[which]);
                    dialog.dismiss();
                    finish();
                })
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
