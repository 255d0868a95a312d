/*
 * Shows the terms dialog for whichever session Terms.pendingSession holds when the activity is
 * created, so that field must be set before this activity starts. The view is built in code as a
 * text view above a positive and a negative button. One click handler routes by askingAge: at the
 * age step the positive button moves on to the terms text, at the terms step it records
 * acceptance; the negative button and Back both decline.
 */
package com.velteno.libterms;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velteno.libterms.utils.LocalisationResourceUtils;

/**
 * The terms dialog for the pending session (Terms.pendingSession). At the age level it first asks
 * whether the user is 13 or older; then it shows the acceptance text with its links. Accept keeps
 * the acceptance and meets the criteria; Decline, Back or "No" to the age question do not. Either
 * way the activity finishes.
 */
public class TermsDialogActivity extends Activity implements View.OnClickListener {

    /**
     * Captured once in onCreate, so a later change to Terms.pendingSession does not retarget this
     * dialog.
     */
    private Terms terms;
    /**
     * True while the age question is on screen; it decides what the positive button does.
     */
    private boolean askingAge;

    private TextView textView;
    private Button positiveButton;
    private Button negativeButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        terms = Terms.pendingSession;

        textView = new TextView(this);
        positiveButton = new Button(this);
        negativeButton = new Button(this);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(textView);
        layout.addView(positiveButton);
        layout.addView(negativeButton);
        setContentView(layout);

        // TermsFactory has already lowered this level to TERMS_ACCEPTANCE for preCOPPA sessions,
        // so those never see the age question.
        if (terms.complianceLevel == Terms.TermsComplianceLevel.AGE_VERIFICATION_AND_TERMS_ACCEPTANCE) {
            askingAge = true;
            show(label("ageQuestion"), "yesLabel", "noLabel");
        } else {
            showTerms();
        }
    }

    private void showTerms() {
        askingAge = false;
        show(Html.fromHtml(LocalisationResourceUtils.getTermsString(null, this, terms.resourcePackageName)),
                "acceptLabel", "declineLabel");
        // The terms text is HTML, and its links only respond to taps with LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void show(final CharSequence text, final String positiveKey, final String negativeKey) {
        textView.setText(text);
        positiveButton.setText(label(positiveKey));
        negativeButton.setText(label(negativeKey));
    }

    private String label(final String key) {
        return LocalisationResourceUtils.getResourceString(this, terms.resourcePackageName, key);
    }

    @Override
    public void onClick(final View view) {
        // The negative button declines at either step, so answering No to the age question ends
        // the session the same way as Decline.
        if (view == negativeButton) {
            decline();
        } else if (askingAge) {
            showTerms();
        } else {
            // accept stores the level, clears pendingSession and tells the listener before the
            // activity finishes.
            terms.accept();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        decline();
    }

    /**
     * Declining stores nothing and leaves pendingSession pointing at this session, so starting the
     * activity again shows the same dialog.
     */
    private void decline() {
        terms.listener.ageVerificationCriteriaNotMet();
        finish();
    }
}
