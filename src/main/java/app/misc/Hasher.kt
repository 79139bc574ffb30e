package app.misc

import android.util.Base64
import java.security.MessageDigest

internal class Hasher {
    private val salt = "YOUR_SALT"

    fun hashWithSalt(input: String): String {
        // A space separates input and salt, so "a" hashes as "a " followed by the salt.
        val toHash = "$input $salt"
        // Uses the platform default charset.
        val bytes = toHash.toByteArray()

        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(bytes)

        // NO_WRAP keeps the Base64 output on one line with no trailing newline.
        return Base64.encodeToString(digest, Base64.NO_WRAP)
    }
}
