package com.raltalor.android.di2;

import com.google.gson.Gson;
import com.raltalor.android.core.network.InterceptorConfig;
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

  /** Puts the session token, once there is one, into each request as a bearer Authorization. */
  public ArrayList<Interceptor> createInterceptors(InterceptorConfig config) {
    ArrayList<Interceptor> interceptors = new ArrayList<>();
    interceptors.add(chain -> {
      String token = config.sessionToken();
      if (token == null || token.isEmpty()) {
        return chain.proceed(chain.request());
      }
      return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
    });
    return interceptors;
  }

  public OkHttpClient createHttpClient(ArrayList<Interceptor> interceptors) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    for (Interceptor interceptor : interceptors) {
      builder.addInterceptor(interceptor);
    }
    return builder.build();
  }
}
