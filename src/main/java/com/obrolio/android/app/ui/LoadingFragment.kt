/*
 * Adds nothing to BaseLoadingFragment and inherits all of its behavior.
 */
package com.obrolio.android.app.ui

import appui.BaseLoadingFragment

class LoadingFragment : BaseLoadingFragment()
