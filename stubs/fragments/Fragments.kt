// AndroidX stand-ins: fragments.DialogHost is DialogFragment, FragmentBase Fragment (manager its child fragment manager); ResultContract (kind 3) starts an activity for its result.
package fragments

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

typealias DialogHost = androidx.fragment.app.DialogFragment
typealias FragmentBase = androidx.fragment.app.Fragment

fun androidx.fragment.app.Fragment.manager(): androidx.fragment.app.FragmentManager = childFragmentManager

class ResultContract(kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    private val real = ActivityResultContracts.StartActivityForResult()
    override fun createIntent(context: Context, input: Intent): Intent = real.createIntent(context, input)
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = real.parseResult(resultCode, intent)
}
