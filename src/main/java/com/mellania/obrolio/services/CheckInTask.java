package com.mellania.obrolio.services;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

import com.mellania.obrolio.NetCheckInApp;
import com.mellania.obrolio.object.AsyncTaskResult;

/**
 * Puts the guest in the salon's line. The server's customer key and computer id are kept for the
 * host (getLastCustomerPk, getComputerId).
 */
public class CheckInTask extends AbstractServerTask<AsyncTaskResult<Boolean>> {

    @Override
    protected AsyncTaskResult<Boolean> doInBackground(HttpGet... gets) {
        try {
            JSONObject answer = sendForSuccess(gets[0]);
            if (answer.has("customerPk")) {
                NetCheckInApp.getInstance().setCustomerPk(Long.toString(answer.getLong("customerPk")));
            }
            if (answer.has("computerId")) {
                NetCheckInApp.getInstance().setCookie(Long.toString(answer.getLong("computerId")));
            }
            return new AsyncTaskResult<Boolean>(true);
        } catch (Exception e) {
            return new AsyncTaskResult<Boolean>(e);
        }
    }
}
