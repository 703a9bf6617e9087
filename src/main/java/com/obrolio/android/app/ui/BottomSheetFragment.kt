/*
 * Adds nothing to BaseBottomSheetFragment and inherits all of its behavior.
 */
package com.obrolio.android.app.ui

import appui.BaseBottomSheetFragment

class BottomSheetFragment : BaseBottomSheetFragment()
