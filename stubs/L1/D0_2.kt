// AndroidX stand-in: L1.D0_2 is androidx.core.view.WindowInsetsCompat.
package L1

typealias D0_2 = androidx.core.view.WindowInsetsCompat
