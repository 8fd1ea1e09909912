package com.garravan.bayyinah.ui.profile.user_profile;

// Injection methods for UserProfileFragment_GeneratedInjector (UserProfileFragment).
public interface UserProfileFragment_GeneratedInjector {
    /**
     * The component implements this to fill the fragment's injected members.
     */
    void injectUserProfileFragment(UserProfileFragment fragment);
}
