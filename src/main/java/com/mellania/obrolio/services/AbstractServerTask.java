package com.mellania.obrolio.services;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import com.mellania.obrolio.NetCheckInApp;

/**
 * The check-in server's requests: static builders for each request and a background task that
 * sends one and hands its parsed answer to the UI thread.
 *
 * urlBase is the live check-in service; setUseTestServer switches it to the test one. Both lie
 * under the server the setting URL_PROPERTY names (the system property that the local back-end
 * sets when it starts), on this machine by default.
 */
public abstract class AbstractServerTask<Result> extends AsyncTask<HttpGet, Void, Result> {

    public static final String URL_PROPERTY = "obrolio.backend.url";
    public static final String LIVE_URL_BASE = "stylewaretouch/live/checkin";
    public static final String TEST_URL_BASE = "stylewaretouch/test/checkin";

    public static String urlBase = LIVE_URL_BASE;

    private static final int TIMEOUT_MS = 20000;

    private static String serviceUrl(String path) {
        String server = System.getProperty(URL_PROPERTY, "http://localhost:8080/");
        return server + (server.endsWith("/") ? "" : "/") + urlBase + path;
    }

    public static HttpGet fetchSalons(double latitude, double longitude, int tzOffset, List<String> prioritySalons) {
        Uri.Builder uri = Uri.parse(serviceUrl("/salons")).buildUpon()
                .appendQueryParameter("lat", Double.toString(latitude))
                .appendQueryParameter("lon", Double.toString(longitude))
                .appendQueryParameter("tz", Integer.toString(tzOffset));
        if (prioritySalons != null && !prioritySalons.isEmpty()) {
            uri.appendQueryParameter("priority", TextUtils.join(",", prioritySalons));
        }
        return new HttpGet(uri.build().toString());
    }

    public static HttpGet customerWaitTime(String salonNumber, String name, String phone, int guests) {
        return new HttpGet(guestUri("/waittime", salonNumber, name, phone, guests).build().toString());
    }

    public static HttpGet checkIn(String salonNumber, String name, String phone, int guests, int tzOffset,
                                  String appInstanceId, String profileId) {
        Uri.Builder uri = guestUri("/checkin", salonNumber, name, phone, guests)
                .appendQueryParameter("tz", Integer.toString(tzOffset));
        if (appInstanceId != null) uri.appendQueryParameter("appInstanceId", appInstanceId);
        if (profileId != null) uri.appendQueryParameter("profileId", profileId);
        String computerId = NetCheckInApp.getInstance().getCookie();
        if (computerId != null) uri.appendQueryParameter("computerId", computerId);
        return new HttpGet(uri.build().toString());
    }

    public static HttpGet cancelCheckin(String salonNumber, String name, String phone, int guests) {
        return new HttpGet(guestUri("/cancel", salonNumber, name, phone, guests).build().toString());
    }

    private static Uri.Builder guestUri(String path, String salonNumber, String name, String phone, int guests) {
        return Uri.parse(serviceUrl(path)).buildUpon()
                .appendQueryParameter("salon", salonNumber)
                .appendQueryParameter("name", name)
                .appendQueryParameter("phone", phone)
                .appendQueryParameter("guests", Integer.toString(guests));
    }

    /**
     * Sends the request and returns the body of a 2xx answer; any other status is an IOException.
     */
    protected static String send(HttpGet get) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(get.getURI().toString()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(get.getMethod());
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("Server answered " + status);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * For the check-in and cancel answers ({"success": true|false, "message": ...}): true on
     * success, else an exception carrying the server's message.
     */
    protected static JSONObject sendForSuccess(HttpGet get) throws IOException, JSONException {
        JSONObject answer = new JSONObject(send(get));
        if (!answer.optBoolean("success")) {
            throw new IOException(answer.optString("message", "The request could not be completed"));
        }
        return answer;
    }
}
