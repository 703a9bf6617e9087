// Stand-in for Airship's Checks.
package com.urbanairship.util;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
