// Hilt stand-in: xd.l.R is FragmentGetContextFix.isFragmentGetContextFixDisabled, read when a Hilt fragment makes its context.
package xd

import android.content.Context
import dagger.hilt.android.flags.FragmentGetContextFix

object l {
    @JvmStatic
    fun R(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)
}
