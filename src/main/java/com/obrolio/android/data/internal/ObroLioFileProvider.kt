/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.obrolio.android.data.internal

import androidx.core.content.FileProvider

internal class ObroLioFileProvider : FileProvider()
