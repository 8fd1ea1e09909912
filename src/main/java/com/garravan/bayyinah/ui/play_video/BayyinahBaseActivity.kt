package com.garravan.bayyinah.ui.play_video

import androidx.databinding.ViewDataBinding

/**
 * Base of the player screen, typed by the screen's binding class; the subclass declares the
 * binding itself.
 */
abstract class BayyinahBaseActivity<B : ViewDataBinding> : SaveInstanceActivity()
