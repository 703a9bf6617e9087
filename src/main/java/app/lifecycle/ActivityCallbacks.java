/*
 * Adds no members; implementers get Android's activity lifecycle callbacks under this package's
 * type.
 */
package app.lifecycle;

import android.app.Application;

public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {
}
