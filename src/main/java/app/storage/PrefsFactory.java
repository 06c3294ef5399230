/*
 * Dagger provider for the main PrefsStore. On each get it pulls a Context and a Gson from their
 * providers and calls DatabaseModule.providePrefs through the static helper. That helper throws
 * instead of returning null, and the provider caches nothing, so every get builds a new store.
 */
package app.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsFactory implements Provider {

    public final DatabaseModule module;

    public final Provider<Context> contextProvider;

    public final Provider<Gson> gsonProvider;

    public PrefsFactory(DatabaseModule module, Provider<Context> contextProvider,
                        Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static PrefsFactory create(DatabaseModule module,
                                      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new PrefsFactory(module, contextProvider, gsonProvider);
    }

    public static PrefsStore providePrefs(DatabaseModule module, Context context, Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.providePrefs(context, gson));
    }

    @Override
    public PrefsStore get() {
        return providePrefs(module, contextProvider.get(), gsonProvider.get());
    }
}
