/*
 * One name and value string pair placed in an opt-in request's data list.
 */
package com.obrolio.android.model.network.cheetah.request

import kotlinx.serialization.Serializable

@Serializable
data class TaldaviaOptInDataPair(val name: String, val value: String)
