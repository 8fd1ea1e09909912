// Stands in for the view accessor the kotlin-android-extensions plugin generated for
// layout/view_empty_state.xml; the plugin does not run with this Kotlin compiler.
package kotlinx.android.synthetic.main.view_empty_state.view

import android.view.View
import android.widget.TextView
import com.garravan.bayyinah.R

val View.txt_state: TextView get() = findViewById(R.id.txt_state)
