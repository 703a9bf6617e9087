// AndroidX stand-in: activity.HostActivity is FragmentActivity.
package activity

typealias HostActivity = androidx.fragment.app.FragmentActivity
