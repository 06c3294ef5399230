/*
 * Starts the place search the way the vehicle screen does, from its ETA button, and runs the
 * recorded intent as GoogleAutocompleteActivity. The Places client is given two places before the
 * search screen is built. Typed text then filters them down to one, and a tap on that match
 * finishes the screen with RESULT_OK and the Place in the selected_place_model extra.
 */
package com.ixlevio.googlePlaces;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.factory.Navigator;
import app.di2.BackendTestBase;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.ixlevio.R;
import com.ixlevio.vehicle1.activity.VehicleDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The place search, as the live tab's ETA button starts it (Navigator.openPlacesAutocomplete):
 * typed text lists the matching places, and the picked one goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleAutocompleteActivityTest extends BackendTestBase {

    @Test
    public void listsMatchingPlacesAndReturnsThePickedOne() throws Exception {
        // openVehicleOne opens the vehicle detail screen whose ETA button starts the search for a
        // result.
        VehicleDetailActivity detail = openVehicleOne();
        detail.findViewById(R.id.eta).performClick();
        // The request for result is recorded, not launched, so its intent is run by hand below.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        // the places the Places service knows (its stand-in answers from these)
        Places.createClient(detail).addPlace(new Place("p1", "Yerwada", new LatLng(18.5529, 73.8797), "Pune, Maharashtra"));
        Places.createClient(detail).addPlace(new Place("p2", "Dadar", new LatLng(19.0178, 72.8478), "Mumbai, Maharashtra"));
        // Built after the places are added, so the client already knows them when the screen
        // searches.
        Activity search = Robolectric.buildActivity(GoogleAutocompleteActivity.class, started.intent).setup().get();

        ((TextView) search.findViewById(R.id.place_autocomplete_search_et)).setText("Yerw");
        RecyclerView list = search.findViewById(R.id.places_recycler_view);
        // A row shows the place's name and the name joined with its address.
        awaitTexts(search, "Yerwada", "Yerwada, Pune, Maharashtra");
        // "Yerw" matches only the first place, so Dadar must be filtered out.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        await("the picked place", search::isFinishing);
        // Finishing with RESULT_OK hands the place back; its address confirms it is the Pune
        // entry.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Place picked = shadowOf(search).getResultIntent().getParcelableExtra("selected_place_model");
        assertEquals("Pune, Maharashtra", picked.getAddress());
    }
}
