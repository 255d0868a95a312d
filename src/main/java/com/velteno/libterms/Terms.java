package com.velteno.libterms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.velteno.libterms.utils.LocalisationResourceUtils;

/**
 * A terms session, made by TermsFactory. It tells its listener at once whether the criteria are
 * met or the terms dialog is pending, and gives the intents that show the dialog and the three
 * documents.
 */
public class Terms {

    public enum TermsComplianceLevel {
        /** Asks nothing. */
        NONE,
        /** Asks the user to accept the terms. */
        TERMS_ACCEPTANCE,
        /** Also asks the user to confirm being 13 or older (COPPA's age). */
        AGE_VERIFICATION_AND_TERMS_ACCEPTANCE
    }

    private static final String PREFERENCES_NAME = "velteno_terms";
    // The ordinal of the highest level the user has accepted; 0 (NONE) until the first acceptance.
    private static final String ACCEPTED_LEVEL_KEY = "acceptedLevel";

    // The session whose dialog is awaited. TermsDialogActivity reports to it, and an acceptance
    // clears it.
    static Terms pendingSession = null;

    private final Activity activity;
    final TermsListener listener;
    final TermsComplianceLevel complianceLevel;
    final String resourcePackageName;

    Terms(final Activity activity, final TermsListener listener, final TermsComplianceLevel complianceLevel,
          final String resourcePackageName) {
        this.activity = activity;
        this.listener = listener;
        this.complianceLevel = complianceLevel;
        this.resourcePackageName = resourcePackageName;
    }

    /**
     * A level that asks nothing, or one the user has accepted before (or a higher one), meets the
     * criteria; anything else waits for the dialog.
     */
    void start() {
        if (complianceLevel.ordinal() > preferences().getInt(ACCEPTED_LEVEL_KEY, 0)) {
            pendingSession = this;
            listener.ageVerificationPendingDialogDisplay();
        } else {
            listener.ageVerificationCriteriaMet();
        }
    }

    /** Keeps the acceptance of this level for later sessions, and tells the listener. */
    void accept() {
        preferences().edit().putInt(ACCEPTED_LEVEL_KEY, complianceLevel.ordinal()).apply();
        pendingSession = null;
        listener.ageVerificationCriteriaMet();
    }

    /** The explicit intent for TermsDialogActivity, or null when this session has nothing pending. */
    public Intent intentForTermsDialogActivity() {
        return (pendingSession == this) ? new Intent(activity, TermsDialogActivity.class) : null;
    }

    public Intent intentForEndUserLicenseAgreement() {
        return intentForUrl("defaultEulaUrl");
    }

    public Intent intentForTermsOfService() {
        return intentForUrl("defaultTermsOfServiceUrl");
    }

    public Intent intentForPrivacyPolicy() {
        return intentForUrl("defaultPrivacyPolicyUrl");
    }

    // No settings are downloaded here, so the URL comes from the app's resources.
    private Intent intentForUrl(final String key) {
        final String url = LocalisationResourceUtils.resolveConfiguredString(null, activity, resourcePackageName, key);
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
