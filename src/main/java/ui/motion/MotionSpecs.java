/*
 * Declares androidx TextStyle constants, each built once at class load by M_2Kt.M_2, with
 * IconSpecs.ICON_SPECS and IconSpecs.ICON_TRANSFORM as shared arguments. The styles differ mainly
 * in the d_2.S values passed as second and eighth arguments and in the z_2 constant passed third.
 * A name therefore stands for one such combination. Static fields and blocks run in textual order,
 * so the first style built triggers loading of IconSpecs.
 */
package ui.motion;

import S0.M_2Kt;

import androidx.compose.ui.text.TextStyle;

import X0.v_2;
import X0.z_2;

import com.bumptech.glide.d_2;

public abstract class MotionSpecs {
   /**
    * This group passes 15 and 21, cycling z_2.i, z_2.u, z_2.v and z_2.w across the four
    * EASE_IN_SHORT variants.
    */
   public static final TextStyle EASE_IN_SHORT = M_2Kt.M_2(0L, d_2.S(15), z_2.i, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(21), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle EASE_IN_SHORT_ALT = M_2Kt.M_2(0L, d_2.S(15), z_2.u, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(21), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle EASE_IN_SHORT_BOLD = M_2Kt.M_2(0L, d_2.S(15), z_2.v, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(21), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle EASE_IN_SHORT_WIDE = M_2Kt.M_2(0L, d_2.S(15), z_2.w, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(21), IconSpecs.ICON_TRANSFORM, 15597529);
   /**
    * The same pattern uses 13 and 19; the fourth medium variant, EASE_IN_MEDIUM_WIDE, comes after
    * DEFAULT below.
    */
   public static final TextStyle EASE_IN_MEDIUM = M_2Kt.M_2(0L, d_2.S(13), z_2.i, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(19), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle EASE_IN_MEDIUM_ALT = M_2Kt.M_2(0L, d_2.S(13), z_2.u, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(19), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle EASE_IN_MEDIUM_BOLD = M_2Kt.M_2(0L, d_2.S(13), z_2.v, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(19), IconSpecs.ICON_TRANSFORM, 15597529);

   public static final TextStyle DEFAULT;

   static {
      // DEFAULT differs from its neighbours in passing new v_2(1) as the fourth argument instead
      // of null, together with a different final int.
      DEFAULT = M_2Kt.M_2(0L, d_2.S(13), z_2.v, new v_2(1), IconSpecs.ICON_SPECS, 0L, 0, d_2.S(19), IconSpecs.ICON_TRANSFORM, 15597521);
   }

   public static final TextStyle EASE_IN_MEDIUM_WIDE = M_2Kt.M_2(0L, d_2.S(13), z_2.w, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(19), IconSpecs.ICON_TRANSFORM, 15597529);
   /**
    * EASE_OUT_SHORT has exactly the arguments of EASE_IN_SHORT_WIDE (15, z_2.w, 21), yet it is a
    * separate object, so editing one leaves the other unchanged. From EASE_OUT_SHORT_ALT on, the
    * values drop to 12 and 17.
    */
   public static final TextStyle EASE_OUT_SHORT = M_2Kt.M_2(0L, d_2.S(15), z_2.w, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(21), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle EASE_OUT_SHORT_ALT = M_2Kt.M_2(0L, d_2.S(12), z_2.i, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(17), IconSpecs.ICON_TRANSFORM, 15597529);

   static {
      M_2Kt.M_2(0L, d_2.S(12), z_2.i, new v_2(1), IconSpecs.ICON_SPECS, 0L, 0, d_2.S(17), IconSpecs.ICON_TRANSFORM, 15597521);
   }

   /**
    * This style, EASE_OUT_SHORT_WIDE and HEADLINE keep 12 and 17 while moving through z_2.u, z_2.v
    * and z_2.w.
    */
   public static final TextStyle EASE_OUT_SHORT_BOLD = M_2Kt.M_2(0L, d_2.S(12), z_2.u, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(17), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle EASE_OUT_SHORT_WIDE = M_2Kt.M_2(0L, d_2.S(12), z_2.v, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(17), IconSpecs.ICON_TRANSFORM, 15597529);

   public static final TextStyle HEADLINE;

   static {
      HEADLINE = M_2Kt.M_2(0L, d_2.S(12), z_2.w, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(17), IconSpecs.ICON_TRANSFORM, 15597529);
   }

   /**
    * The medium group uses 11 and 17 with z_2.i, z_2.v and z_2.w; EASE_OUT_FAST has the smallest
    * values here, 9 and 14.
    */
   public static final TextStyle EASE_OUT_MEDIUM = M_2Kt.M_2(0L, d_2.S(11), z_2.i, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(17), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle EASE_OUT_MEDIUM_ALT = M_2Kt.M_2(0L, d_2.S(11), z_2.v, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(17), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle EASE_OUT_MEDIUM_BOLD = M_2Kt.M_2(0L, d_2.S(11), z_2.w, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(17), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle EASE_OUT_FAST = M_2Kt.M_2(0L, d_2.S(9), z_2.w, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(14), IconSpecs.ICON_TRANSFORM, 15597529);

   public static final TextStyle contentStyle;

   static {
      // contentStyle and LINEAR_FADE share 20 and 28 and differ only in z_2.w versus z_2.v;
      // LINEAR_FADE_ALT returns to 15 and 21.
      contentStyle = M_2Kt.M_2(0L, d_2.S(20), z_2.w, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(28), IconSpecs.ICON_TRANSFORM, 15597529);
   }

   public static final TextStyle LINEAR_FADE = M_2Kt.M_2(0L, d_2.S(20), z_2.v, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(28), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle LINEAR_FADE_ALT = M_2Kt.M_2(0L, d_2.S(15), z_2.v, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(21), IconSpecs.ICON_TRANSFORM, 15597529);

   public static final TextStyle buttonStyle;

   static {
      // This style uses 16 and 23 with z_2.v.
      buttonStyle = M_2Kt.M_2(0L, d_2.S(16), z_2.v, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(23), IconSpecs.ICON_TRANSFORM, 15597529);
   }

   /**
    * SLOW_SLIDE has the largest values in the class, 56 and 80.
    */
   public static final TextStyle SLOW_SLIDE = M_2Kt.M_2(0L, d_2.S(56), z_2.w, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(80), IconSpecs.ICON_TRANSFORM, 15597529);
   /**
    * The three SCALE_FADE styles alone pass a d_2.R value (0.5 or 0.45) as the sixth argument
    * instead of 0L, and each uses the final int 15597401 rather than 15597529.
    */
   public static final TextStyle SCALE_FADE_IN = M_2Kt.M_2(0L, d_2.S(11), z_2.v, null, IconSpecs.ICON_SPECS, d_2.R(0.5D), 0, d_2.S(16), IconSpecs.ICON_TRANSFORM, 15597401);
   public static final TextStyle SCALE_FADE_OUT = M_2Kt.M_2(0L, d_2.S(10), z_2.v, null, IconSpecs.ICON_SPECS, d_2.R(0.45D), 0, d_2.S(16), IconSpecs.ICON_TRANSFORM, 15597401);
   public static final TextStyle SCALE_FADE_ALT = M_2Kt.M_2(0L, d_2.S(10), z_2.w, null, IconSpecs.ICON_SPECS, d_2.R(0.45D), 0, d_2.S(16), IconSpecs.ICON_TRANSFORM, 15597401);

   public static final TextStyle CAPTION;

   static {
      // CAPTION uses 42 and 52, and the two LONG_SLIDE styles below use 28 and 36 and then 24 and
      // 32, all with z_2.w.
      CAPTION = M_2Kt.M_2(0L, d_2.S(42), z_2.w, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(52), IconSpecs.ICON_TRANSFORM, 15597529);
   }

   public static final TextStyle LONG_SLIDE = M_2Kt.M_2(0L, d_2.S(28), z_2.w, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(36), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle LONG_SLIDE_ALT = M_2Kt.M_2(0L, d_2.S(24), z_2.w, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(32), IconSpecs.ICON_TRANSFORM, 15597529);

   static {
      M_2Kt.M_2(0L, d_2.S(20), z_2.u, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(28), IconSpecs.ICON_TRANSFORM, 15597529);
   }

   /**
    * The three PULSE styles share 17 and 24 and differ only in z_2.u, z_2.v and z_2.w.
    */
   public static final TextStyle PULSE_IN = M_2Kt.M_2(0L, d_2.S(17), z_2.u, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(24), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle PULSE_OUT = M_2Kt.M_2(0L, d_2.S(17), z_2.v, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(24), IconSpecs.ICON_TRANSFORM, 15597529);
   public static final TextStyle PULSE_HOLD = M_2Kt.M_2(0L, d_2.S(17), z_2.w, null, IconSpecs.ICON_SPECS, 0L, 0, d_2.S(24), IconSpecs.ICON_TRANSFORM, 15597529);
}
