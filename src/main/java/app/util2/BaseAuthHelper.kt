/*
 * Serves as a base for phone-auth task providers and holds static helpers for keys and media
 * descriptions. continueWithRecaptcha starts a task either from the value auth.j() returns or from
 * the subclass's requestTask, then chains shared continuations onto it. The companion's key
 * helpers share no state with each other. fetchPublicKeyByKid returns a String? that
 * parsePublicKey can take, and verifySignature takes the resulting PublicKey. The other helpers
 * build AVC and HEVC codec strings and sample entries, and look up the Koin instance.
 */
package app.util2

import android.content.ComponentCallbacks
import android.util.Base64
import com.facebook.i_2
import com.google.android.gms.internal.firebase_auth_api.zzafn
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import media.MediaBoxFactory
import media.MediaSampleData
import media.NalUnit
import app.net2.MultiEventListener
import di.KoinContextHolder
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import recaptcha.RecaptchaContinuation
import lottie.network.NetworkCacheHolder
import auth.AuthTaskProvider
import auth.KeyFetchRunnable
import formatting.StringFormatter
import entry.SampleEntry
import entry.SampleEntryBuilder

abstract class BaseAuthHelper : AuthTaskProvider {
    override fun start() {
    }
    override fun stop() {
    }
    /**
     * continueWithRecaptcha calls this with null whenever the EMAIL_PASSWORD_PROVIDER branch is
     * not taken.
     */
    abstract fun requestTask(phoneNumber: String?): Task<*>
    open fun continueWithRecaptcha(auth: FirebaseAuth, phoneNumber: String, action: RecaptchaAction): Task<*> {
        // The same base continuation is used in both branches, so its handling applies whichever
        // task starts the chain.
        val base = NetworkCacheHolder(this, 29)
        val current = auth.j()
        // The branch runs only when auth.j() is non-null and its b, cast to zzafn, reports true. A
        // null b or a false result falls through to requestTask.
        if (current != null && (current.b as zzafn?)?.zzb("EMAIL_PASSWORD_PROVIDER") == true) {
            val multiRequestBogoTask = current.G(phoneNumber, false, action)
            val listener = MultiEventListener(phoneNumber, current, action, base)
            // The order matters here: base runs on the outcome of the G task first, then listener
            // runs on the result of base.
            return multiRequestBogoTask.continueWithTask(base).continueWithTask(listener)
        }
        return requestTask(null).continueWithTask(RecaptchaContinuation(action, auth, phoneNumber, base))
    }

