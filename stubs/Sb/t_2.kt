// Stand-in for the minified transport schedule callback (kind 23): logs a failed schedule.
package Sb

import android.util.Log
import com.google.android.datatransport.TransportScheduleCallback

class t_2(private val kind: Int) : TransportScheduleCallback {
    override fun onSchedule(error: Exception?) {
        if (error != null) Log.e("SessionFirelogPublisher", "Error logging Session Event", error)
    }
}
