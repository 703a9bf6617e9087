// Stand-in: palette.TintColors holds three tint colours and their container colour (packed).
package palette

data class TintColors(val first: Long, val second: Long, val third: Long, val container: Long)
