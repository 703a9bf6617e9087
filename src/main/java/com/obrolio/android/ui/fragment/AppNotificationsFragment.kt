/*
 * A concrete fragment with an empty body, so all of its behavior comes from
 * BaseAppNotificationsFragment.
 */
package com.obrolio.android.ui.fragment

class AppNotificationsFragment : BaseAppNotificationsFragment() {
}
