// Stand-in for the minified API options holder (x4.b_2): a is the no-options value.
package x4

import com.google.android.gms.common.api.Api

object b_2 {
    @JvmField
    val a: Api.ApiOptions.NoOptions = Api.ApiOptions.NO_OPTIONS
}
