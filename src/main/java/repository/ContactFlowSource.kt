package repository

import com.garnevio.cashtree.data.model.response.InviteFriendsResponse
import kotlinx.coroutines.flow.Flow

/**
 * The phone's contacts for the invite screen, and the invite summary from the server.
 */
interface ContactFlowSource {
    fun getInviteFriends(): Flow<InviteFriendsResponse?>
}
