package net.welvavan

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import platform.PlatformProvider
import platform.ProtocolConverter

class ConscryptPlatform : SocketPlatform {

    override fun isSupported(): Boolean {
        return PlatformProvider.isAvailable()
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Sockets from other providers report no protocol instead of reaching the Conscrypt call.
        return if (isConscrypt(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null
    }

    override fun isConscrypt(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun configureProtocols(sslSocket: SSLSocket, npnHost: String?, protocols: List<Protocol>) {
        // Sockets from another provider are left as they are.
        if (isConscrypt(sslSocket)) {
            // Enable session tickets if they are available.
            Conscrypt.setUseSessionTickets(sslSocket, true)

            // Protocols are converted to the wire names that ALPN advertises.
            val namesArray = ProtocolConverter
                .toWireNames(protocols)
                .toTypedArray<String?>()

            Conscrypt.setApplicationProtocols(sslSocket, namesArray)
        }
    }

    companion object ConscryptPlatformFactory {
        fun createIfSupported(): SocketPlatform? {
            // When the provider is unavailable this returns null instead of an instance, so
            // callers can fall back.
            return if (PlatformProvider.isAvailable()) ConscryptPlatform() else null
        }
    }
}
