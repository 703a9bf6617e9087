// AndroidX stand-in: L1.p0_2 is androidx.core.view.WindowInsetsAnimationCompat.
package L1

typealias p0_2 = androidx.core.view.WindowInsetsAnimationCompat
