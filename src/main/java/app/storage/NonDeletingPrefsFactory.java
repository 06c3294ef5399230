/*
 * Dagger provider for the PrefsStore backed by the non-deleting preferences file. get resolves a
 * Context and a Gson from their providers on every call. It then passes them to the static
 * providePrefsForNonDeletingPrefs, which delegates to DatabaseModule and throws if that returns
 * null. No instance is cached here, so each get yields a new PrefsStore.
 */
package app.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NonDeletingPrefsFactory implements Provider {

    public final DatabaseModule module;

    public final Provider<Context> contextProvider;

    public final Provider<Gson> gsonProvider;

    public NonDeletingPrefsFactory(DatabaseModule module,
                                   Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static NonDeletingPrefsFactory create(DatabaseModule module,
                                                 Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new NonDeletingPrefsFactory(module, contextProvider, gsonProvider);
    }

    public static PrefsStore providePrefsForNonDeletingPrefs(DatabaseModule module, Context context,
                                                             Gson gson) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(module.providePrefsForNonDeletingPrefs(context, gson));
    }

    @Override
    public PrefsStore get() {
        return providePrefsForNonDeletingPrefs(module, contextProvider.get(), gsonProvider.get());
    }
}
