// Stand-in for the minified CreationExtras.Empty: b is androidx.lifecycle.viewmodel.CreationExtras.Empty.
package l2

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
