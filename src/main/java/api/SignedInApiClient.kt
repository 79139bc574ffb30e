/*
 * Adds the bearer header in getHeaderBuilder, which BaseApiClient runs on every request, so each
 * request reads the current token. Caching is off, which keeps user-specific replies out of the
 * disk cache.
 */
package api

import app.api.BaseApiClient
import app.misc.UserSession
import com.melnevex.ookbeecomics.android.OBComicApplication
import okhttp3.Request

/**
 * A client whose requests carry the signed-in user's current access token.
 */
internal class SignedInApiClient(override var baseUrl: String) : BaseApiClient() {

    override fun isCachingEnabled(): Boolean = false

    override fun getHeaderBuilder(request: Request): Request.Builder {
        return super.getHeaderBuilder(request)
            .header("Authorization", "Bearer ${UserSession.getAccessToken2(OBComicApplication.appContext)}")
    }
}
