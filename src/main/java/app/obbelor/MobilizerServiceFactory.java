package app.obbelor;

import i.a.a;

/**
 * Builds MobilizerService with no dependencies; apiService is set later.
 */
public final class MobilizerServiceFactory implements a {
    public static MobilizerService newInstance() {
        return new MobilizerService();
    }
}
