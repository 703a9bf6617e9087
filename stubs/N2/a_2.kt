// AndroidX stand-in: N2.a_2 is androidx.transition.Fade (the mode: 1 fades in, 2 fades out).
package N2

typealias a_2 = androidx.transition.Fade
