// Stand-in for the minified Play-services error button listener (G4.d_2): starts the resolution intent.
package G4

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

class d_2(private val context: Context, private val resolution: Intent) : View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            context.startActivity(resolution)
        } catch (e: ActivityNotFoundException) {
            Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e)
        }
    }
}
