/*
 * Pairs each screen constant with a fragment class name and a display name. The class name does
 * not pick out one constant: SignInFragment backs four of them (CONTEXTUAL_SIGN_IN,
 * CONTEXTUAL_SIGN_UP, SIGN_IN, SIGN_UP) and SearchFragment backs two (SEARCH, TERM_SEARCH), so a
 * lookup by class name alone has to choose among several matches. Each screen name, by contrast,
 * appears on only one constant.
 */
package app.analytics.source;

import org.jetbrains.annotations.NotNull;

public enum FragmentScreen {
    ACCOUNT("AccountFragment", "Account"),
    AUTHENTICATION_FAILED("MigrationFailedFragment", "Authentication Failure"),
    CHECK_IN("CheckInFragment", "Check In"),
    COMPLETE_PROFILE("CompleteProfileFragment", "Complete Your Profile"),
    CONTEXTUAL_SIGN_IN("SignInFragment", "Contextual Sign In"),
    CONTEXTUAL_SIGN_UP("SignInFragment", "Contextual Sign Up"),
    FAVORITES("FavoritesFragment", "Favorites"),
    FEEDBACK_FORM("FeedbackFormFragment", "Feedback Form"),
    HOME("HomeFragment", "Home"),
    IMPORTANT_INFO("ImportantInfoFragment", "Important Information"),
    PERSONAL_INFO("PersonalInfoFragment", "Personal Info"),
    PRIVACY_SETTINGS("PrivacySettingsFragment", "Privacy Settings"),
    SALON_DETAILS("SalonDetailsFragment", "Salon Details"),
    SEARCH("SearchFragment", "Search"),
    SIGN_IN("SignInFragment", "Sign In"),
    SIGN_UP("SignInFragment", "Sign Up"),
    TERM_SEARCH("SearchFragment", "Term Search");
    
    private static final Fc.a_2 entries;

    @NotNull
    private final String className;

    @NotNull
    private final String screenName;

    static {
        // Computed once from values() when the enum class initializes; getEntries hands back this
        // same object on every call.
        entries = T4.d_2.z(values());
    }

    private FragmentScreen(String className, String screenName) {
        this.className = className;
        this.screenName = screenName;
    }

    @NotNull
    public static Fc.a_2 getEntries() {
        return entries;
    }

    @NotNull
    public final String getClassName() {
        return this.className;
    }

    @NotNull
    public final String getScreenName() {
        return this.screenName;
    }
}
