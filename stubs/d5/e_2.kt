// Stand-in for the minified success listener (d5.e_2): b(result) is the real OnSuccessListener's onSuccess.
package d5

import com.google.android.gms.tasks.OnSuccessListener

interface e_2 : OnSuccessListener<Any?> {
    fun b(result: Any?)

    override fun onSuccess(result: Any?) = b(result)
}
