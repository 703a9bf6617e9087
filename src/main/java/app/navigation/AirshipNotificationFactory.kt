package app.navigation

import Y0.j_2
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.obrolio.android.app.ui.MainActivity
import com.urbanairship.AirshipConfigOptions
import jc.d_2
import x1.z_2
import app.compat.b_2
import Y.f
import Y.g
import Y.q

class AirshipNotificationFactory(
	appContext: Context?,
	configOptions: AirshipConfigOptions?
) : j_2(appContext, configOptions) {
	override fun f(
		context: Context,
		builder: z_2,
		arguments: d_2
	): z_2 {
		// The base setup runs first, so the icon, colour and content intent set below replace its
		// values.
		super.f(context, builder, arguments)
		builder.v.icon = 2131165456
		builder.q = b_2.a(context, 2131035113)
		// FLAG_IMMUTABLE meets newer Android's mutability requirement. The intent is shared by
		// every notification, so it stays usable after each tap.
		builder.g = PendingIntent.getActivity(
			context,
			1022,
			Intent(context, MainActivity::class.java),
			PendingIntent.FLAG_IMMUTABLE
		)
		return builder
	}

	companion object
}
