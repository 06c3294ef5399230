package app.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixlevio.network.http.service.HttpApiService;
import com.ixlevio.reminder.service.ReminderHttpService;
import com.ixlevio.taltazo.TaltazoHttpApiService;

import java.util.concurrent.TimeUnit;

import app.di.datasource.api.SupportHttpApiService;
import app.map.marker.UserSession;
import app.network.interceptor.AuthHeaderInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP stack: one OkHttp client with the auth header interceptor, Retrofit with Gson on
 * the fleet server's base URL, and the service interfaces made from it.
 *
 * The base URL is a setting: the system property {@code app.baseUrl} (for instance
 * http://127.0.0.1:PORT/ for the local backend stand-in), else the product's own host.
 */
public class ApiModule {

    public static final String BASE_URL_PROPERTY = "app.baseUrl";

    public static final String DEFAULT_BASE_URL = "https://fleet.example/";

    /** The live-updates socket's address when no base URL is set. */
    public static final String DEFAULT_SOCKET_URL = "wss://socket.example:3334/cable?token=%s";

    /** Placeholder secrets sent in the haul secret headers, as in FileDownloader. */
    public static final String HAUL_SECRET = "YOUR_HAUL_SECRET";

    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            return DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Format string (one %s for the token) of the live-updates socket: ws(s)://host:port/cable on
     * the base URL's host when the property is set, the code's own socket host otherwise.
     */
    public static String socketUrlFormat() {
        if (System.getProperty(BASE_URL_PROPERTY) == null) {
            return DEFAULT_SOCKET_URL;
        }
        return baseUrl().replaceFirst("^http", "ws") + "cable?token=%s";
    }

    public OkHttpClient provideOkHttpClient(Context context, UserSession userSession) {
        AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor(context, "api", true,
                System.currentTimeMillis(), HAUL_SECRET, HAUL_SECRET, userSession);
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
    }

    public Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                // callbacks on the main thread, as Retrofit does on Android (the callers set
                // LiveData values there); on the JVM it would run them on OkHttp's threads
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    public HttpApiService provideHttpApiService(Retrofit retrofit) {
        return retrofit.create(HttpApiService.class);
    }

    public ReminderHttpService provideReminderHttpService(Retrofit retrofit) {
        return retrofit.create(ReminderHttpService.class);
    }

    public SupportHttpApiService provideSupportHttpApiService(HttpApiService service) {
        return new SupportHttpApiService(service);
    }

    public TaltazoHttpApiService provideTaltazoHttpApiService(HttpApiService service) {
        return new TaltazoHttpApiService(service);
    }
}