    companion object {
        // Adds each entry and, recursively, every entry nested below it.
        @JvmStatic
        fun collectDescendants(children: List<ml.a>, result: LinkedHashSet<ml.a>) {
            // The walk is pre-order depth-first, so each parent is added before its children.
            // LinkedHashSet keeps that first-seen order and ignores repeats.
            for (child in children) {
                result += child
                collectDescendants(child.f, result)
            }
        }
        /**
         * A KoinComponent supplies its own a(). Any other component falls back to the global
         * holder and throws IllegalStateException if that is null.
         */
        @JvmStatic
        fun getKoinInstance(component: ComponentCallbacks): sg.d_2 =
            when (component) {
                is org.koin.core.component.KoinComponent -> component.a()
                else -> KoinContextHolder.instance ?: error("KoinApplication has not been started")
            }
        /**
         * This is the bound in milliseconds for the await in fetchPublicKeyByKid.
         */
        private const val TIMEOUT_DURATION = 5000L
        @JvmField
        val NAL_START_CODE = byteArrayOf(0, 0, 0, 1)
        /**
         * buildHevcCodecString indexes this by profileSpace, so only 0 to 3 are accepted. Other
         * values throw ArrayIndexOutOfBoundsException.
         */
        @JvmField
        val PROFILE_SPACE_PREFIXES = arrayOf("", "A", "B", "C")
        @JvmStatic
        fun buildSampleDescription(
            sampleSpec: MediaSampleData,
            codecId: String,
            mediaFormat: MediaBoxFactory,
            channelCount: Int,
            metadata: Map<*, *>
        ): SampleEntry {
            val builder = SampleEntryBuilder().apply {
                uri = mediaFormat.resolve(codecId)
                position = mediaFormat.start
                length = mediaFormat.length
                // getKey() is used when non-null. Otherwise urls must be non-empty with a NalUnit
                // first, or the indexing or the cast throws.
                setKey(sampleSpec.getKey() ?: sampleSpec.urls.let { mediaFormat.resolve((it[0] as NalUnit).url).toString() })

            }
            builder.setChannelCount(channelCount)
            builder.setMetadata(metadata)
            return builder.build()
        }
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(publicKeyStr: String): PublicKey {
            // The input passes through three nested wk.i_2.I calls with a newline and the two PEM
            // marker strings. What comes out must be plain Base64 of an X.509 RSA key.
            val publicKeyPEM = wk.i_2.I(
                wk.i_2.I(
                    wk.i_2.I(publicKeyStr, "\n", ""),
                    "-----BEGIN PUBLIC KEY-----", ""
                ),
                "-----END PUBLIC KEY-----", ""
            )

            // Invalid Base64 throws IllegalArgumentException, which is not among the declared
            // exceptions. A malformed key structure throws InvalidKeySpecException.
            val keyBytes = Base64.decode(publicKeyPEM, Base64.DEFAULT)
            val spec = X509EncodedKeySpec(keyBytes)
            val kf = KeyFactory.getInstance("RSA")
            return kf.generatePublic(spec)
        }
        @JvmStatic
        fun buildAvcCodecString(profile: Int, compatibility: Int, level: Int): String {
            // Each field becomes uppercase hex of at least two digits. For example, profile 100,
            // compatibility 0 and level 31 give "avc1.64001F".
            return String.format("avc1.%02X%02X%02X", profile, compatibility, level)
        }
        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchPublicKeyByKid(kid: String): String? {
            val base = "www." + i_2.p
            val url = URL("https", base, "/.well-known/oauth/openid/keys/")

            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val publicKeyPEM = Ref.ObjectRef<String?>()
            publicKeyPEM.element = null

            val fetchRunnable = KeyFetchRunnable(url, publicKeyPEM, kid, lock, condition, 2, 0)
            i_2.d().execute(fetchRunnable)

            // Wait a bounded time for the background fetch to fill in the result.
            lock.lock()
            try {
                // await returns on a signal, the timeout or a spurious wakeup. The result is
                // whatever element holds then, which is null if the fetch has not set it.
                condition.await(TIMEOUT_DURATION, TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }

            return publicKeyPEM.element
        }

        @JvmStatic
        fun verifySignature(
            publicKey: PublicKey?,
            data: String,
            signature: String
        ): Boolean {
            // Any exception from initialising, decoding or verifying yields false rather than
            // propagating.
            return try {
                val sig = Signature.getInstance("SHA256withRSA")
                sig.initVerify(publicKey)
                sig.update(data.toByteArray(wk.a.a_3))
                // The signature must use the URL-safe Base64 alphabet.
                val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
                sig.verify(signatureBytes)
            } catch (e: Exception) {
                false
            }
        }
        @JvmStatic
        fun buildHevcCodecString(
            profileSpace: Int,
            profileTierLevelInfo: Boolean,
            profileIdc: Int,
            profileCompatibilityFlags: Int,
            constraintBytes: IntArray,
            levelIdc: Int
        ): String {
            val builder = StringBuilder()
            builder.append(
                StringFormatter.format(
                    "hvc1.%s%d.%X.%c%d", PROFILE_SPACE_PREFIXES[profileSpace], profileIdc,
                    profileCompatibilityFlags, if (profileTierLevelInfo) 'H' else 'L', levelIdc
                )
            )
            // Trailing zero constraint bytes are left out.
            var length = constraintBytes.size
            // For example, [0x90, 0, 0, 0, 0, 0] trims length to 1 and appends ".90". An all-zero
            // or empty array appends nothing.
            while (length > 0 && constraintBytes[length - 1] == 0) {
                length--
            }
            for (i in 0 until length) {
                builder.append(String.format(".%02X", constraintBytes[i]))
            }
            return builder.toString()
        }
    }
}
