/*
 * Plain module class whose one method builds a new SportsOrTipstersViewModel on every call;
 * ProvideViewModelFactory calls it.
 */
package com.raltalor.android.di.subcomponent2;

import androidx.lifecycle.ViewModel;
import com.raltalor.android.search.viewmodel.SportsOrTipstersViewModel;

public final class ViewModelModule {

  public final ViewModel provideViewModel() {
    return new SportsOrTipstersViewModel();
  }
}
