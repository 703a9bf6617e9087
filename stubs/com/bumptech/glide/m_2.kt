// Glide stand-in: com.bumptech.glide.m_2 is RequestManager (minified), built from the wrapped Glide (b_2); m is onStart.
package com.bumptech.glide

import android.content.Context
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerTreeNode

typealias m_2 = RequestManager

fun m_2(glide: b_2, lifecycle: Lifecycle, treeNode: RequestManagerTreeNode, context: Context): RequestManager =
    RequestManager(glide.glide, lifecycle, treeNode, context)

fun RequestManager.m() = onStart()
