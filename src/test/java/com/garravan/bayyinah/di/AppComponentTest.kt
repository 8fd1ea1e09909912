/*
 * Verifies that the application Robolectric starts is the Hilt App, with its singleton instance
 * and generated component in place. The test then checks that SettingsActivity and its
 * SettingsViewModel share one AppPreferences, that the screen's binding holds the provider's view
 * model, and that the view model loads the signed-up session's token.
 */
package com.garravan.bayyinah.di

import androidx.lifecycle.ViewModelProvider
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.ui.settings.SettingsActivity
import com.garravan.bayyinah.ui.settings.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's Hilt component, built by App as Android starts it, injects a screen and its view model. */
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    @Test
    fun settingsScreenGetsItsPreferencesAndViewModelFromTheComponent() {
        val app = RuntimeEnvironment.getApplication()
        // The application must be App, App.instance must point at it, and its component must be
        // the generated singleton component.
        assertTrue(app is App && App.instance === app && app.generatedComponent() is DaggerApp_HiltComponents_SingletonC)
        val session = AppRun.signUp("di-${System.nanoTime()}@example.org", "Secret123!")
        AppPreferences(app).token = session

        val screen = AppRun.launch(SettingsActivity::class.java)
        // ViewModelProvider on the launched screen returns the instance the screen already
        // created, which is why assertSame holds.
        val viewModel = ViewModelProvider(screen)[SettingsViewModel::class.java]
        assertSame(viewModel, screen.binding.viewModel)
        assertSame(screen.appPreferences, viewModel.appPreferences)
        assertEquals(session, screen.appPreferences.token)
        // A fresh account has only its sign-up session, so the loaded token list is exactly that
        // one token.
        assertEquals(listOf(session), viewModel.tokens.value?.map { it.token })
    }
}
