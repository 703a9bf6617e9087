// Compose stand-ins: contenthelpers.ContentHelpers remembers a new interaction source and renders a box's content lambda in its scope.
package contenthelpers

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object ContentHelpers {
    @JvmStatic
    fun newInteractionSource(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** the content in the Box scope, then the box node is closed when isNode */
    @JvmStatic
    fun renderChildren(changed: Int, content: g0.a_2, composer: Composer, isNode: Boolean) {
        content.render(androidx.compose.foundation.layout.a_2.a, composer, changed)
        if (isNode) composer.endNode()
    }
}
