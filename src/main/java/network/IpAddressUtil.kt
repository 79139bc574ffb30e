package network

import java.net.Inet4Address
import java.net.NetworkInterface

/** The device's own network address, for the analytics calls that send it. */
object IpAddressUtil {

    /**
     * The first address of an interface that is up and not the loopback, IPv4 or IPv6 as asked
     * (an IPv6 address without its zone suffix), or "" when there is none.
     */
    @JvmStatic
    fun getIpAddress(useIPv4: Boolean): String {
        return try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .filter { !it.isLoopbackAddress && (it is Inet4Address) == useIPv4 }
                .map { address -> address.hostAddress.orEmpty().substringBefore('%') }
                .firstOrNull { it.isNotEmpty() } ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
