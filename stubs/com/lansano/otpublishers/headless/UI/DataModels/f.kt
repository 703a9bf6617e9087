// OneTrust stand-in: DataModels.f is one SDK row of the consent SDK list: id a, name b, description c, toggle state d.
package com.lansano.otpublishers.headless.UI.DataModels

data class f(@JvmField val a: String, @JvmField val b: String, @JvmField val c: String?, @JvmField val d: j_2)
