/*
 * Tests the Google Play Games extension under Robolectric: the signIn and showLeaderboard
 * functions through AirHost, and SignInActivity built directly. The activity and the functions
 * read the static Extension.context, so each test makes a fresh context first and disposes the
 * extension afterwards, which sets that field to null so no test sees another's client. Whether
 * Play services is installed and which account exists are arranged through Robolectric shadows of
 * the package manager and account manager.
 */
package com.midedor.googleplaygames;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.adobe.fre.AirHost;
import com.google.android.gms.games.Games;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
    private final Extension extension = new Extension();
    private AirHost host;

    @Before
    public void createContext() {
        // createContext also stores the new context in Extension.context; a null context type is
        // accepted.
        host = new AirHost(extension.createContext(null));
    }

    @After
    public void disposeExtension() {
        extension.dispose();
    }

    /**
     * Adds an account of the given type, then creates SignInActivity and runs it through setup, so
     * onCreate connects and sends its status event before this returns.
     */
    private Activity signInActivityWithAccount(String accountType) {
        shadowOf(AccountManager.get(getApplication())).addAccount(new Account("player", accountType));
        return Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    @Test
    public void signInStartsSignInActivityWhenServicesAreInstalled() throws Exception {
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        // A package with the Play services name is what lets signIn treat the services as present.
        shadowOf(getApplication().getPackageManager()).installPackage(services);

        // True means SignInActivity was started, and the started intent is read back from the
        // host's activity.
        assertTrue(host.call("signIn").getAsBool());
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void signInWithoutServicesShowsErrorDialogAndReturnsFalse() throws Exception {
        // With no services package, signIn returns false, shows an error dialog and starts
        // nothing.
        assertFalse(host.call("signIn").getAsBool());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(host.activity).getNextStartedActivity());
    }

    @Test
    public void signInActivityReportsSuccessWithGoogleAccountAndFinishes() {
        Activity signIn = signInActivityWithAccount("com.google");

        // The event lands in host.events because SignInActivity sends it through
        // Extension.context, the same context the host was built on.
        assertEquals(asList("signInSucceeded"), host.events);
        assertTrue(Extension.context.isSignedIn());
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void signInActivityReportsFailureWithoutGoogleAccount() {
        // The test expects an account of a type other than com.google to make the connection fail.
        Activity signIn = signInActivityWithAccount("com.example");

        assertEquals(asList("signInFailed"), host.events);
        assertFalse(Extension.context.isSignedIn());
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void showLeaderboardWhenSignedInStartsLeaderboardIntent() {
        signInActivityWithAccount("com.google");

        // showLeaderboard returns null even when it works, so the started intent is the only
        // evidence.
        assertNull(host.call("showLeaderboard", "weekly"));
        IntentForResult started = shadowOf(host.activity).getNextStartedActivityForResult();
        // This request code must match the one the function passes when starting the leaderboard.
        assertEquals(8337, started.requestCode);
        assertEquals(Games.Leaderboards.ACTION_SHOW_LEADERBOARD, started.intent.getAction());
        assertEquals("weekly", started.intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void showLeaderboardStartsNothingWhenNotSignedInOrWithoutName() {
        // No sign-in has run, so no client exists, isSignedIn is false and nothing starts.
        assertNull(host.call("showLeaderboard", "weekly"));
        assertNull(shadowOf(host.activity).getNextStartedActivityForResult());

        signInActivityWithAccount("com.google");
        // Signed in but with no leaderboard argument, nothing starts either.
        assertNull(host.call("showLeaderboard"));
        assertNull(shadowOf(host.activity).getNextStartedActivityForResult());
    }
}
