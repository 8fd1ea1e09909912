/*
 * Holds the injected app preferences and a nullable loading flag for the dream-students gift
 * screen's data binding.
 */
package com.garravan.bayyinah.ui.give_gift.give_a_gift_to_dream_students

import androidx.lifecycle.MutableLiveData
import com.garravan.bayyinah.data.AppPreferences
import com.garravan.bayyinah.utils.BaseViewModel
import javax.inject.Inject

class GiveGiftToDreamStudentsViewModel @Inject constructor(val appPreferences: AppPreferences) :
    BaseViewModel() {
    var loading: MutableLiveData<Boolean?> = MutableLiveData()
}
