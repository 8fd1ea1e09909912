// Stands in for the view accessors the kotlin-android-extensions plugin generated for
// layout/view_discussion_item.xml; the plugin does not run with this Kotlin compiler.
package kotlinx.android.synthetic.main.view_discussion_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garravan.bayyinah.R

val View.clItem: ConstraintLayout get() = findViewById(R.id.clItem)
val View.viewLevelDivider: View get() = findViewById(R.id.viewLevelDivider)
val View.imgPinned: ImageView get() = findViewById(R.id.imgPinned)
val View.imgImage: ImageView get() = findViewById(R.id.imgImage)
val View.imgMuted: ImageView get() = findViewById(R.id.imgMuted)
val View.imgMore: ImageView get() = findViewById(R.id.imgMore)
val View.txtTitle: TextView get() = findViewById(R.id.txtTitle)
val View.txtSubTitle: TextView get() = findViewById(R.id.txtSubTitle)
val View.txtComment: TextView get() = findViewById(R.id.txtComment)
val View.txtReplyNumber: TextView get() = findViewById(R.id.txtReplyNumber)
val View.txtReply: TextView get() = findViewById(R.id.txtReply)
