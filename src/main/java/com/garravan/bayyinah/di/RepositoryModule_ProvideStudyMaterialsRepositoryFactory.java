/*
 * Hands Dagger a StudyMaterialsRepository made by RepositoryModule's
 * provideStudyMaterialsRepository from a StudyMaterialsService. get asks the stored provider for
 * the service and then calls the static helper, so the provider lookup and the module call both
 * happen on every request. The helper also guards against a null result.
 */
package com.garravan.bayyinah.di;

import com.garravan.bayyinah.api.services.StudyMaterialsService;
import com.garravan.bayyinah.data.repositories.study_materials.StudyMaterialsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideStudyMaterialsRepositoryFactory implements Factory<StudyMaterialsRepository> {
  private final Provider<StudyMaterialsService> studyMaterialsServiceProvider;

  public RepositoryModule_ProvideStudyMaterialsRepositoryFactory(
      Provider<StudyMaterialsService> studyMaterialsServiceProvider) {
    this.studyMaterialsServiceProvider = studyMaterialsServiceProvider;
  }

  @Override
  public StudyMaterialsRepository get() {
    // No instance is held here, so two get calls make two calls into the module.
    return provideStudyMaterialsRepository(studyMaterialsServiceProvider.get());
  }

  public static RepositoryModule_ProvideStudyMaterialsRepositoryFactory create(
      Provider<StudyMaterialsService> studyMaterialsServiceProvider) {
    return new RepositoryModule_ProvideStudyMaterialsRepositoryFactory(studyMaterialsServiceProvider);
  }

  public static StudyMaterialsRepository provideStudyMaterialsRepository(
      StudyMaterialsService studyMaterialsService) {
    // Fails fast with an exception if the module method returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStudyMaterialsRepository(studyMaterialsService));
  }
}
