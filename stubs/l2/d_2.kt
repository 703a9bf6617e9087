// Stand-in for the minified view-model factory of Hilt's retained component manager (kind 2): makes the tc.d_2 view model that holds the retained component.
package l2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class d_2(val kind: Int, val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The application's component builds the retained (activity-retained) component.
        val app = context.applicationContext as vc.b_2
        val component = (app.e() as tc.c_2).retainedComponent()
        @Suppress("UNCHECKED_CAST")
        return tc.d_2(component) as T
    }
}
