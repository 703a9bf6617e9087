package app.checkin7

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that first opens peeking; its content is placed below the notch offset
 * (FragmentValueProvider, index 3).
 */
open class PeekBottomSheetFragment : BottomSheetDialogFragment()
