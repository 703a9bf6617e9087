package typeahead

import app.result.Result
import model.ResultsWrapper

/**
 * Place and postal-code suggestions for what was typed (TypeAheadRepository implements it).
 */
interface TypeAheadDataLayer {
    suspend fun search(query: String, maxRows: Int): Result<ResultsWrapper>
}
