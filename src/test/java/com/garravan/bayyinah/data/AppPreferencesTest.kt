package com.garravan.bayyinah.data

import com.garravan.bayyinah.model.sign_in.SignInDataResponse
import com.garravan.bayyinah.model.sign_in.SignInUserResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun signedInUserIsKeptAcrossInstancesUntilDeleted() {
        // permissions is null here, and it must read back as an empty list rather than null.
        val user = SignInUserResponse(id = 7, email = "reader@example.org", full_name = "A Reader", permissions = null)
        AppPreferences(context).setUserPrefs(SignInDataResponse("tok-1", user))

        // A new instance reads back what another stored, so the values live in storage, not in the
        // instance.
        val again = AppPreferences(context)
        assertEquals("tok-1", again.token)
        assertEquals(7, again.userId)
        assertEquals("reader@example.org", again.email)
        assertFalse(again.isSocialLogin)
        assertEquals(emptyList<String>(), again.userPermissions)

        // After deletePrefs, a further new instance sees no token.
        again.deletePrefs()
        assertNull(AppPreferences(context).token)
    }
}
