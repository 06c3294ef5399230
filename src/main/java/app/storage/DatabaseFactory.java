/*
 * Dagger provider that builds the SQLiteDatabase by calling DatabaseModule.provideDatabase with a
 * Context from the given provider. Each get resolves the context again and goes through the static
 * provideDatabase. That method throws if the module returns null.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Provider {

    public final DatabaseModule module;

    public final Provider<Context> contextProvider;

    public DatabaseFactory(DatabaseModule module,
                           Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DatabaseFactory create(DatabaseModule module,
                                         Provider<Context> contextProvider) {
        return new DatabaseFactory(module, contextProvider);
    }

    public static SQLiteDatabase provideDatabase(DatabaseModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideDatabase(context));
    }

    @Override
    public SQLiteDatabase get() {
        // Not cached here: every call reaches the module, which opens a new helper each time.
        return provideDatabase(module, contextProvider.get());
    }
}
