/*
 * Profile UI effect carrying the resource text shown in the success snackbar.
 */
package app.signin2

import com.obrolio.android.core.ui.util.ResText

data class ShowEditPersonalInfoSuccessSnackbar(val message: ResText) : ProfileUiEffect()
