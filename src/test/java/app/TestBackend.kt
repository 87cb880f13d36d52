package app

import backend.BackendServer
import java.net.URL

/**
 * One backend replacement for the whole test run: the app builds its Retrofit services once per
 * process, on the base URL it first reads from `backend.url`.
 */
object TestBackend {
    private val server: BackendServer by lazy {
        BackendServer.start(0).also {
            System.setProperty("backend.url", "http://127.0.0.1:${it.port()}/")
            Runtime.getRuntime().addShutdownHook(Thread { it.stop() })
        }
    }

    fun start() {
        server
    }

    /** The last code the backend texted to [phone]. */
    fun smsCode(phone: String): String =
        Regex("code is: (\\d{6})").findAll(URL("http://127.0.0.1:${server.port()}/outbox/sms?phone=$phone").readText())
            .last().groupValues[1]
}
