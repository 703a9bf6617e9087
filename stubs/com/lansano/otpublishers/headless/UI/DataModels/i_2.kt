// OneTrust stand-in: DataModels.i_2 (also read as i) is one consent item of a list: id a, name b, toggle state c.
package com.lansano.otpublishers.headless.UI.DataModels

data class i_2(@JvmField val a: String, @JvmField val b: String, @JvmField val c: j_2)

typealias i = i_2
