package com.mellania.obrolio.services;

import org.apache.http.client.methods.HttpGet;

import com.mellania.obrolio.object.AsyncTaskResult;
import com.mellania.obrolio.object.Salon;
import com.mellania.obrolio.object.SalonMaker;

/**
 * Fetches the salons near a point (and the priority salons) as a JSON array.
 */
public class FetchSalonsTask extends AbstractServerTask<AsyncTaskResult<Salon[]>> {

    @Override
    protected AsyncTaskResult<Salon[]> doInBackground(HttpGet... gets) {
        try {
            return new AsyncTaskResult<Salon[]>(new SalonMaker().parse(send(gets[0])));
        } catch (Exception e) {
            return new AsyncTaskResult<Salon[]>(e);
        }
    }
}
