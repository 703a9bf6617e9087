package app.ui.notifications

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.security.UiSupport
import app.splash.AppNotificationsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The app-notifications sheet's content in its dialog (UiSupport's lowered sheet, called as a composable). */
@Composable
fun BottomSheetContent(dialog: BottomSheetDialog, dismiss: () -> Unit, viewModel: AppNotificationsViewModel?) =
    UiSupport.BottomSheetContent(dialog, dismiss, viewModel, currentComposer, 0)
