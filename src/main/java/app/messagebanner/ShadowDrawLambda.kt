/*
 * Draw block that paints a soft shadow in the shape's outline. A paint in shadowColor gets a
 * framework shadow layer of blurRadius, but only when that radius is positive. Before drawing, the
 * outline is optionally enlarged by scale on each side about the centre. The canvas is saved and
 * then restored in finally, so the scaling never leaks into later drawing, even if drawing throws.
 */
package app.messagebanner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class ShadowDrawLambda(
    val blurRadius: Dp,
    val shadowColor: Color,
    val scale: Dp,
    val shape: Shape
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val shape = shape
        val shapePx: Float = with(scope) { blurRadius.toPx() }
        val filter = shapePx > 0.0f
        val paint = Paint()
        paint.color = shadowColor
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.isDither = true
        frameworkPaint.isAntiAlias = true

        if (filter){
            frameworkPaint.setShadowLayer(shapePx, 0F, 0F, shadowColor.toArgb())
        }
        val canvas = scope.drawContext.canvas
        try {
            canvas.save()
            if(scale.value !=0.0f){
                // The size grows by scale on both sides. For example, a width of 100 px and a
                // scale of 10 px give 1 + (10 / 100) * 2 = 1.2, so the outline spans 120 px
                // centred on the original.
                val scaleX = 1.0f + ((with(scope) { scale.toPx() } / scope.size.width) * 2f)
                val scaleY = 1.0f + ((with(scope) { scale.toPx() } / scope.size.height) * 2f)
                val centerX = scope.center.x
                val centerY = scope.center.y

                if (scaleX != 1.0f || scaleY != 1.0f){
                    canvas.translate(centerX,centerY)
                    canvas.scale(scaleX,scaleY)
                    canvas.translate(-centerX,-centerY)
                }
            }
            val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
            canvas.drawOutline(outline,paint)
        }finally {
            canvas.restore()
        }
    }

}
