package app.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.io.IOException

object RequestBodyInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException if the chain is not OkHttp's RealInterceptorChain.
        chain as RealInterceptorChain

        val request: Request = chain.request()
        val transmitter = chain.transmitter()
        // The flag is true for every method except GET.
        val exchange = transmitter.newExchange(chain, request.method != "GET")
        return chain.proceed(request, transmitter, exchange)
    }
}
