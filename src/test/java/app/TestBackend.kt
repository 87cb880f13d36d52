package app

import backend.BackendServer
import java.net.URL

/**
 * The backend replacement for the tests: the app builds its Retrofit services once per process, on
 * the base URL it first reads from `backend.url`, so each test class restarts it on that same port.
 */
object TestBackend {
    private var server: BackendServer? = null

    /** A fresh backend (its data as shipped) for each test class, on the port the app first read. */
    fun start() {
        val port = server?.port() ?: 0
        server?.stop()
        server = BackendServer.start(port).also {
            if (port == 0) {
                System.setProperty("backend.url", "http://127.0.0.1:${it.port()}/")
                Runtime.getRuntime().addShutdownHook(Thread { server?.stop() })
            }
        }
    }

    /** The last code the backend texted to [phone]. */
    fun smsCode(phone: String): String =
        Regex("code is: (\\d{6})").findAll(URL("http://127.0.0.1:${server!!.port()}/outbox/sms?phone=$phone").readText())
            .last().groupValues[1]
}
