// Stand-in for the minified cancel listener (d5.b_2): a() is the real OnCanceledListener's onCanceled.
package d5

import com.google.android.gms.tasks.OnCanceledListener

interface b_2 : OnCanceledListener {
    fun a()

    override fun onCanceled() = a()
}
