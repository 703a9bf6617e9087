// Stand-in for Airship's config options: the few settings the app reads, made through a builder.
package com.urbanairship;

public class AirshipConfigOptions {
    public final String appKey;
    public final String appSecret;
    public final String deviceUrl;
    public final String initialConfigUrl;
    public final boolean requireInitialRemoteConfig;
    public final boolean inProduction;

    private AirshipConfigOptions(Builder builder) {
        this.appKey = builder.appKey;
        this.appSecret = builder.appSecret;
        this.deviceUrl = builder.deviceUrl;
        this.initialConfigUrl = builder.initialConfigUrl;
        this.requireInitialRemoteConfig = builder.requireInitialRemoteConfig;
        this.inProduction = builder.inProduction;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String appKey;
        private String appSecret;
        private String deviceUrl;
        private String initialConfigUrl;
        private boolean requireInitialRemoteConfig;
        private boolean inProduction;

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setDeviceUrl(String deviceUrl) {
            this.deviceUrl = deviceUrl;
            return this;
        }

        public Builder setInitialConfigUrl(String initialConfigUrl) {
            this.initialConfigUrl = initialConfigUrl;
            return this;
        }

        public Builder setRequireInitialRemoteConfig(boolean require) {
            this.requireInitialRemoteConfig = require;
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        /**
         * This build() does no checking or filling-in: every setting left unset stays null or
         * false. The library, by contrast, gives deviceUrl its default device endpoint.
         */
        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
