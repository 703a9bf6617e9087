package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

/**
 * The registry's network mock setting for the app's API service (app/network ApiServiceImpl) calls:
 * a toggle, not hidden.
 */
public final class ApiServiceImpl extends DebugSetting {
    public static final ApiServiceImpl INSTANCE = new ApiServiceImpl(new ToggleFeature("network_mock_error_api_service", "Network Mock - API Service Error"), false);

    public ApiServiceImpl(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ApiServiceImpl;
    }

    @Override
    public final int hashCode() {
        return ApiServiceImpl.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "ApiServiceImpl";
    }
}
