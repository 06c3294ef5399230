/*
 * OkHttp interceptor that rebuilds each outgoing request with an auth token, an app version, a
 * haul secret chosen by API version, an app id and, optionally, a no-cache header. It then
 * forwards the request and reacts to the status code. The token is read from PreferenceStore on
 * every call, so a value written there later is picked up by the next request. A 401 logs the user
 * out through UserSession, and the response itself is returned unchanged in every case.
 */
package app.network.interceptor;

import android.content.Context;

import com.ixlevio.R;

import app.map.marker.DeviceUtil;
import app.map.marker.MarkerHelper;
import app.map.marker.UserSession;
import app.prefs.PreferenceStore;

import java.io.IOException;
import java.util.Date;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {
    public Context context;
    public UserSession sessionManager;
    public String tag;
    public boolean noCache;
    public long startTime;
    public String v2HaulSecret;
    public String v5HaulSecret;

    public AuthHeaderInterceptor (
        Context context,
        String tag,
        boolean noCache,
        long startTime,
        String v2HaulSecret,
        String v5HaulSecret,
        UserSession userSession){
        this.context = context;
        this.sessionManager = userSession;
        this.tag = tag;
        this.noCache = noCache;
        this.startTime = startTime;
        this.v2HaulSecret = v2HaulSecret;
        this.v5HaulSecret = v5HaulSecret;
    }

    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl mainUrl = request.url();
        String log1 = "mainUrl mainUrl mainUrl: " + mainUrl.toString();
        String log2 = "mainUrl mainUrl encodedPath: " + mainUrl.encodedPath();
        String log3 = "mainUrl mainUrl host: " + mainUrl.host();
        // Falls back to an empty string when the key is absent, so the auth header is still sent.
        String fix_token = PreferenceStore.getDefault().getString("authentication_token", "");
        // header() replaces any value the caller already set under these names, and method()
        // reapplies the original method and body.
        Request.Builder builder = request.newBuilder()
            .header(context.getString(R.string.header_auth), fix_token)
            .header(
                "App-Version",
                String.valueOf(DeviceUtil.getFixedCode())
            )
            .method(request.method(), request.body());
        // v5 endpoints take their own haul secret header
        if(mainUrl.toString().contains("v5")){
            // The test is a substring match on the whole URL, host and query included: a request
            // to /v5/trips gets the v5 secret, and one to /v2/trips gets the v2 secret.
            builder.header(
                context.getString(
                    R.string.v5_header_haul_secret
                ),
                v5HaulSecret
            );
        } else {
            builder.header(
                context.getString(R.string.v2_header_haul_secret),
                v2HaulSecret
            );
        }
        // addHeader appends rather than replaces, so a request that already carries App-Id ends up
        // with two values.
        builder.addHeader("App-Id", "com.example.app");
        // When noCache is true, a no-cache Cache-Control header is added; otherwise the marker
        // cache is cleared instead.
        if (noCache) {
            builder = builder.addHeader("Cache-Control", "no-cache");
        } else {
            MarkerHelper.clearCache(context);
        }
        Request request1 = builder.build();
        Response response = chain.proceed(request1);
        String url = request1.url().toString();
        // 401 is checked first because isSuccessful covers only 200 to 299, so a 401 would
        // otherwise fall into the error branch; an exception thrown by logoutSilently is caught so
        // the response is still returned.
        if(response.code() == 401) {
            try {
                sessionManager.logoutSilently();
            }catch (Exception e){}
        }else if (response.isSuccessful()) {
            logResponse(response);
        } else {
            // This branch covers every non-2xx code other than 401, such as 404 or 500; a new
            // IOException is created because the call itself threw nothing.
            IOException ex = new IOException();
            logError(ex,url);
        }
        return response;
    }

    public final void logError(IOException e,String url) {
        String error = "endService error " + url + " : " + new Date().getTime();
        e.toString();

    }
    public final void logResponse(Response response) {
        if (response.body() != null) {
            String body = response.body().toString();
            String log = "endService " + response.request().url() + " : " + new Date().getTime() + ":" + body;
        }
    }
}
