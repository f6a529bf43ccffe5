/*
 * Builds a ViewModel from six use cases by passing them, in a fixed order, to the module's
 * provideCompetitionTemplatesViewModel. The constructor or create stores one provider per use
 * case; get() resolves all six each time and routes them through the static provide method, which
 * rejects a null module result.
 */
package com.raltalor.android.competitions.di2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.competitions.usecase.CompetitionsUseCase;
import com.raltalor.android.competitions.usecase.CreateCompetitionUseCase;
import com.raltalor.android.competitions.usecase.DeleteCompetitionUseCase;
import com.raltalor.android.competitions.usecase.GetCompetitionUseCase;
import com.raltalor.android.usecase.UploadImage;
import com.raltalor.android.user.usecase.UserBasicUseCase;

public final class MarketViewModelProvider implements dagger.internal.Factory<ViewModel> {
  private final CompetitionTemplatesViewModelModule module;

  /**
   * Supplies the CompetitionsUseCase, the first use case handed to the module.
   */
  private final javax.inject.Provider<CompetitionsUseCase> quoteRepositoryProvider;

  /**
   * Supplies the GetCompetitionUseCase, passed second.
   */
  private final javax.inject.Provider<GetCompetitionUseCase> listRepositoryProvider;

  /**
   * Supplies the CreateCompetitionUseCase, passed third.
   */
  private final javax.inject.Provider<CreateCompetitionUseCase> oddsRepositoryProvider;

  /**
   * Supplies the DeleteCompetitionUseCase, passed fourth.
   */
  private final javax.inject.Provider<DeleteCompetitionUseCase> scoreRepositoryProvider;

  /**
   * Supplies the UserBasicUseCase, passed fifth.
   */
  private final javax.inject.Provider<UserBasicUseCase> oddsFormatterProvider;

  /**
   * Supplies the UploadImage instance, passed last.
   */
  private final javax.inject.Provider<UploadImage> statsNavigatorProvider;

  public MarketViewModelProvider(CompetitionTemplatesViewModelModule module,
      javax.inject.Provider<CompetitionsUseCase> quoteRepositoryProvider,
      javax.inject.Provider<GetCompetitionUseCase> listRepositoryProvider,
      javax.inject.Provider<CreateCompetitionUseCase> oddsRepositoryProvider,
      javax.inject.Provider<DeleteCompetitionUseCase> scoreRepositoryProvider,
      javax.inject.Provider<UserBasicUseCase> oddsFormatterProvider,
      javax.inject.Provider<UploadImage> statsNavigatorProvider) {
    this.module = module;
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.oddsRepositoryProvider = oddsRepositoryProvider;
    this.scoreRepositoryProvider = scoreRepositoryProvider;
    this.oddsFormatterProvider = oddsFormatterProvider;
    this.statsNavigatorProvider = statsNavigatorProvider;
  }

  /**
   * Same as calling the constructor; no provider is resolved until get() runs.
   */
  public static MarketViewModelProvider create(CompetitionTemplatesViewModelModule module,
      javax.inject.Provider<CompetitionsUseCase> quoteRepositoryProvider,
      javax.inject.Provider<GetCompetitionUseCase> listRepositoryProvider,
      javax.inject.Provider<CreateCompetitionUseCase> oddsRepositoryProvider,
      javax.inject.Provider<DeleteCompetitionUseCase> scoreRepositoryProvider,
      javax.inject.Provider<UserBasicUseCase> oddsFormatterProvider,
      javax.inject.Provider<UploadImage> statsNavigatorProvider) {
    return new MarketViewModelProvider(module, quoteRepositoryProvider, listRepositoryProvider, oddsRepositoryProvider, scoreRepositoryProvider, oddsFormatterProvider, statsNavigatorProvider);
  }

  public static ViewModel provide(CompetitionTemplatesViewModelModule module,
      CompetitionsUseCase quoteRepository, GetCompetitionUseCase listRepository,
      CreateCompetitionUseCase oddsRepository, DeleteCompetitionUseCase scoreRepository,
      UserBasicUseCase oddsFormatter, UploadImage statsNavigator) {
    // Each of the six parameters has a different type, so a misordered argument fails to compile
    // rather than silently passing the wrong use case; a null module result throws a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCompetitionTemplatesViewModel(quoteRepository, listRepository, oddsRepository, scoreRepository, oddsFormatter, statsNavigator));
  }

  @Override
  public ViewModel get() {
    // All six providers are called on every get(), in the order of provide's parameters; a
    // provider that throws stops construction before the module is reached.
    return provide(module, quoteRepositoryProvider.get(), listRepositoryProvider.get(), oddsRepositoryProvider.get(), scoreRepositoryProvider.get(), oddsFormatterProvider.get(), statsNavigatorProvider.get());
  }
}
