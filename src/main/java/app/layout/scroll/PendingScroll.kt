package app.layout.scroll

import android.os.Parcelable

/**
 * A scroll the sticky-headers layout manager still has to make once its items are laid out:
 * to a position at an offset ([NormalScroll]) or smoothly ([SmoothScroll]). Saved with the
 * layout manager's state so it survives recreation.
 */
sealed class PendingScroll : Parcelable
