/*
 * Checks AppPreferences against the shared preferences file it writes. One test stores a sign-in
 * and reads it back through a fresh instance before deleting it. The other writes a plain password
 * straight into the file and checks that building AppPreferences leaves no plain copy, while
 * isPassword still matches it.
 */
package com.garravan.bayyinah.data

import com.garravan.bayyinah.model.sign_in.SignInDataResponse
import com.garravan.bayyinah.model.sign_in.SignInUserResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun signedInUserIsKeptAcrossInstancesUntilDeleted() {
        // Permissions null is read back as an empty list.
        val user = SignInUserResponse(id = 7, email = "reader@example.org", full_name = "A Reader", permissions = null)
        AppPreferences(context).setUserPrefs(SignInDataResponse("tok-1", user))

        val again = AppPreferences(context)
        assertEquals("tok-1", again.token)
        assertEquals(7, again.userId)
        assertEquals("reader@example.org", again.email)
        assertFalse(again.isSocialLogin)
        assertEquals(emptyList<String>(), again.userPermissions)

        again.deletePrefs()
        assertNull(AppPreferences(context).token)
    }

    /** Rule: the password is kept only as a salted hash, and one that an earlier version stored in plain is hashed at start. */
    @Test
    fun passwordIsKeptOnlyAsItsHash() {
        // The file AppPreferences keeps its values in, opened in mode 0 (private); the plain
        // password is written before any AppPreferences is built.
        val file = context.getSharedPreferences("com.garravan.bayyinah", 0)
        file.edit().putString("password", "Secret123!").commit()
        val prefs = AppPreferences(context)
        // Every stored value is searched, not only the "password" key.
        assertFalse(file.all.values.contains("Secret123!"))
        assertTrue(prefs.isPassword("Secret123!"))
        assertFalse(prefs.isPassword("Secret123?"))

        prefs.password = "Better456!"
        assertFalse(file.all.values.contains("Better456!"))
        assertTrue(AppPreferences(context).isPassword("Better456!"))
    }
}
