/*
 * Help terms come as one flow; the list and entries may be null.
 */
package repository

import com.garnevio.cashtree.data.model.HelpTermModel
import kotlinx.coroutines.flow.Flow

interface HelpRepository {
    fun getHelp(): Flow<List<HelpTermModel?>?>
}
