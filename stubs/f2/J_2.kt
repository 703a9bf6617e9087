// Stand-in for the minified merged activity-result contract (f2.J_2): kind 1 requests permissions, 3 and 4 start an activity (their callers launch intents; an IntentSenderRequest starts its intent sender); each hands on to the real ActivityResultContracts.
package f2

import android.content.Context
import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class J_2(private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val contract: ActivityResultContract<Any?, Any?> = when (kind) {
        1 -> ActivityResultContracts.RequestMultiplePermissions()
        3 -> ActivityResultContracts.StartActivityForResult()
        4 -> ActivityResultContracts.StartActivityForResult()
        else -> throw IllegalArgumentException("Unknown activity result contract $kind")
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent =
        if (input is IntentSenderRequest) ActivityResultContracts.StartIntentSenderForResult().createIntent(context, input)
        else contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)
}
