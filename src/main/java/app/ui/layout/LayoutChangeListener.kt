/*
 * A single layout-change listener whose behavior is picked by kind, with target cast to the type
 * that kind expects. Kind 1 resizes and offsets a SearchView's dropdown to line up with its text
 * field on each layout. Kinds 2 and 3 remove the listener first, so they run on one layout only: 2
 * sets an error text appearance and 3 sizes a reminder bottom sheet and its footer. Any other kind
 * fits a foreground drawable to a visible preview view.
 */
package app.ui.layout

import android.view.View
import android.graphics.Rect
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.D
import androidx.appcompat.widget.F
import androidx.appcompat.widget.L
import androidx.appcompat.widget.f0
import l5.I
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.textfield.TextInputLayout
import com.obrolio.android.core.ui.xml.view.InputFieldView
import app.binding.SheetBinding
import app.checkin7.ReminderPeriodBottomSheetFragment
import k5.B
import k5.T
import k5.h

/**
 * kind and target must be paired correctly, since each branch casts target and a wrong type throws
 * ClassCastException.
 */
class LayoutChangeListener(
    private val kind: Int,
    private val target: Any
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                target as BottomAppBar.Behavior
                throw NullPointerException()
            }

            1 -> {
                val searchView = target as SearchView
                val dropDown = searchView.D
                val searchSrcText = searchView.L
                val width = searchSrcText.getWidth()
                // Nothing is sized until the text field is wider than 1 pixel.
                if (width <= 1) return

                val res = searchView.getContext().getResources()
                val sTextPaddingLeft = searchView.F.getPaddingLeft()
                val background = Rect()
                val isRtl = searchView.getLayoutDirection() == 1
                // The extra width is the sum of two dimensions when searchView.f0 is true,
                // otherwise 0.
                val minSearchWidth =
                    if (searchView.f0) {
                        (res.getDimensionPixelSize(
                            2131099689
                        ) + res.getDimensionPixelSize(
                            2131099690
                        ))
                    } else {
                        0
                    }
                dropDown.getDropDownBackground().getPadding(background)
                // In left-to-right layouts with text padding 16, background left padding 8 and no
                // extra width, the offset is 16 - 8 = 8; in RTL it is just -8.
                dropDown.setDropDownHorizontalOffset(
                    if (isRtl) (-background.left) else (sTextPaddingLeft - (background.left + minSearchWidth))
                )
                // Width 300 with background padding 8 and 8, no extra width and text padding 16
                // gives 300 + 8 + 8 - 16 = 300.
                dropDown.setDropDownWidth((width + background.left) + background.right + minSearchWidth - sTextPaddingLeft)
                return
            }

            2 -> {
                view.removeOnLayoutChangeListener(this)
                ((target as InputFieldView).binding.textInputLayout as TextInputLayout).setErrorTextAppearance(
                    2132017497
                )
                return
            }

            3 -> {
                view.removeOnLayoutChangeListener(this)
                val reminderSheet = target as ReminderPeriodBottomSheetFragment
                val topRule = (reminderSheet.getBinding() as SheetBinding).header.height
                val optionTitle = (reminderSheet.getBinding() as SheetBinding).footer.height
                val selectedOption = F4.a_2.G(
                    (reminderSheet.getBinding() as SheetBinding).periodSelectionRecycler,
                    0
                ).height
                val generatedLink = F4.a_2.G(
                    (reminderSheet.getBinding() as SheetBinding).periodSelectionRecycler,
                    1
                ).height
                // The header and footer heights plus the height of the view G returns for index 0
                // start the estimate, and the height for index 1 is the step added per row.
                var estimatedBottomHeight = (topRule + optionTitle + selectedOption).toDouble()
                // Add whole rows until the estimate covers at least half of the sheet height
                while (estimatedBottomHeight < reminderSheet.computeSheetHeight() * 0.5) {
                    estimatedBottomHeight += generatedLink
                }
                // Adds 30 percent of one row and caps at three quarters of the sheet, so 540 + 18
                // = 558 against 750 gives 558.
                val maxWebLinkHeight = Math.min(
                    generatedLink * 0.3 + estimatedBottomHeight,
                    reminderSheet.computeSheetHeight() * 0.75
                )
                val behavior = (reminderSheet.getDialog() as l5.e_2).j()
                // toInt truncates any fraction.
                val peekHeight = maxWebLinkHeight.toInt()
                behavior.I(peekHeight)
                // The footer moves up by the part of the view below the peek height, scaled by 1 -
                // expandFraction: view height 1000 and peek 558 give -442 at fraction 0 and 0 at
                // fraction 1.
                val displayedWebLinkHeight = (view.getHeight() - peekHeight).toFloat()
                (reminderSheet.getBinding() as SheetBinding).footer.setTranslationY(
                    -(displayedWebLinkHeight - reminderSheet.expandFraction * displayedWebLinkHeight)
                )
                return
            }

            else -> {
                val itemView = target as k5.a_2
                val previewView = itemView.B
                // The drawable is resized only while the preview is visible (0) and T is non-null;
                // its bounds become the preview's drawing rect.
                if (previewView.getVisibility() == 0) {
                    val foregroundDrawable = itemView.T
                    if (foregroundDrawable != null) {
                        val rect = Rect()
                        previewView.getDrawingRect(rect)
                        foregroundDrawable.setBounds(rect)
                        foregroundDrawable.h(previewView, null)
                    }
                }
            }
        }
    }
}
