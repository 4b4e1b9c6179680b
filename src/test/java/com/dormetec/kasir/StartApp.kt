package com.dormetec.kasir

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.KasirServerStandIn

/**
 * The app's start (the README's start command runs this): the licence and sync stand-in server on
 * this machine, then the manifest's launcher activity, whose screen is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun theLauncherShowsTheLoginForm() {
        KasirServerStandIn().use { server ->
            System.setProperty("kasir.server.url", server.baseUrl)
            val activity = launchLauncher()
            val screen = describe(activity.window.decorView)
            println("${activity.javaClass.name} (server stand-in at ${server.baseUrl})\n$screen")
            assertTrue(screen, screen.contains("Button \"Masuk\""))
        }
    }
}
