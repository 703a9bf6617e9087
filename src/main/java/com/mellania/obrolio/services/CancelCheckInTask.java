/*
 * Sends the first queued cancel request off the UI thread and wraps true, or whatever exception
 * stopped it, in an AsyncTaskResult.
 */
package com.mellania.obrolio.services;

import org.apache.http.client.methods.HttpGet;

import com.mellania.obrolio.object.AsyncTaskResult;

/**
 * Takes the guest's name off the salon's line.
 */
public class CancelCheckInTask extends AbstractServerTask<AsyncTaskResult<Boolean>> {

    @Override
    protected AsyncTaskResult<Boolean> doInBackground(HttpGet... gets) {
        try {
            // A false success flag throws here.
            sendForSuccess(gets[0]);
            return new AsyncTaskResult<Boolean>(true);
        } catch (Exception e) {
            return new AsyncTaskResult<Boolean>(e);
        }
    }
}
