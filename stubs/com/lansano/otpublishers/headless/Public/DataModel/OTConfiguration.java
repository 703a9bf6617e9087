// Stand-in for the consent SDK's UI configuration (no settings are read by the app).
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTConfiguration {
}
