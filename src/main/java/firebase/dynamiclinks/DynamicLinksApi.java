/*
 * Registers the dynamic links API with the Play services client framework. It sets up a client
 * key, a builder that makes DynamicLinksClient instances, and the Api object that ties them
 * together under one name. Instances are built with no options and default settings.
 */
package firebase.dynamiclinks;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.util.VisibleForTesting;

public final class DynamicLinksApi extends GoogleApi<Api.ApiOptions.NoOptions> {

    public static final Api.ClientKey<DynamicLinksClient> CLIENT_KEY;
    public static final Api.AbstractClientBuilder<DynamicLinksClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER;
    public static final Api<Api.ApiOptions.NoOptions> API;

    static {
        // The Api constructor below takes both the key and the builder, so they must be assigned
        // before it.
        CLIENT_KEY = new Api.ClientKey<>();
        CLIENT_BUILDER = new DynamicLinksClientBuilder();
        API = new Api<Api.ApiOptions.NoOptions>("DynamicLinks.API", CLIENT_BUILDER, CLIENT_KEY);
    }

    @VisibleForTesting
    public DynamicLinksApi(Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
    }
}
