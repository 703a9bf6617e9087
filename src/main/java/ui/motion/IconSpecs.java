/*
 * Defines two shared constants that MotionSpecs passes into every TextStyle it builds: ICON_SPECS,
 * built from five Font values, and ICON_TRANSFORM.
 */
package ui.motion;

import Gb.e_2;

import androidx.compose.ui.text.font.Font;
import X0.r_2;
import X0.z_2;

import d1.f_2;
import d1.g_2;

public abstract class IconSpecs {
   public static final r_2 ICON_SPECS = new r_2(zc.r_2.b(new Font[]{e_2.s(2131230723, z_2.i, 0), e_2.s(2131230722, z_2.i, 0), e_2.s(2131230724, z_2.v, 0), e_2.s(2131230725, z_2.v, 1), e_2.s(2131230720, z_2.w, 0)}));
   public static final g_2 ICON_TRANSFORM = new g_2(0, f_2.b);
}
