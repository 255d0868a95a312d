package com.velteno.libterms.utils;

import android.content.Context;
import android.util.Log;

import com.velteno.libterms.model.TermsConfig;

import org.apache.commons.lang3.StringUtils;

public class LocalisationResourceUtils {

    public static final String ANCHOR_START_TAG = "<a";

    private static final String logTag = LocalisationResourceUtils.class.getSimpleName();

    /**
     * Builds the acceptance text and wraps each link label in an anchor to its URL. A link is
     * added only when both its label and its URL are non-blank. The passes run in the order
     * privacy policy, EULA, terms of service, and each pass works on the output of the one before.
     */
    public static String getTermsString(final TermsConfig termsConfig, final Context context, final String packageName) {
        final String termsString = getResourceString(context, packageName, "iAcceptLabel");

        final String ppLabel = getResourceString(context, packageName, "inlineLink_privacyPolicy");
        final String eulaLabel = getResourceString(context, packageName, "inlineLink_eula");
        final String tosLabel = getResourceString(context, packageName, "inlineLink_tos");

        final String ppUrl = resolveConfiguredString(termsConfig, context, packageName, "defaultPrivacyPolicyUrl");
        final String eulaUrl = resolveConfiguredString(termsConfig, context, packageName, "defaultEulaUrl");
        final String tosUrl = resolveConfiguredString(termsConfig, context, packageName, "defaultTermsOfServiceUrl");

        String result = termsString;

        // wrap the link labels in anchors pointing at their URLs
        if (StringUtils.isNotBlank(ppLabel) && StringUtils.isNotBlank(ppUrl)) {
            // Every occurrence of the label, taken literally, is replaced, not just the first.
            result = result.replace(ppLabel, "<a href=\"" + ppUrl + "\">" + ppLabel + "</a>");
        }

        if (StringUtils.isNotBlank(eulaLabel) && StringUtils.isNotBlank(eulaUrl)) {
            result = result.replace(eulaLabel, "<a href=\"" + eulaUrl + "\">" + eulaLabel + "</a>");
        }

        if (StringUtils.isNotBlank(tosLabel) && StringUtils.isNotBlank(tosUrl)) {
            result = result.replace(tosLabel, "<a href=\"" + tosUrl + "\">" + tosLabel + "</a>");
        }

        return result;
    }

    /**
     * Attempts to resolve the provided string. First attempts to read the loaded TermsConfig if the property exists
     * (and has a not-blank value), and if this fails, attempts to load the property from the resource file in
     * the app.
     */
    public static String resolveConfiguredString(final TermsConfig termsConfig, final Context context,
                                                  final String packageName, final String key) {
        // Turns the resource key into a getter name: "defaultPrivacyPolicyUrl" gives
        // "PrivacyPolicy", so "getPrivacyPolicy" is called on the config.
        final String getterSubstring = StringUtils.substringBetween(key, "default", "Url");

        // value from TermsConfig (if non-blank)
        if (termsConfig != null) {
            try {
                // A missing getter, a non-String result or a failed call is logged and then falls
                // through to the app resource.
                final String value = (String) TermsConfig.class.getMethod("get" + getterSubstring).invoke(termsConfig);
                if (StringUtils.isBlank(value) == false) {
                    return value;
                }
            } catch (final Throwable e) {
                Log.e(logTag, "Unable to get downloaded string for " + getterSubstring, e);
            }
        }

        // value from resources
        return getResourceString(context, packageName, key);
    }

    public static String getResourceString(final Context context, final String packageName, final String key) {
        // Resource names carry a "velteno_" prefix. An id of 0 means no such string exists, and
        // then null is returned.
        final int resId = context.getResources().getIdentifier("velteno_" + key, "string", packageName);
        return (resId != 0) ? context.getString(resId) : null;
    }

}
