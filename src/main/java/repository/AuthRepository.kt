package repository

import com.garnevio.cashtree.data.model.AuthExistsModel
import com.garnevio.cashtree.data.model.LoginModel
import com.garnevio.cashtree.data.model.RegisterModel
import kotlinx.coroutines.flow.Flow

/** Sign-in by phone number: account check (and OTP request), login and registration. */
interface AuthRepository {
    /** strategy is "LOGIN" or "REGISTER"; otpMethod is how the code is to be delivered. */
    fun checkAuthExists(phoneNumber: String, strategy: String, otpMethod: String): Flow<AuthExistsModel?>

    fun login(idToken: String, notificationToken: String?, phoneNumber: String): Flow<LoginModel>

    fun register(phoneNumber: String, idToken: String, notificationToken: String?): Flow<RegisterModel>
}
