/*
 * Adds nothing to BaseSplashFragment and inherits all of its behavior.
 */
package com.obrolio.android.app.ui

import appui.BaseSplashFragment

class SplashFragment : BaseSplashFragment()
