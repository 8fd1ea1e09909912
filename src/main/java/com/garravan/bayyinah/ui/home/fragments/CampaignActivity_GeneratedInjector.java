/*
 * Declares the one method an injector calls to supply a CampaignActivity's dependencies.
 */
package com.garravan.bayyinah.ui.home.fragments;

public interface CampaignActivity_GeneratedInjector {
  void injectCampaignActivity(CampaignActivity campaignActivity);
}
