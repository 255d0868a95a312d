/*
 * Tests the terms extension context under Robolectric. Each test starts a terms session with a
 * preCOPPA flag, a second flag that is always false here, and an age level. It then calls
 * showTermsUI and builds the started TermsDialogActivity from the captured intent so it can click
 * through it. The helpers read the dialog's root layout, where child 0 is the text and children 1
 * and 2 are the buttons that accept and decline. Status events the host records show whether the
 * criteria were met. The last test calls getTermsString directly, with configured URLs and with
 * resources made blank.
 */
package com.velteno.TermsANE;

import static com.velteno.libterms.utils.LocalisationResourceUtils.getTermsString;
import static java.util.Arrays.asList;
import static org.apache.commons.lang3.StringUtils.countMatches;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adobe.fre.AirHost;
import com.velteno.OffersANE.OffersANE;
import com.velteno.libterms.TermsDialogActivity;
import com.velteno.libterms.model.TermsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermsTest {
    /**
     * Package name passed to getTermsString along with the context.
     */
    private static final String PACKAGE = "com.velteno.nbaquiz.android.gplay";
    private final AirHost host = new AirHost(new OffersANE().createContext("terms"));

    private void start(boolean preCOPPA, int level) {
        // Calling this again replaces the session, which lets one test run several levels in a
        // row.
        host.call("initialiseTermsSession", preCOPPA, false, level);
    }

    private Intent show() {
        host.call("showTermsUI");
        // Robolectric gives null when no activity was started, which the tests use to show that no
        // dialog appeared.
        return shadowOf(host.activity).getNextStartedActivity();
    }

    private Activity dialog() {
        // setup() runs create, start and resume, so the dialog's views exist before the helpers
        // read them.
        return Robolectric.buildActivity(TermsDialogActivity.class, show()).setup().get();
    }

    private static View view(Activity dialog, int index) {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // Child 0 of the content view is the dialog's root layout; index picks a child inside it.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
    }

    private static SpannableString text(Activity dialog) {
        // Wrapping the text in a SpannableString lets getSpans find the URLSpans that mark its
        // links.
        return new SpannableString(((TextView) view(dialog, 0)).getText());
    }

    private static int links(Activity dialog) {
        // The full terms text has three links; the age question shows none.
        return text(dialog).getSpans(0, text(dialog).length(), URLSpan.class).length;
    }

    @Test
    public void sessionIsPendingAndGivesTheResourceUrlsUntilClosed() {
        start(false, 1);
        assertEquals(asList("pendingDialogDisplay"), host.events);
        assertEquals("https://example.com/terms", host.call("urlForTOS").toString());
        assertEquals("https://example.com/eula", host.call("urlForEULA").toString());
        assertEquals("https://example.com/privacy", host.call("urlForPrivacyPolicy").toString());
        // After close, all three URL functions return null.
        host.call("closeTermsSession");
        assertNull(host.call("urlForTOS"));
        assertNull(host.call("urlForEULA"));
        assertNull(host.call("urlForPrivacyPolicy"));
    }

    @Test
    public void acceptingTheLinkedTermsMeetsTheCriteriaForLaterSessionsOfThatLevel() {
        start(false, 1);
        Activity dialog = dialog();
        assertEquals(3, links(dialog));
        view(dialog, 1).performClick();
        assertTrue(dialog.isFinishing());
        // A new session at level 1 sends criteriaMet at once and starts no dialog, while level 2
        // is pending again. The events are pending and accept from the first session, criteriaMet
        // from the second, and pending from the third.
        start(false, 1);
        assertNull(show());
        start(false, 2);
        assertEquals(asList("pendingDialogDisplay", "criteriaMet", "criteriaMet", "pendingDialogDisplay"),
                host.events);
    }

    @Test
    public void ageLevelAsksTheAgeBeforeTheTermsUnlessPreCOPPA() {
        // With preCOPPA set, level 2 shows the linked terms straight away. Without it, the same
        // dialog first asks the age question, and a yes in place turns it into the terms. Neither
        // step sends an event beyond pendingDialogDisplay.
        start(true, 2);
        assertEquals(3, links(dialog()));
        start(false, 2);
        Activity dialog = dialog();
        assertEquals("Are you 13 or older?", text(dialog).toString());
        view(dialog, 1).performClick();
        assertEquals(3, links(dialog));
        assertEquals(asList("pendingDialogDisplay", "pendingDialogDisplay"), host.events);
    }

    /**
     * Activity.onBackPressed is deprecated on newer API levels.
     */
    @SuppressWarnings("deprecation")
    @Test
    public void declineBackAndNoToTheAgeQuestionDoNotMeetTheCriteria() {
        start(false, 1);
        Activity declined = dialog();
        view(declined, 2).performClick();
        // The level 1 session from before is still open after the decline, so the dialog is shown
        // again without a new start.
        Activity backed = dialog();
        backed.onBackPressed();
        start(false, 2);
        Activity underAge = dialog();
        // Button 2 on the age question is "no", which finishes the dialog and sends criteriaNotMet
        // like a decline or Back.
        view(underAge, 2).performClick();
        assertTrue(declined.isFinishing() && backed.isFinishing() && underAge.isFinishing());
        assertEquals(asList("pendingDialogDisplay", "criteriaNotMet", "criteriaNotMet",
                "pendingDialogDisplay", "criteriaNotMet"), host.events);
    }

    @Test
    public void levelZeroMeetsTheCriteriaWithoutADialog() {
        // Level 0 skips pendingDialogDisplay and meets the criteria at once.
        start(false, 0);
        assertEquals(asList("criteriaMet"), host.events);
        assertNull(show());
    }

    @Test
    public void termsStringPrefersConfiguredUrlsAndLeavesOutBlankLabelsAndUrls() {
        // The configured privacy URL replaces the default. The blank and null entries fall back to
        // the resource URLs, as the EULA link shows.
        String terms = getTermsString(new TermsConfig("https://config.test/pp", " ", null),
                RuntimeEnvironment.getApplication(), PACKAGE);
        assertTrue(terms.contains("<a href=\"https://config.test/pp\">Privacy Policy</a>"));
        assertTrue(terms.contains("<a href=\"https://example.com/eula\">End User Licence Agreement</a>"));
        // A blank TOS label or a blank default EULA URL drops that link, leaving two of the three.
        assertEquals(2, countMatches(getTermsString(null, blanking("velteno_inlineLink_tos"), PACKAGE), "<a"));
        assertEquals(2, countMatches(getTermsString(null, blanking("velteno_defaultEulaUrl"), PACKAGE), "<a"));
    }

    /** The application, with one string resource read as blank. */
    private static Context blanking(String name) {
        Context application = RuntimeEnvironment.getApplication();
        Resources base = application.getResources();
        // Only getString(int) is overridden, so other lookups of the same resource still return
        // its real text.
        Resources blanked = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                // Resources are matched by entry name, because the test knows only the resource
                // name and not its generated id.
                return getResourceEntryName(id).equals(name) ? " " : super.getString(id);
            }
        };
        // Only getResources is replaced; every other call on this context goes to the application.
        return new ContextWrapper(application) {
            @Override
            public Resources getResources() {
                return blanked;
            }
        };
    }
}
