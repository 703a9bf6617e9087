/*
 * A concrete fragment that declares nothing itself and behaves exactly like BaseMetadataFragment.
 */
package com.obrolio.android.ui.fragment

class MetadataFragment : BaseMetadataFragment()
