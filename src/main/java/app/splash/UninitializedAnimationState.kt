package app.splash

import com.bumptech.glide.c_2

data class UninitializedAnimationState(
  val taldaviaAnimationRes: Int?
) : c_2() {
  /**
   * N returns the taldavia animation resource, which can be null.
   */
  override fun N(): Int? = taldaviaAnimationRes

  override fun toString(): String = "Uninitialized(taldaviaAnimationRes=$taldaviaAnimationRes)"
}
