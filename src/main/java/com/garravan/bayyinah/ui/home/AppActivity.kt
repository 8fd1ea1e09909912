package com.garravan.bayyinah.ui.home

import com.garravan.bayyinah.utils.ParentActivity

/**
 * Base of the home screen; everything it shares with the other screens comes from ParentActivity.
 */
open class AppActivity : ParentActivity()
