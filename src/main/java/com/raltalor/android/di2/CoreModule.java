package com.raltalor.android.di2;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raltalor.android.auth.session.SessionTokenWrapper;
import com.raltalor.android.injection.executor.DefaultJob;
import com.raltalor.android.injection.executor.Job;
import com.raltalor.android.injection.executor.JobExecutor;
import com.raltalor.android.injection.executor.TaskExecutor;
import com.raltalor.android.settings.cache.PreferencesHelper;
import java.util.Map;
import javax.inject.Provider;

/**
 * App-wide basics: the one Gson, the executors and the ViewModel factory over the bound map.
 */
public class CoreModule {
  /** Dates travel in the backend's format, the one formatBackendStringToDate reads. */
  public Gson provideGson() {
    return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create();
  }

  public SessionTokenWrapper provideSessionTokenWrapper(PreferencesHelper preferences, Gson gson,
      Context context) {
    return new SessionTokenWrapper(preferences, gson, context);
  }

  public Job provideUiThread(DefaultJob job) {
    return job;
  }

  public TaskExecutor provideThreadExecutor(JobExecutor executor) {
    return executor;
  }

  /** Builds each ViewModel from the provider bound to its class; an unbound class is an error. */
  public ViewModelProvider.Factory provideViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return new ViewModelProvider.Factory() {
      @Override
      @SuppressWarnings("unchecked")
      public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<ViewModel> provider = viewModels.get(modelClass);
        if (provider == null) {
          throw new IllegalArgumentException("No ViewModel bound for " + modelClass.getName());
        }
        return (T) provider.get();
      }
    };
  }
}
