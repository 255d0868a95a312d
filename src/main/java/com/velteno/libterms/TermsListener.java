package com.velteno.libterms;

/**
 * Hears how a terms session ends: the criteria are met (nothing to ask, accepted before, or
 * accepted now), not met (declined), or the terms dialog is waiting to be shown.
 */
public interface TermsListener {

    void ageVerificationCriteriaMet();

    void ageVerificationCriteriaNotMet();

    void ageVerificationPendingDialogDisplay();
}
