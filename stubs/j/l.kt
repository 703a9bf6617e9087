// Stand-in for the minified AppCompatDelegate statics: o is setDefaultNightMode.
package j

import androidx.appcompat.app.AppCompatDelegate

object l {
    @JvmStatic
    fun o(mode: Int) = AppCompatDelegate.setDefaultNightMode(mode)
}
