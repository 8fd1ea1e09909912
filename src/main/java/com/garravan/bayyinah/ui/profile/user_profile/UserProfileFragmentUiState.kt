/*
 * A closed set of four subscription kinds for the profile screen, so a `when` over it can be
 * exhaustive with no else branch.
 */
package com.garravan.bayyinah.ui.profile.user_profile

sealed class UserProfileFragmentUiState {
    data class GooglePlaySubscriptionType(var type: String): UserProfileFragmentUiState()
    data class GiftSubscriptionType(var type: String): UserProfileFragmentUiState()
    data class BTVDonationSubscriptionType(var type: String): UserProfileFragmentUiState()
    object OtherSubscriptionType: UserProfileFragmentUiState()
}
