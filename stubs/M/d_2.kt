// Compose stand-in: M.d_2 is androidx.compose.foundation.shape.CornerBasedShape.
package M

typealias d_2 = androidx.compose.foundation.shape.CornerBasedShape
