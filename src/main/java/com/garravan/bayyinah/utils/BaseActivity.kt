package com.garravan.bayyinah.utils

/**
 * Base of the signed-in app screens; everything they share comes from ParentActivity.
 */
open class BaseActivity : ParentActivity()
