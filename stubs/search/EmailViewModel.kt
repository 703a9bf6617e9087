// AppCompat stand-in: search.EmailViewModel is a SearchView.OnQueryTextListener under the names its implementer uses.
package search

import androidx.appcompat.widget.SearchView

interface EmailViewModel : SearchView.OnQueryTextListener {
    fun onSearchTextChanged(newText: String)

    fun onQuerySubmitted(query: String)

    override fun onQueryTextChange(newText: String): Boolean {
        onSearchTextChanged(newText)
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        onQuerySubmitted(query)
        return false
    }
}
