/*
 * Receives binder calls for one of five map camera or location-button listener interfaces, chosen
 * by type, and copies each event into state reached through owner.b. The constructor maps type to
 * the interface name given to the superclass, and F switches on the same type. F handles only
 * transaction code 1, writes a no-exception reply and returns true; any other code returns false.
 */
package app.map

import android.os.Parcel
import w7.F_2
import Y.e

class CameraListenerStub(
	@JvmField val owner: n4.f_2,
	@JvmField val type: Int
) : H5.a_2(
	when (type) {
		1 -> "com.google.android.gms.maps.internal.IOnCameraMoveStartedListener"
		2 -> "com.google.android.gms.maps.internal.IOnCameraMoveListener"
		3 -> "com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener"
		4 -> "com.google.android.gms.maps.internal.IOnCameraIdleListener"
		else -> "com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener"
	},
	4
) {

	override fun F(code: Int, data: Parcel?, reply: Parcel?): Boolean {
		when (type) {
			0 -> {
				if (code == 1) {
					val controller = owner.b as F_2
					val idlePredicate = controller.b.e.value as (() -> Boolean)?
					val isIdle = idlePredicate != null && idlePredicate()
					// For type 0 the reply carries 1 only when a predicate is stored and it
					// returns true; otherwise it carries 0.
					reply!!.writeNoException()
					reply.writeInt(if (isIdle) 1 else 0)
					return true
				}
			}

			1 -> {
				if (code == 1) {
					val typeValue = data!!.readInt()
					N4.f_2.b(data)
					val controller = owner.b as F_2
					controller.e.b.value =
						w7.b_2.values().find { it.value == typeValue } ?: w7.b_2.UNKNOWN
					controller.e.a.value = true
					reply!!.writeNoException()
					return true
				}
			}

			2 -> {
				if (code == 1) {
					val controller = owner.b as F_2
					controller.e.c.value = controller.a.a()
					reply!!.writeNoException()
					return true
				}
			}

			3 -> {
				if (code == 1) {
					val controller = owner.b as F_2
					controller.e.a.value = false
					reply!!.writeNoException()
					return true
				}
			}

			else -> {
				if (code == 1) {
					val controller = owner.b as F_2
					controller.e.a.value = false
					controller.e.c.value = controller.a.a()
					reply!!.writeNoException()
					return true
				}
			}
		}

		return false
	}
}
