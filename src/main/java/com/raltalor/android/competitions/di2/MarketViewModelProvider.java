package com.raltalor.android.competitions.di2;

import androidx.lifecycle.s;
import com.raltalor.android.competitions.usecase.CompetitionsUseCase;
import com.raltalor.android.competitions.usecase.CreateCompetitionUseCase;
import com.raltalor.android.competitions.usecase.DeleteCompetitionUseCase;
import com.raltalor.android.competitions.usecase.GetCompetitionUseCase;
import com.raltalor.android.usecase.UploadImage;
import com.raltalor.android.user.usecase.UserBasicUseCase;

/**
 * Produces the templates view model from six dependencies handed to the module in constructor
 * order; get() requests each one again on every call.
 */
public final class MarketViewModelProvider implements e.b.d_2<s> {
  private final CompetitionTemplatesViewModelModule module;

  /**
   * Go by the types: quote supplies CompetitionsUseCase, list GetCompetitionUseCase, odds
   * CreateCompetitionUseCase, score DeleteCompetitionUseCase, oddsFormatter UserBasicUseCase,
   * statsNavigator UploadImage.
   */
  private final g.a.a<CompetitionsUseCase> quoteRepositoryProvider;

  private final g.a.a<GetCompetitionUseCase> listRepositoryProvider;

  private final g.a.a<CreateCompetitionUseCase> oddsRepositoryProvider;

  private final g.a.a<DeleteCompetitionUseCase> scoreRepositoryProvider;

  private final g.a.a<UserBasicUseCase> oddsFormatterProvider;

  private final g.a.a<UploadImage> statsNavigatorProvider;

  public MarketViewModelProvider(CompetitionTemplatesViewModelModule module,
      g.a.a<CompetitionsUseCase> quoteRepositoryProvider,
      g.a.a<GetCompetitionUseCase> listRepositoryProvider,
      g.a.a<CreateCompetitionUseCase> oddsRepositoryProvider,
      g.a.a<DeleteCompetitionUseCase> scoreRepositoryProvider,
      g.a.a<UserBasicUseCase> oddsFormatterProvider,
      g.a.a<UploadImage> statsNavigatorProvider) {
    this.module = module;
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.oddsRepositoryProvider = oddsRepositoryProvider;
    this.scoreRepositoryProvider = scoreRepositoryProvider;
    this.oddsFormatterProvider = oddsFormatterProvider;
    this.statsNavigatorProvider = statsNavigatorProvider;
  }

  public static MarketViewModelProvider create(CompetitionTemplatesViewModelModule module,
      g.a.a<CompetitionsUseCase> quoteRepositoryProvider,
      g.a.a<GetCompetitionUseCase> listRepositoryProvider,
      g.a.a<CreateCompetitionUseCase> oddsRepositoryProvider,
      g.a.a<DeleteCompetitionUseCase> scoreRepositoryProvider,
      g.a.a<UserBasicUseCase> oddsFormatterProvider,
      g.a.a<UploadImage> statsNavigatorProvider) {
    return new MarketViewModelProvider(module, quoteRepositoryProvider, listRepositoryProvider, oddsRepositoryProvider, scoreRepositoryProvider, oddsFormatterProvider, statsNavigatorProvider);
  }

  /**
   * Argument order mirrors the constructor and provideCompetitionTemplatesViewModel, so adding a
   * dependency means changing all three in step.
   */
  public static s provide(CompetitionTemplatesViewModelModule module,
      CompetitionsUseCase quoteRepository, GetCompetitionUseCase listRepository,
      CreateCompetitionUseCase oddsRepository, DeleteCompetitionUseCase scoreRepository,
      UserBasicUseCase oddsFormatter, UploadImage statsNavigator) {
    return e.b.h_2.d(module.provideCompetitionTemplatesViewModel(quoteRepository, listRepository, oddsRepository, scoreRepository, oddsFormatter, statsNavigator));
  }

  @Override
  public s get() {
    return provide(module, quoteRepositoryProvider.get(), listRepositoryProvider.get(), oddsRepositoryProvider.get(), scoreRepositoryProvider.get(), oddsFormatterProvider.get(), statsNavigatorProvider.get());
  }
}
