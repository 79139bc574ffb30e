package app.util

import android.content.Context

/**
 * The user the home page's ranking strips are fetched for: the signed-in user, else the saved
 * guest login, else "0".
 */
fun getRankingParam(context: Context): String = getCurrentUserId(context)
