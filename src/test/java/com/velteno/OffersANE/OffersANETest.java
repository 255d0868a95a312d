/*
 * Drives the offers extension context through the AirHost harness under Robolectric and checks two
 * things: what it adds to the activity's content view, and which status events it sends, in order.
 * Before each test, setUp wraps a new "offers" context in a host and starts a session with theme
 * "universal" and store index 1. The session must exist before activate, deactivate or settings
 * calls. The last test checks that the extension hands back one context per type until dispose.
 */
package com.velteno.OffersANE;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.AirHost;
import com.adobe.fre.FREContext;
import com.velteno.TermsANE.TermsContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffersANETest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts with its own
     * extension.
     */
    private final OffersANE extension = new OffersANE();
    private AirHost host;
    private ViewGroup content;

    @Before
    public void setUp() {
        host = new AirHost(extension.createContext("offers"));
        content = host.activity.findViewById(android.R.id.content);
        // Store index 1 picks the second StoreType, AMAZON, which the log in the settings test
        // shows as "session universal AMAZON".
        host.call("initialiseOffersSession", "universal", 1);
    }

    @Test
    public void thePanelShowsAtTheCornerAndATapClosesIt() throws Exception {
        assertTrue(host.call("isSupported").getAsBool());
        host.call("activateOffersUIFromCorner", 2);

        View panel = content.getChildAt(0);
        // Corner index 2 is the third OffersCorner, BOTTOM_LEFT, so the panel's layout gravity is
        // BOTTOM | LEFT.
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, ((FrameLayout.LayoutParams) panel.getLayoutParams()).gravity);
        assertEquals(asList("pauseDrawing"), host.events);

        // A tap removes the panel and adds offersClosed after the pauseDrawing that showing it
        // sent.
        panel.performClick();
        assertEquals(0, content.getChildCount());
        assertEquals(asList("pauseDrawing", "offersClosed"), host.events);
    }

    @Test
    public void deactivateRestartsDrawingAndCloseReleasesTheOffers() {
        host.call("activateOffersUIFromCorner", 0);
        host.call("deactivateOffersUI");
        assertEquals(0, content.getChildCount());
        host.call("closeOffersSession");

        assertEquals(asList("pauseDrawing", "restartDrawing", "offersReleased"), host.events);
    }

    @Test
    public void settingsReachTheSessionAndAnIndexOutOfRangePostsNothing() {
        // Frame interval 2 maps to EVERY_FOURTH_FRAME and update method 1 to ON_TIMER; 9 lies past
        // the three intervals and logs nothing.
        host.call("setOffersFrameInterval", 2);
        host.call("setOffersUpdateMethod", 1);
        host.call("setOffersFrameInterval", 9);
        // Corner 4 lies past BOTTOM_RIGHT at index 3, so no panel is added and no event is sent.
        host.call("activateOffersUIFromCorner", 4);

        assertEquals(asList("session universal AMAZON", "frameInterval EVERY_FOURTH_FRAME", "updateMethod ON_TIMER"), AirHost.logged("OfferSession"));
        assertEquals(0, content.getChildCount());
        assertEquals(asList(), host.events);
    }

    @Test
    public void oneContextPerTypeUntilDispose() {
        FREContext terms = extension.createContext("terms");
        assertTrue(terms instanceof TermsContext);
        assertSame(terms, extension.createContext("terms"));
        // Asking again for "offers" gives the very context that setUp wrapped.
        assertSame(host.context, extension.createContext("offers"));
        assertNull(extension.createContext("other"));

        extension.dispose();
        // Dispose sends offersReleased for the session still open from setUp and drops the cached
        // contexts, so later calls make new ones.
        assertEquals(asList("offersReleased"), host.events);
        assertNotSame(host.context, extension.createContext("offers"));
        assertNotSame(terms, extension.createContext("terms"));
    }
}
