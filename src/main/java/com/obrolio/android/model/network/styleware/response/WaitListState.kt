/*
 * Two-value waitlist status, encoded and decoded through WaitListStateSerializer instead of the
 * default enum serializer.
 */
package com.obrolio.android.model.network.styleware.response

import kotlinx.serialization.Serializable

import serializers.WaitListStateSerializer

@Serializable(with = WaitListStateSerializer::class)
enum class WaitListState {
    WAITING,
    ARRIVED;
}
