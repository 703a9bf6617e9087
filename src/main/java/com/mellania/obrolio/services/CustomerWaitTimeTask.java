package com.mellania.obrolio.services;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

/**
 * Asks for the checked-in guest's current estimated wait in minutes; -2 means the guest is no
 * longer in line, and null that the server could not be reached or did not answer in form.
 */
public class CustomerWaitTimeTask extends AbstractServerTask<Integer> {

    @Override
    protected Integer doInBackground(HttpGet... gets) {
        try {
            JSONObject answer = new JSONObject(send(gets[0]));
            return answer.has("estimatedWaitMinutes") ? answer.getInt("estimatedWaitMinutes") : null;
        } catch (Exception e) {
            return null;
        }
    }
}
