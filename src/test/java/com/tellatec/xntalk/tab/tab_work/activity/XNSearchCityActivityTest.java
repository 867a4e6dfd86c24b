/*
 * Starts the city search directly for a result, because nothing in the app opens it, and checks
 * two things: that typing a keyword lists the matching cities, and that tapping one finishes the
 * screen with that City as its result.
 */
package com.tellatec.xntalk.tab.tab_work.activity;

import android.app.Activity;
import android.content.Intent;

import com.tellatec.api.domain.xntalk.City;
import com.tellatec.xntalk.AppTest;
import com.tellatec.xntalk.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The city search has no caller in the app: it is reached only by an Intent (for a result). */
public class XNSearchCityActivityTest extends AppTest {

    @Test
    public void keywordCitiesAndThePickedCityReturned() {
        logIn(ALICE, ALICE_PASSWORD);
        Activity caller = host.current();
        // Request code 7 is arbitrary. Only the result code and extras are checked, read from the
        // finished screen's shadow.
        caller.startActivityForResult(new Intent(caller, XNSearchCityActivity.class), 7);
        // Lets the start request run so the search screen is in front before its views are used.
        host.settle(5000);
        Activity search = host.current();
        assertTrue(search instanceof XNSearchCityActivity);

        host.type(R.id.view_search, "Sh");
        // The slice runs from the title "查找城市" to the end. It holds the title, the two matching
        // cities in list order, and last the typed "Sh" still in the search field.
        assertEquals(Arrays.asList("查找城市", "Shanghai", "Shenzhen", "Sh"), host.texts().subList(host.texts().indexOf("查找城市"), host.texts().size()));

        host.clickListItem("Shenzhen");
        assertEquals(caller, host.current());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The picked city comes back as a Serializable City under the "city" extra.
        assertEquals("Shenzhen", ((City) shadowOf(search).getResultIntent().getSerializableExtra("city")).getName());
    }
}
