// Stand-in for the consent SDK's start parameters (country and region codes).
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final String otCountryCode;
    private final String otRegionCode;

    private OTSdkParams(SdkParamsBuilder builder) {
        this.otCountryCode = builder.otCountryCode;
        this.otRegionCode = builder.otRegionCode;
    }

    public String getOTCountryCode() {
        return otCountryCode;
    }

    public String getOTRegionCode() {
        return otRegionCode;
    }

    public static class SdkParamsBuilder {
        private String otCountryCode;
        private String otRegionCode;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTCountryCode(String countryCode) {
            this.otCountryCode = countryCode;
            return this;
        }

        public SdkParamsBuilder setOTRegionCode(String regionCode) {
            this.otRegionCode = regionCode;
            return this;
        }

        /**
         * Only the country and region are carried here. The library's builder also takes further
         * settings, such as the API version and profile sync parameters.
         */
        public OTSdkParams build() {
            return new OTSdkParams(this);
        }
    }
}
