// Stand-in for the minified H4.a_2: a module's version source (local version, remote version).
package H4;

import android.content.Context;

public interface a_2 {
    int h(Context context, String name);

    int i(Context context, String name, boolean forceStaging);
}
