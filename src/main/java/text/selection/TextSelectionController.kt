/*
 * Computes caret moves and selection changes for a text field value, keeping the result in the
 * mutable selection while the original selection stays fixed. Selection offsets are mapped from
 * transformed to original space through the offset tracker before the layout is queried, and
 * layout results are mapped back. Character and word moves use boundary helpers over the text.
 * Line and vertical moves need the optional layout; without it they return null or leave the
 * selection as it is. Vertical moves remember the cursor x in CursorState, and the character, word
 * and line moves clear it.
 */
package text.selection

import app.airship.ContentSelection
import androidx.compose.ui.geometry.Rect
import geometry.offsets.pack
import geometry.sizes.toSize
import text.field.TextLayoutHolder
import text.field.nextCharBoundary
import text.field.nextWordBoundary
import text.field.previousCharBoundary
import text.field.previousWordBoundary
import text.input.OffsetTracker
import text.input.RectLabel
import text.input.RectRange
import androidx.compose.ui.text.input.TextFieldValue
import text.input.TextSelectionRect
import text.layout.TextLayout
import text.style.ParagraphDirection

/**
 * Computes caret and selection movements for a text field value.
 */
class TextSelectionController(
    private val textLayoutResult: TextFieldValue,
    private val offsetMapping: OffsetTracker,
    private val layoutHolder: TextLayoutHolder?,
    private val state: CursorState,
) {
    private val text = textLayoutResult.text
    private val originalSelection = textLayoutResult.selection
    private val layout = layoutHolder?.layout
    /**
     * Starts as the value's selection and is replaced only by setSelection and selectLine.
     */
    var selection = originalSelection
    /**
     * The same object as text, so transformed and original lengths are equal here.
     */
    val transformedText = text

    /**
     * A collapsed selection yields the block's single rect, or null when the block returns null.
     * Otherwise it yields a label rect plus a range from selection.min to selection.max.
     */
    fun selectionRects(block: TextSelectionController.() -> TextSelectionRect?): List<TextSelectionRect>? = if (selection.collapsed) {
        block()?.let { listOf(it) }
    } else {
        listOf(RectLabel("", 0), RectRange(selection.min, selection.max))
    }

    /**
     * Maps selection.min to original space, finds its line, takes that line's start boundary and
     * maps it back. For example, a caret in the middle of the second line lands on that line's
     * first offset.
     */
    fun getLineStartOffset(): Int? {
        return if (layout != null) {
            val offset = selection.min
            val line = layout.getLineForOffset(offsetMapping.transformedToOriginal(offset))
            val lineStart = layout.getLineBoundaryOffset(line, true)
            offsetMapping.originalToTransformed(lineStart)
        } else {
            null
        }
    }

    /**
     * Uses selection.max, so an extended selection resolves to the end of its last line.
     */
    fun getLineEndOffset(): Int? {
        return if (layout != null) {
            val offset = selection.max
            val line = layout.getLineForOffset(offsetMapping.transformedToOriginal(offset))
            val lineEnd = layout.getLineEndOffset(line)
            offsetMapping.originalToTransformed(lineEnd)
        } else {
            null
        }
    }

    /**
     * Scans forward from the cursor and returns the first word-boundary end that lies past the
     * current index. The index is clamped to the last character so the layout is never queried
     * past the text. If no boundary ahead is found, it falls back to the text length.
     */
    fun getNextWordEnd(): Int? {
        return if (layout != null) {
            var index = offsetCursor
            while (index < text.value.length) {
                val safeIndex = if (index > transformedText.value.length - 1) {
                    transformedText.value.length - 1
                } else {
                    index
                }
                val boundaryEnd = layout.getWordBoundary(safeIndex).end
                if (boundaryEnd > index) {
                    return offsetMapping.originalToTransformed(boundaryEnd)
                }
                index++
            }
            text.value.length
        } else {
            null
        }
    }

    /**
     * The mirror of getNextWordEnd. It walks back from the cursor and returns the first boundary
     * start before the index, or 0 once it reaches the start of the text.
     */
    fun getPreviousWordStart(): Int? {
        return if (layout != null) {
            var index = offsetCursor
            while (index > 0) {
                val safeIndex = if (index > transformedText.value.length - 1) {
                    transformedText.value.length - 1
                } else {
                    index
                }
                val boundaryStart = layout.getWordBoundary(safeIndex).start
                if (boundaryStart < index) {
                    return offsetMapping.originalToTransformed(boundaryStart)
                }
                index--
            }
            0
        } else {
            null
        }
    }

    /**
     * @return false only when the paragraph at the cursor is right to left.
     */
    fun isLtr(): Boolean = layout?.getParagraphDirection(offsetCursor) != ParagraphDirection.Rtl

    /**
     * The offset argument is a line delta, for example -1 for up and 1 for down. The first
     * vertical move stores the cursor's left x in state, so later moves keep the same column
     * across shorter lines until something clears it.
     */
    fun getOffsetForVertical(layout: TextLayout, offset: Int): Int {
        val cursor = offsetCursor
        if (state.cursorX == null) {
            state.cursorX = layout.getCursorRect(cursor).left
        }
        val line = layout.getLineForOffset(cursor) + offset
        // Moving above the first line gives offset 0, and moving below the last line gives the
        // text length.
        if (line < 0) {
            return 0
        }
        if (line >= layout.lines.lineCount) {
            return transformedText.value.length
        }
        val top = layout.lines.getLineTop(line)
        val cursorX = state.cursorX!!
        // When the remembered x lies beyond the line's right edge in LTR (or left edge in RTL), it
        // returns getLineBoundaryOffset(line, true). Otherwise it hit-tests the point at that x
        // and the line's top, then maps the result to transformed space.
        return if (isLtr() && cursorX >= layout.getLineRight(line) ||
            (!isLtr() && cursorX <= layout.getLineLeft(line))
        ) {
            layout.getLineBoundaryOffset(line, true)
        } else {
            offsetMapping.originalToTransformed(layout.lines.getOffsetForPosition(cursorX.pack(top)))
        }
    }

    /**
     * Finds the offset under a drag handle. It starts from the cursor rect at the value's
     * selection end and moves down by a height taken from the target's rect relative to the
     * source, scaled by topRatio. It then hit-tests at the rect's left x. With a missing source or
     * target the rect is Rect.Zero, and a topRatio of 0 keeps the cursor's own top.
     */
    fun getOffsetForDrag(layoutHolder: TextLayoutHolder, topRatio: Int): Int {
        val relativeTopLeft = layoutHolder.source?.let { source ->
            layoutHolder.target?.localPositionOfOrNull(source, true) ?: Rect.Zero
        } ?: Rect.Zero
        // Reads the value's original selection end, not the controller's possibly moved selection.
        val textLayoutResultOffset = textLayoutResult.selection.end
        val textLayoutHolderLayout = layoutHolder.layout
        val textLayoutResultOffsetRect =
            textLayoutHolderLayout.getCursorRect(offsetMapping.transformedToOriginal(textLayoutResultOffset))
        val layoutRectInsetY =
            textLayoutResultOffsetRect.top + relativeTopLeft.height.toSize(relativeTopLeft.width).height * topRatio
        val packedOffset =
            textLayoutResultOffsetRect.left.pack(layoutRectInsetY)
        return offsetMapping.originalToTransformed(
            textLayoutHolderLayout.lines.getOffsetForPosition(packedOffset),
        )
    }

    fun moveToLeftChar() {
        // Left means the previous character in LTR paragraphs and the next character in RTL ones.
        // A helper result of -1 leaves the selection unchanged.
        state.cursorX = null
        if (transformedText.value.isNotEmpty()) {
            if (isLtr()) {
                state.cursorX = null
                if (transformedText.value.isNotEmpty()) {
                    val offset = previousCharBoundary(selection.end, transformedText.value)
                    if (offset != -1) {
                        setSelection(offset, offset)
                    }
                }
            } else {
                state.cursorX = null
                if (transformedText.value.isNotEmpty()) {
                    val offset = nextCharBoundary(selection.end, transformedText.value)
                    if (offset != -1) {
                        setSelection(offset, offset)
                    }
                }
            }
        }
    }

    fun moveToNextWord() {
        // If the boundary equals the current start, the caret was already on a boundary, so the
        // search runs again from one past it. At the text end the caret stays put.
        state.cursorX = null
        if (transformedText.value.isNotEmpty()) {
            var offset = nextWordBoundary(selection.min, transformedText.value)
            if (offset == selection.min && offset != transformedText.value.length) {
                offset = nextWordBoundary(offset + 1, transformedText.value)
            }
            setSelection(offset, offset)
        }
    }

    fun moveToPreviousWord() {
        // The mirror of moveToNextWord. When the caret already sits on a boundary, it searches
        // again from one before it, and at offset 0 it stays put.
        state.cursorX = null
        if (transformedText.value.isNotEmpty()) {
            var offset = previousWordBoundary(selection.max, transformedText.value)
            if (offset == selection.max && offset != 0) {
                offset = previousWordBoundary(offset - 1, transformedText.value)
            }
            setSelection(offset, offset)
        }
    }

    fun moveToRightChar() {
        // The mirror of moveToLeftChar with the directions swapped: RTL paragraphs move to the
        // previous character.
        state.cursorX = null
        if (transformedText.value.isNotEmpty()) {
            if (isLtr()) {
                state.cursorX = null
                if (transformedText.value.isNotEmpty()) {
                    val offset = nextCharBoundary(selection.end, transformedText.value)
                    if (offset != -1) {
                        setSelection(offset, offset)
                    }
                }
            } else {
                state.cursorX = null
                if (transformedText.value.isNotEmpty()) {
                    val offset = previousCharBoundary(selection.end, transformedText.value)
                    if (offset != -1) {
                        setSelection(offset, offset)
                    }
                }
            }
        }
    }

    fun moveToLineEnd() {
        // Collapses the caret at the end of the line holding selection.max. Without a layout the
        // selection does not change.
        state.cursorX = null
        if (transformedText.value.isNotEmpty()) {
            getLineEndOffset()?.apply {
                setSelection(this, this)
            }
        }
    }

    fun moveToLineStart() {
        // Collapses the caret at the start of the line holding selection.min. Without a layout the
        // selection does not change.
        state.cursorX = null
        if (transformedText.value.isNotEmpty()) {
            getLineStartOffset()?.apply {
                setSelection(this, this)
            }
        }
    }

    /**
     * Extends from the original anchor to the current end. For example, an original selection of
     * (3, 3) with the caret since moved to 10 gives (3, 10).
     */
    fun selectLine() {
        if (transformedText.value.isNotEmpty()) {
            selection = ContentSelection(originalSelection.start, selection.end)
        }
    }

    fun setSelection(
        start: Int,
        end: Int,
    ) {
        selection = ContentSelection(start, end)
    }

    /**
     * The current selection end in original-space offsets, used as the cursor for layout queries.
     */
    val offsetCursor: Int
        get() = offsetMapping.transformedToOriginal(selection.end)
}
