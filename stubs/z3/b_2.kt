// Stand-in for the minified Auth0 custom-tabs options builder (z3.b_2): holds the real CustomTabsOptions builder.
package z3

import com.auth0.android.provider.CustomTabsOptions

class b_2 {
    val builder: CustomTabsOptions.Builder = CustomTabsOptions.newBuilder()
}
