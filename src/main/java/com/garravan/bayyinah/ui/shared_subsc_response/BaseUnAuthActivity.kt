package com.garravan.bayyinah.ui.shared_subsc_response

import com.garravan.bayyinah.utils.ParentActivity

/**
 * Base of the screens shown before the account may use the app (the shared-subscription answer);
 * logout and the other shared handlers come from ParentActivity.
 */
open class BaseUnAuthActivity : ParentActivity()
