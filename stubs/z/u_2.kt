// Compose stand-in: z.u_2(enter, exit) is the ContentTransform of an AnimatedContent (enter togetherWith exit).
package z

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith

fun u_2(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
