package com.garravan.bayyinah.ui.profile.sponsorship_history;

// Injection methods for SponsorshipFragment_GeneratedInjector (SponsorshipFragment).
public interface SponsorshipFragment_GeneratedInjector {
    /**
     * The component implements this to set the fragment's injected members in one call.
     */
    void injectSponsorshipFragment(SponsorshipFragment fragment);
}
