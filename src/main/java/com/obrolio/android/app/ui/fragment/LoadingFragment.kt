/*
 * A bare fragment with no layout, so it creates no view.
 */
package com.obrolio.android.app.ui.fragment

import androidx.fragment.app.Fragment

class LoadingFragment : Fragment()
