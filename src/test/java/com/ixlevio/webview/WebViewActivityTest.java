/*
 * Opens the payment route from the application context with an amount of 500.0 and builds the
 * started WebViewActivity from that intent. Through ShadowWebView it checks the loaded URL and the
 * extra headers. It then calls the page's WebViewClient directly with a status address, as a real
 * WebView would on navigation, and checks that a dashboard intent carrying the order id was
 * started and that the screen finished.
 */
package com.ixlevio.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import app.prefs.PreferenceStore;
import com.ixlevio.R;
import com.ixlevio.dashboard.activity.DashboardActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import start.AppRunner;

/**
 * The payment page as the fee dialog opens it (Navigator.openPaymentGateway): it loads the
 * backend's page for the amount with the session token, and when the page ends on the status
 * address it hands the order to the status check instead of treating it as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends BackendTestBase {

    @Test
    public void loadsThePaymentPageAndHandsTheOrderToTheStatusCheck() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        new Navigator().openPaymentGateway(app, backend.baseUrl() + "pay/page", "Payment", 500.0);
        Intent started = shadowOf(app).getNextStartedActivity();
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        AppRunner.settle(screen);

        WebView web = screen.findViewById(R.id.web_tnc);
        ShadowWebView shadow = shadowOf(web);
        // The amount goes into the query in its double form, so 500.0 becomes amount=500.0,
        // followed by showMobile=true.
        assertEquals(backend.baseUrl() + "pay/page?amount=500.0&showMobile=true", shadow.getLastLoadedUrl());
        // The Authorization header must equal the session token stored under authentication_token
        // in the default PreferenceStore, read with an empty default.
        assertEquals(PreferenceStore.getDefault().getString("authentication_token", ""),
                shadow.getLastAdditionalHttpHeaders().get("Authorization"));

        // A true result means the client handled this address itself instead of letting the
        // WebView load it. The order_id value TXN9 is what must reach the status check.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://fleet.example/pg_check_status?order_id=TXN9"));
        AppRunner.settle(screen);
        Intent status = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), status.getComponent().getClassName());
        // Only the presence of this extra is checked, not its value.
        assertTrue(status.hasExtra("PG_CHECK_STATUS_FRAGMENT"));
        assertEquals("TXN9", status.getStringExtra("transactionId"));
        assertTrue(screen.isFinishing());
    }
}
