package com.velteno.libterms;

import android.app.Activity;

/**
 * Starts terms sessions. The listener hears the outcome before getInstance returns.
 */
public class TermsFactory {

    /**
     * uiConfig has no settings yet and is not read. A null resourcePackageName means the
     * activity's own package.
     */
    public static Terms getInstance(final Activity activity, final TermsListener listener, final boolean preCOPPA,
                                    final Terms.TermsComplianceLevel complianceLevel, final TermsUIConfig uiConfig,
                                    final String resourcePackageName) {
        // Before COPPA the age is not asked, so the top level asks for acceptance only.
        final Terms.TermsComplianceLevel level =
                (preCOPPA && complianceLevel == Terms.TermsComplianceLevel.AGE_VERIFICATION_AND_TERMS_ACCEPTANCE)
                        ? Terms.TermsComplianceLevel.TERMS_ACCEPTANCE : complianceLevel;
        final Terms terms = new Terms(activity, listener, level,
                (resourcePackageName != null) ? resourcePackageName : activity.getPackageName());
        terms.start();
        return terms;
    }
}
