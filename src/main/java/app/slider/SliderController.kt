package app.slider

import com.google.android.material.slider.Slider

/** Drives a Material slider from a flow of values. */
class SliderController(val slider: Slider)
