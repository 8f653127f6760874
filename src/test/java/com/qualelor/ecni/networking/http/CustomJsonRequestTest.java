/*
 * Passes raw response bodies to CheckAccountRequest.parseNetworkResponse and checks the Volley
 * Response it builds. A body with "specialites" gives a result holding that list. A body with
 * "error" gives a failure carrying the server's message. A body that is not JSON gives a
 * ParseError. The request is cancelled and never queued, so no network is involved.
 */
package com.qualelor.ecni.networking.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualelor.ecni.networking.base.AvailableSpecializations;
import com.qualelor.ecni.networking.base.VolleyListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

/** How the account check answer is read: a list of specializations, or an error. */
@RunWith(RobolectricTestRunner.class)
public class CustomJsonRequestTest {

    @Test
    public void listUnderSpecialitesIsSuccess() {
        Response<AvailableSpecializations> response = parse("{\"specialites\":[\"Cardiologie\",\"Santé Publique\"]}");
        assertTrue(response.isSuccess());
        // The names come back in body order, and "Santé" keeps its accent after the UTF-8 round
        // trip.
        assertEquals(Arrays.asList("Cardiologie", "Santé Publique"), response.result.getAvailableSpecializations());
    }

    @Test
    public void errorGivesItsMessageOrUnknownError() {
        Response<AvailableSpecializations> response = parse("{\"error\":{\"message\":\"Compte inconnu\"}}");
        assertFalse(response.isSuccess());
        assertEquals("Compte inconnu", response.error.getMessage());
        // An error key holding null still fails, with "Unknown error" as its message.
        assertEquals("Unknown error", parse("{\"error\":null}").error.getMessage());
    }

    @Test
    public void bodyThatIsNotJsonIsParseError() {
        // A body that is not JSON comes back as a ParseError in the Response and is not thrown.
        assertTrue(parse("<html>Erreur</html>").error instanceof ParseError);
    }

    /** Parses through the app's account check request, cancelled so that it sends nothing. */
    private static Response<AvailableSpecializations> parse(String body) {
        // The listener methods stay empty because parse takes the Response straight from
        // parseNetworkResponse, and a cancelled request has nothing delivered to it.
        CheckAccountRequest request = new CheckAccountRequest("", new VolleyListener<AvailableSpecializations>() {
            @Override
            public void onJsonErrorResponse(AvailableSpecializations response) {
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onResponse(AvailableSpecializations response) {
            }
        });
        request.cancel();
        // Status 200 with a UTF-8 JSON content type, so the bytes encoded here decode back to the
        // same text.
        return request.parseNetworkResponse(new NetworkResponse(200, body.getBytes(StandardCharsets.UTF_8),
                Collections.singletonMap("Content-Type", "application/json; charset=utf-8"), false));
    }
}
