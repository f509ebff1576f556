/*
 * Subclasses inherit the @BeforeClass hook, so StubServer.start runs once per test class before
 * its tests.
 */
package com.example.sadas

import org.junit.BeforeClass
import stubserver.StubServer

/** Base of the tests that run the app: the stand-in server is up before the Application is made. */
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }
}
