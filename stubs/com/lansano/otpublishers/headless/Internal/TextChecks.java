// Stand-in for the consent SDK's text check under the name the app uses.
package com.lansano.otpublishers.headless.Internal;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isEmpty(String text) {
        return a_2.j(text);
    }
}
