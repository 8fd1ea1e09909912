/*
 * Checks that the data-binding layer wires a launched screen and a standalone row. The screen's
 * binding must be the one found from its views, and an included layout's binding must be reachable
 * from its root. A row's variable must drive its text and an image's visibility once pending
 * bindings are executed.
 */
package com.garravan.bayyinah.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import com.garravan.bayyinah.AppRun
import com.garravan.bayyinah.R
import com.garravan.bayyinah.model.timezone.TimeZone
import com.garravan.bayyinah.ui.forgot_password.ForgotPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Layouts inflated through DataBindingUtil get their generated bindings, includes and expressions. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {
    @Test
    fun screenAndRowBindViewsIncludesAndVariables() {
        val screen = AppRun.launch(ForgotPasswordActivity::class.java)
        val form = screen.binding
        // findBinding climbs from a child view to the layout root, so it must return the very
        // instance the activity holds.
        assertSame(form, DataBindingUtil.findBinding<ForgotPasswordActivityBinding>(screen.findViewById<View>(R.id.ll_signin_container)))
        // The include's generated field and the binding stored on its root view must be the same
        // object.
        assertSame(form.emailViewholder, DataBindingUtil.getBinding<CustomTextInputBinding>(form.emailViewholder.root))
        assertEquals(screen.getString(R.string.email), form.emailViewholder.tvHintLabel.text.toString())

        val row = DataBindingUtil.inflate<ViewTimezoneOptionsItemBinding>(screen.layoutInflater, R.layout.view_timezone_options_item, null, false)
        // executePendingBindings applies the new variable right away rather than on the next
        // frame, so the views can be read straight after.
        row.data = TimeZone(text = "(UTC) Coordinated Universal Time", utc = listOf("UTC"), selected = true)
        row.executePendingBindings()
        assertEquals("(UTC) Coordinated Universal Time", row.txtTitle.text.toString())
        assertEquals(View.VISIBLE, row.imgSelected.visibility)
        // copy keeps the text and flips only selected, so GONE here comes from the selected flag
        // alone.
        row.data = row.data!!.copy(selected = false)
        row.executePendingBindings()
        assertEquals(View.GONE, row.imgSelected.visibility)
    }
}
