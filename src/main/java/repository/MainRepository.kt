package repository

import com.garnevio.cashtree.data.model.response.ConfigResponse
import com.garnevio.cashtree.data.model.response.InfoResponse
import kotlinx.coroutines.flow.Flow

/** App-wide data shown at start: the update config and the home info pop-up. */
interface MainRepository {
    fun getConfig(): Flow<ConfigResponse?>

    fun getInfo(): Flow<InfoResponse?>
}
