package com.raltalor.android.di2;

import com.google.gson.Gson;
import java.util.ArrayList;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the REST stack: the interceptors, the one OkHttpClient and Retrofit. The backend's base
 * URL is the setting raltalor.api.baseUrl (a Java system property); no host is written here.
 */
public class NetworkModule {
  public static final String BASE_URL_PROPERTY = "raltalor.api.baseUrl";

  /** The client is only built when Retrofit makes its first call. */
  public Retrofit createRetrofit(dagger.Lazy<OkHttpClient> client, Gson gson) {
    return new Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY))
        .callFactory(request -> client.get().newCall(request))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();
  }

  public OkHttpClient createHttpClient(ArrayList<Interceptor> interceptors) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    for (Interceptor interceptor : interceptors) {
      builder.addInterceptor(interceptor);
    }
    return builder.build();
  }
}
