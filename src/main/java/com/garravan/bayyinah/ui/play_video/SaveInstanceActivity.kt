package com.garravan.bayyinah.ui.play_video

import com.garravan.bayyinah.utils.BaseActivity

/**
 * Base of the player screen, between BaseActivity and BayyinahBaseActivity.
 */
open class SaveInstanceActivity : BaseActivity()
