/*
 * Creates a fresh MobilizerService on every get(); its apiService stays unset until
 * MobilizerServiceInjector fills it.
 */
package app.obbelor;

import javax.inject.Provider;

public final class MobilizerServiceFactory implements Provider {
    public static MobilizerService newInstance() {
        return new MobilizerService();
    }

    @Override
    public MobilizerService get() {
        return newInstance();
    }
}
