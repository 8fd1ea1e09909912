/*
 * Pulls singleton repositories out of the app's generated Hilt component by reflection and runs
 * their flows against the backend replacement. end collapses a flow into its last value or the
 * exception it threw, so success and failure are asserted the same way. code parses an exception's
 * message as an ErrorHandle JSON to read the numeric code the view models act on. The tests cover
 * sign-in errors, playlist creation and listing, and paid video access before and after a
 * subscription.
 */
package com.garravan.bayyinah.data

import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.api.Resource
import com.garravan.bayyinah.api.Result
import com.garravan.bayyinah.api.exceptions.SignInApiErrorType
import com.garravan.bayyinah.api.exceptions.SignInException
import com.garravan.bayyinah.data.repositories.auth.AuthRepository
import com.garravan.bayyinah.data.repositories.playlist.PlaylistRepository
import com.garravan.bayyinah.data.repositories.subscription.SubscriptionRepository
import com.garravan.bayyinah.data.repositories.video.VideoRepository
import com.garravan.bayyinah.di.App
import com.garravan.bayyinah.model.handle_errors.ErrorHandle
import com.garravan.bayyinah.model.playlist.PlaylistBody
import com.garravan.bayyinah.model.playlist.PlaylistResponse
import com.garravan.bayyinah.model.sign_in.SignInBody
import com.garravan.bayyinah.model.sign_in.SignInResponse
import com.garravan.bayyinah.model.subscription_plans.pay_with_cc.PayWithCCBody
import com.garravan.bayyinah.model.videos.VideoResponse
import com.google.gson.Gson
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The repositories the app's Hilt component hands to its screens, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    /** The component's own singleton [T] (its provide<T>Provider), the instance every view model is given. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> repository(): T {
        // The test application is the Hilt App, so its generated component is where the singletons
        // live.
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent()
        // The field name is built from the type's simple name, so AuthRepository looks up
        // "provideAuthRepositoryProvider". getDeclaredField throws NoSuchFieldException if the
        // component has no field of that name.
        val field = component.javaClass.getDeclaredField("provide${T::class.java.simpleName}Provider").apply { isAccessible = true }
        return (field.get(component) as Provider<T>).get()
    }

    /** The last state a flow ends in, or what it failed with, as the view models' catch blocks get it. */
    private fun <T> end(flow: Flow<T>): Any? = runCatching { runBlocking { flow.last() } }.getOrElse { it }

    /** The code the app's BaseViewModel.errorHandle routes on, read from an error's message as it reads it. */
    private fun code(error: Any?) = Gson().fromJson((error as Exception).message, ErrorHandle::class.java).code

    /**
     * The package name, platform and locale are fixed. Only the credentials vary between calls.
     */
    private fun signIn(email: String, password: String) =
        end(repository<AuthRepository>().signIn("application/json", SignInBody(email, password, "com.garravan.bayyinah", "ANDROID", "en-US")))

    @Test
    fun signInErrorsThenPlaylistCreatedIsListed() {
        val email = "repo-${System.nanoTime()}@example.org"
        AppRun.signUp(email, "Secret123!")
        // A wrong password and an unknown address fail with distinct SignInException messages,
        // taken from SignInApiErrorType.
        assertEquals(SignInApiErrorType.WRONG_PASSWORD.message, (signIn(email, "wrong") as SignInException).message)
        assertEquals(SignInApiErrorType.WRONG_EMAIL.message, (signIn("nobody-$email", "x") as SignInException).message)
        // The repositories take the full Authorization value, so the "Bearer " prefix is added
        // here. The token sits at data.data.token of the success.
        val token = "Bearer " + (signIn(email, "Secret123!") as Resource.Success<SignInResponse?>).data!!.data!!.token

        val playlists = repository<PlaylistRepository>()
        assertTrue(end(playlists.createPlaylist(token, PlaylistBody("Evening", "tafsir"))) is Resource.Success<*>)
        // getPlaylists is itself suspending and returns the flow, hence the inner runBlocking. The
        // 1 is the page requested.
        val listed = end(runBlocking { playlists.getPlaylists(token, 1) }) as Resource.Success<PlaylistResponse?>
        assertEquals(listOf("Evening"), listed.data!!.data!!.map { it.name })
    }

    @Test
    fun paidVideoAnswers1002UntilSubscribed() {
        val email = "repo-${System.nanoTime()}@example.org"
        val token = "Bearer " + AppRun.signUp(email, "Secret123!")
        val videos = repository<VideoRepository>()
        // The video flow reports failure as Result.Error rather than throwing. Its exception
        // message carries the code 1002 for an unsubscribed account.
        assertEquals(1002, code((end(videos.getVideo(token, 2, "signedCookie")) as Result.Error).exception))
        // payWithCC throws instead, so end returns the exception itself, and its message carries
        // 400.
        assertEquals(400, code(end(repository<SubscriptionRepository>().payWithCC(token, PayWithCCBody("4242424242424242", "123", "12/30", "A Reader"), 1))))

        AppRun.backend.subscribe(email, 2)
        // After the backend records plan 2, the same request succeeds and returns video 2.
        assertEquals(2, (end(videos.getVideo(token, 2, "signedCookie")) as Result.Success<VideoResponse?>).data!!.data!!.id)
    }
}
