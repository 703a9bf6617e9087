/*
 * Attaches a checked-change listener built from the scope, then hands awaitCloseProducer a
 * ListenerRemover for the same check box.
 */
package app.sheet

import Yc.v_2
import app.ui.actions.ListenerRemover
import com.google.android.material.checkbox.MaterialCheckBox
import com.lansano.otpublishers.headless.UI.TVUI.fragments.b_2
import shared.awaitCloseProducer

internal suspend fun checkBoxCollector(
    scope: v_2,
    checkBox: MaterialCheckBox,
): Unit = checkBox.run {
    setOnCheckedChangeListener(b_2(2, scope))
    scope.awaitCloseProducer(ListenerRemover(23, checkBox))
}
