// Stand-in for kotlinx.android.synthetic (kotlin-android-extensions, gone since Kotlin 1.8): the views of layout/view_empty_state by id.
package kotlinx.android.synthetic.main.view_empty_state.view

import android.view.View
import android.widget.TextView
import com.garravan.bayyinah.R

val View.txt_state: TextView get() = findViewById(R.id.txt_state)
