package app.prepaid;

import com.ixlevio.network.http.service.HttpApiService;

import dagger.MembersInjector;

public final class PrepaidCardRepositoryInjector implements MembersInjector<PrepaidCardRepository> {
  /**
   * Writes the field directly, which is why apiService is public.
   */
  public static void injectApiService(PrepaidCardRepository instance, HttpApiService apiService) {
    instance.apiService = apiService;
  }
}
