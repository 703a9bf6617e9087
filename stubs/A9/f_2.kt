// Stand-in for the minified view-model factory function: makes a ViewModel from a SavedStateHandle (f).
package A9

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

interface f_2 {
    fun f(source: SavedStateHandle): ViewModel
}
