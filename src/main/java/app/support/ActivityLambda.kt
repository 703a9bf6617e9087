package app.support

import androidx.activity.ComponentActivity

/**
 * The activity's view-model store (kind 0) or its default creation extras (any other kind), for a
 * ViewModelLazy of the activity.
 */
class ActivityLambda<T>(
    private val activity: ComponentActivity,
    private val kind: Int,
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        } as T
}
