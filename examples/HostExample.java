import com.adobe.fre.AirHost;
import com.adobe.fre.FREExtension;
import com.lanrania.sdk.air.LanraniaANE;
import com.midedor.googleplaygames.Extension;
import com.velteno.OffersANE.OffersANE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the AIR runtime's part for each extension, under Robolectric, which supplies the Activity:
 * initialize, createContext, then functions called by their keys as ActionScript calls them. Each
 * return value and each status event is printed. Run: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        FREExtension lanrania = new LanraniaANE();
        lanrania.initialize();
        AirHost ads = new AirHost(lanrania.createContext(""));
        call(ads, "initBrandConnect", (Object) new String[] {"applicationUserId", "u1", "applicationKey", "k1"});
        call(ads, "showBrandConnect");
        call(ads, "onDestroy");

        FREExtension velteno = new OffersANE();
        velteno.initialize();
        AirHost offers = new AirHost(velteno.createContext("offers"));
        call(offers, "isSupported");
        call(offers, "initialiseOffersSession", "universal", 0);
        call(offers, "activateOffersUIFromCorner", 3);
        call(offers, "closeOffersSession");
        AirHost terms = new AirHost(velteno.createContext("terms"));
        call(terms, "initialiseTermsSession", false, false, 1);
        call(terms, "urlForTOS");
        call(terms, "showTermsUI");
        velteno.dispose();

        FREExtension games = new Extension();
        games.initialize();
        AirHost playGames = new AirHost(games.createContext(""));
        call(playGames, "signIn");
        call(playGames, "showLeaderboard", "leaderboard1");
        games.dispose();
    }

    private static void call(AirHost host, String key, Object... args) {
        System.out.println(key + " returned " + host.call(key, args));
    }
}
