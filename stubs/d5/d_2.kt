// Stand-in for the minified failure listener (d5.d_2): e(exception) is the real OnFailureListener's onFailure.
package d5

import com.google.android.gms.tasks.OnFailureListener

interface d_2 : OnFailureListener {
    fun e(exception: Exception)

    override fun onFailure(exception: Exception) = e(exception)
}
