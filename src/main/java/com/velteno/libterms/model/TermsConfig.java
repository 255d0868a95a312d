package com.velteno.libterms.model;

/**
 * The downloaded terms settings: the URLs of the privacy policy, the EULA and the terms of
 * service. LocalisationResourceUtils reads them by reflection, and a blank one falls back to the
 * app's resources.
 */
public class TermsConfig {

    private final String privacyPolicy;
    private final String eula;
    private final String termsOfService;

    public TermsConfig(final String privacyPolicy, final String eula, final String termsOfService) {
        this.privacyPolicy = privacyPolicy;
        this.eula = eula;
        this.termsOfService = termsOfService;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getEula() {
        return eula;
    }

    public String getTermsOfService() {
        return termsOfService;
    }
}
