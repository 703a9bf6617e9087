// Compose stand-in: androidx.compose.runtime.updateChangedFlags made callable from app code (the runtime's own is internal); it hands on to the runtime's.
@file:JvmName("UpdateChangedFlagsAccess")

package androidx.compose.runtime

fun updateChangedFlags(flags: Int): Int = runtime.ComposeUtils.updateChangedFlags(flags)
