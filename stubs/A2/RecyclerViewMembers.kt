// AndroidX stand-in: RecyclerView's minified members as the app calls them: j is addOnScrollListener.
package A2

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.j(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)
