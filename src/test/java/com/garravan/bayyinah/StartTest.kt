/*
 * Launches the splash screen and follows the screens it starts, through AppRun.follow, to where
 * the start flow stops. That screen's name and visible texts are printed, and its type is checked
 * for a fresh install and for a signed-in subscriber.
 */
package com.garravan.bayyinah

import android.app.Activity
import com.garravan.bayyinah.ui.home.MainActivity
import com.garravan.bayyinah.ui.sign_in.SignInActivity
import com.garravan.bayyinah.ui.splash_screen.SplashScreenActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: the launcher screen and the flow it runs, as the README's start command shows it. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Prints the screen reached and each visible text, so the run's output shows the screen, then
     * returns the screen unchanged for the assertion.
     */
    private fun show(screen: Activity): Activity {
        println("Screen reached: ${screen.javaClass.simpleName}")
        AppRun.visibleTexts(screen).forEach { println("  | $it") }
        return screen
    }

    @Test
    fun freshInstallReachesSignIn() {
        val screen = show(AppRun.follow(AppRun.launch(SplashScreenActivity::class.java)))
        assertTrue(screen is SignInActivity)
    }

    @Test
    fun subscribedSignedInUserReachesMainScreen() {
        AppRun.signedIn()
        val screen = show(AppRun.follow(AppRun.launch(SplashScreenActivity::class.java)))
        assertTrue(screen is MainActivity)
    }
}
