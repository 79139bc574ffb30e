/*
 * Posts a JSON body to the test server as the given account. It issues a session for that account,
 * sends the session's access token as a bearer header, and fails the call unless the answer is
 * 200, so a test can seed data written by another user.
 */
package com.melnevex.ookbeecomics.android.modules.Profile

import java.net.HttpURLConnection
import java.net.URL
import stubserver.StubServer

/** Sends a JSON body to the stand-in server as the account, as another user's app would. */
fun StubServer.post(accountId: String, path: String, json: String) {
    val token = issueSession(accountId).getAsJsonObject("accessToken").get("token").asString
    val connection = URL(url() + path).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Authorization", "Bearer $token")
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(json.toByteArray()) }
    check(connection.responseCode == 200) { "$path answered ${connection.responseCode}" }
    connection.disconnect()
}
