// Stand-in for Airship's FCM push provider: names the provider whose token is handed to the push manager.
package com.urbanairship.push.fcm;

public class FcmPushProvider {
    public static final String PLATFORM = "android";
}
