/*
 * Drives the LanraniaANE functions through AirHost the way ActionScript calls them and checks
 * three outputs: the returned FREObject, the messages logged under the tag "LanraNiaSDK", and the
 * status event codes the context sends. setUp makes a new context for each test, so events start
 * empty.
 */
package com.lanrania.sdk.air;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.adobe.fre.AirHost;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LanraniaANETest {
    /**
     * Key and value pairs flattened into one array; the extra pair x, y is what shows up as
     * parameters in the logs.
     */
    private static final String[] PAIRS = {"applicationUserId", "u1", "applicationKey", "k1", "x", "y"};

    private AirHost host;

    @Before
    public void setUp() {
        host = new AirHost(new LanraniaANE().createContext("lanrania"));
    }

    @Test
    public void initBrandConnectHandsTheKeyAndUserIdToTheSdk() {
        // The cast keeps the String[] as a single argument instead of spreading it over the
        // varargs, so AirHost turns it into one FREArray.
        FREObject result = host.call("initBrandConnect", (Object) PAIRS);

        // The function returns the array it was given, compared here through toString.
        assertEquals(asList(PAIRS).toString(), result.toString());
        assertEquals(asList("initializeBrandConnect key=k1 userId=u1 parameters={x=y}"), AirHost.logged("LanraNiaSDK"));
        assertEquals(asList("brandConnectDidInitWithCampaignInfo"), host.events);
    }

    @Test
    public void initBrandConnectFailsWithoutAKeyAndSurvivesAnOddArray() {
        host.call("initBrandConnect", (Object) new String[] {"applicationUserId", "u1"});
        // An odd-length array whose last key has no value; the test expects the same failure event
        // as a missing key, not an exception.
        host.call("initBrandConnect", (Object) new String[] {"applicationUserId", "u1", "applicationKey"});

        assertEquals(asList("brandConnectDidFailInitWithError", "brandConnectDidFailInitWithError"), host.events);
    }

    @Test
    public void initBrandConnectWithDomainAndShowBrandConnect() {
        // The array is the second argument here, so no cast is needed; the domain comes first and
        // appears in the logged message.
        host.call("initBrandConnectWithDomain", "example.com", PAIRS);
        host.call("showBrandConnect");

        assertEquals(asList("initializeBrandConnect key=k1 userId=u1 domain=example.com parameters={x=y}", "showBrandConnect"), AirHost.logged("LanraNiaSDK"));
        assertEquals(asList("brandConnectDidInitWithCampaignInfo", "brandConnectNoMoreOffers"), host.events);
    }

    @Test
    public void theOtherFunctionsReachTheSdkWithWhatActionScriptPassed() {
        assertNull(host.call("initContext"));
        host.call("offerWallTapped", (Object) new String[] {"applicationUserId", "u1", "applicationKey", "k1"});
        host.call("reportAppStarted", (Object) new String[] {"advertiserId", "a1", "advertiserPassword", "secret", "campaignId", "c1"});
        host.call("applicationPaused");
        host.call("applicationResumed");
        host.call("onDestroy");

        // Messages are compared exactly, spelling included, and pausing and resuming each log two
        // messages in this order.
        assertEquals(asList("showOfferWall key=k1 userId=u1 parameters=null",
                "reportAppStarted advertiserId=a1 campaignId=c1",
                "applictionPaused", "applictionStopped", "applictionResumed", "applicationRestarted", "release"), AirHost.logged("LanraNiaSDK"));
        // The password passed to reportAppStarted must not appear in any message logged under any
        // tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("secret"));
        }
    }
}
