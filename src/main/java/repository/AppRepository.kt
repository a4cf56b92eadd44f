package repository

import com.garnevio.cashtree.data.model.MembershipConfig
import com.garnevio.cashtree.data.model.MembershipInfo
import kotlinx.coroutines.flow.Flow

/**
 * The m-bayar membership: signing in with the PIN, the membership tiers, and the account's state.
 */
interface AppRepository {
    fun loginMembership(pin: String): Flow<MembershipInfo?>
    fun getConfig(): Flow<MembershipConfig?>
    suspend fun getMembershipInfo(): Flow<MembershipInfo?>
}
