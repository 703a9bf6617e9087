// Stand-in for the minified H4.c_2: a policy that picks a module from its versions.
package H4;

import android.content.Context;

public interface c_2 {
    b_2 g(Context context, String name, a_2 versions);
}
