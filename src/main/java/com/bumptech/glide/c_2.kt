package com.bumptech.glide

/**
 * Base of the splash animation states (Uninitialized, Running, Completed): N gives the
 * animation resource a state carries, or null.
 */
abstract class c_2 {
    abstract fun N(): Int?
}
