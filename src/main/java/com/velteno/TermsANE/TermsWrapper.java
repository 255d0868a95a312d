/*
 * Owns one terms session from the libterms library and relays its listener callbacks to
 * ActionScript. The FRE function classes call the OnUIThread methods, which hand the real work to
 * the activity via runOnUiThread; that runs it at once when already on the UI thread and otherwise
 * queues it, so initialise, close and show keep their calling order. The terms field is the shared
 * state: initialiseTermsSession sets it, closeTermsSession clears it, and showTermsUI and the url
 * methods read it, so they need an earlier initialise. Listener callbacks become status events on
 * the FRE context.
 */
package com.velteno.TermsANE;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.velteno.libterms.Terms;
import com.velteno.libterms.TermsFactory;
import com.velteno.libterms.TermsListener;
import com.velteno.libterms.TermsUIConfig;

public class TermsWrapper implements TermsListener {

    private static final String LOG_TAG = "TermsWrapper";

    /**
     * Activity used to reach the UI thread, to build the session and to start the terms activity.
     */
    private Activity mActivity;
    private FREContext freContext = null;
    /**
     * Current session; null before initialisation finishes, after close, or when creation has
     * failed.
     */
    private Terms terms;
    private TermsUIConfig uiConfig;
    /**
     * Enum constant picked by index in initialiseTermsSessionOnUIThread and passed on to
     * TermsFactory.
     */
    private Terms.TermsComplianceLevel complianceLevel;

    private boolean preCOPPA = false;
    private boolean useCustomSkin = false;
    private String resourcePackageName = null;

    /**
     * Keeps ctx so listener callbacks can dispatch status events; no session exists until
     * initialiseTermsSession runs.
     */
    public TermsWrapper(Activity currentActivity, FREContext ctx) {

        Log.i(LOG_TAG, "Constructor called with currentActivity = " + currentActivity);

        mActivity = currentActivity;
        freContext = ctx;
    }

    // Stores the session settings and initialises the session on the UI thread
    public void initialiseTermsSessionOnUIThread(boolean preCOPPA, boolean useCustomSkin,
                                                 int complianceLevel, String packageName) {
        Log.d(LOG_TAG, "initialiseTermsSessionOnUIThread");
        this.preCOPPA = preCOPPA;
        this.useCustomSkin = useCustomSkin;
        // Maps the int by ordinal, so level 1 gives the second declared constant; a negative or
        // too-large value throws ArrayIndexOutOfBoundsException before anything is scheduled, with
        // preCOPPA and useCustomSkin already updated.
        this.complianceLevel = Terms.TermsComplianceLevel.values()[complianceLevel];
        this.resourcePackageName = packageName;

        // The Runnable reads the fields when it runs, not the values passed to this particular
        // call.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initialiseTermsSession();
            }
        });
    }

    public void closeTermsSessionOnUIThread() {
        Log.d(LOG_TAG, "closeTermsSessionOnUIThread");

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeTermsSession();
            }
        });
    }

    public void showTermsUIOnUIThread() {
        Log.d(LOG_TAG, "showTermsUIOnUIThread");

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showTermsUI();
            }
        });
    }

    public void initialiseTermsSession() {
        Log.d(LOG_TAG, "initialiseTermsSession");

        if ( useCustomSkin ) {
        }

        try {
            // Replaces any previous session; if creation throws, terms keeps its old value because
            // the assignment never happens.
            terms = TermsFactory.getInstance(mActivity, this, preCOPPA, complianceLevel, uiConfig, resourcePackageName);
        } catch (Throwable e) {
            Log.e(LOG_TAG, "Failed to initialise terms session");
            e.printStackTrace();
        }
    }

    public void closeTermsSession() {
        Log.d(LOG_TAG, "closeTermsSession");

        try {
            // Only drops the reference, calling nothing on the session; a later showTermsUI then
            // fails inside its try and logs, and the url methods return null.
            terms = null;
        } catch (Throwable e) {
            Log.e(LOG_TAG, "Failed to close terms session");
            e.printStackTrace();
        }
    }

    public void showTermsUI() {
        Log.d(LOG_TAG, "showTermsUI");

        try {
            // A null terms throws here and lands in the catch; a null intent is skipped without
            // starting anything.
            Intent intent = terms.intentForTermsDialogActivity();
            if ( intent != null ) {
                Log.d(LOG_TAG, "Starting Terms activity intent");
                mActivity.startActivity(intent);
            }
        }
        catch (Throwable e) {
            Log.e(LOG_TAG, "Failed to get intent for terms Activity - is this set in the manifest?");
            e.printStackTrace();
        }
    }

    //***********************************************************************************
    // This provides the ability to query the Uri locations for various terms
    // A null value will be returned if no terms session has been initialised
    //***********************************************************************************
    public String urlForEULA() {
        // getDataString gives the intent's data URI as text, or null when the intent carries none.
        String returnString = null;
        if( terms != null ) {
            Intent intent =  terms.intentForEndUserLicenseAgreement();
            returnString = intent.getDataString();
        }
        return returnString;
    }

    public String urlForTOS() {
        String returnString = null;
        if( terms != null ) {
            Intent intent =  terms.intentForTermsOfService();
            returnString = intent.getDataString();
        }
        return returnString;
    }

    public String urlForPrivacyPolicy() {
        String returnString = null;
        if( terms != null ) {
            Intent intent =  terms.intentForPrivacyPolicy();
            returnString = intent.getDataString();
        }
        return returnString;
    }

    //***********************************************************************************
    // This section of code are the implemented methods that satisfy the TermsListener
    // interface.
    // These should send a message back to the AIR application, which should then be
    // converted to an event with status level
    //***********************************************************************************
    @Override
    public void ageVerificationCriteriaMet() {
        Log.i(LOG_TAG, "ageVerificationCriteriaMet");
        // These strings reach ActionScript as the event code: criteriaMet, criteriaNotMet and
        // pendingDialogDisplay.
        sendMessageViaANE("criteriaMet");
    }

    @Override
    public void ageVerificationCriteriaNotMet() {
        Log.i(LOG_TAG, "ageVerificationCriteriaNotMet");
        sendMessageViaANE("criteriaNotMet");
    }

    @Override
    public void ageVerificationPendingDialogDisplay() {
        Log.i(LOG_TAG, "ageVerificationPendingDialogDisplay");
        sendMessageViaANE("pendingDialogDisplay");
    }

    //***********************************************************************************
    // Helper function that sends a code string back to the AS caller, which can
    // then use this string to know what action to take or respond to
    // Using FREContext.dispatchStatusEventAsync with the "status" level
    //***********************************************************************************
    void sendMessageViaANE( String code )
    {
        Log.d(LOG_TAG, "Dispatching event: " + code);

        try {
            // dispatchStatusEventAsync queues the event for the AIR runtime rather than running
            // ActionScript inline; any failure is logged and dropped.
            freContext.dispatchStatusEventAsync(code, "status");
        } catch ( Throwable e ) {
            Log.e(LOG_TAG, "Error dispatching event :" + code);
            e.printStackTrace();
        }
    }

}
