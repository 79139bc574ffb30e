/*
 * Builds the illustration service once, on first use. Its token is read on each request, so the
 * single instance follows token changes.
 */
package api

import app.api.IllustrationService

/**
 * Holds the writer api's service (illustrations a user uploads, reports and deletes).
 */
object LocalDatabase {

    val service: IllustrationService by lazy {
        SignedInApiClient("writer-api.readerhub.example/api/user/").createService(IllustrationService::class.java)
    }
}
