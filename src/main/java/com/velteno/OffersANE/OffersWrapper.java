/*
 * Bridges calls from the extension functions to an OfferSession and sends session callbacks back
 * to the runtime as status events. Each public OnUIThread method converts its int arguments to
 * enum values by ordinal on the calling thread, stores them in fields, then posts a Runnable to
 * the Activity's UI thread, where the matching plain method reads those fields and calls the
 * session. The session-using methods do nothing while the session is null, so
 * initialiseOffersSession must run first; closeOffersSession clears it so a later initialise makes
 * a new one.
 */
package com.velteno.OffersANE;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.velteno.liboffers.OfferSession;
import com.velteno.liboffers.OfferSession.OffersCorner;
import com.velteno.liboffers.OfferSession.OffersFrameInterval;
import com.velteno.liboffers.OfferSession.OffersUpdateMethod;
import com.velteno.liboffers.OfferSession.StoreType;
import com.velteno.liboffers.OfferSessionFactory;
import com.velteno.liboffers.OfferSessionListener;

public class OffersWrapper implements OfferSessionListener {
	// Constants
	private static final String LOG_TAG = "OffersWrapper";

	// Member vars
	private Activity mActivity = null;
	private OfferSession offersession = null;
	/**
	 * These four are written on the calling thread and read when the posted Runnable runs, so a
	 * second call made before the first Runnable runs changes what the first one uses.
	 */
	private OffersCorner cornerToDisplayFrom;
	private OffersFrameInterval frameInterval;
	private OffersUpdateMethod updateMethod;
	private StoreType storeType;

	/**
	 * Matches the default in OffersFunctionInitialiseSession; replaced on each initialise call.
	 */
	private String theme = "universal";
	private String resourcePackageName = null;
	/**
	 * Target of every status event sent by sendMessageViaANE.
	 */
	private FREContext freContext = null;

	public OffersWrapper(Activity currentActivity, FREContext ctx) {
		Log.i(LOG_TAG,
				"Constructor called with currentActivity = " + currentActivity);
		mActivity = currentActivity;
		freContext = ctx;
	}

	/**
	 * An index outside StoreType's range throws ArrayIndexOutOfBoundsException before anything is
	 * posted, with theme already overwritten.
	 */
	public void initialiseOffersSessionOnUIThread(String theme, int storeType) {
		Log.d(LOG_TAG, "initialiseOffersSessionOnUIThread");
		// Initialise variables
		this.theme = theme;
		this.storeType = StoreType.values()[storeType];
		// Move initialisation to UI thread
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				initialiseOffersSession();
			}
		});
	}

	public void closeOffersSessionOnUIThread() {
		Log.d(LOG_TAG, "closeOffersSessionOnUIThread");
		// Move close to UI thread
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				closeOffersSession();
			}
		});
	}

	/**
	 * Both ints are enum ordinals; the corner function passes 1 for frameinterval, giving the
	 * second OffersFrameInterval constant.
	 */
	public void activateOffersUIOnUIThread(int corner,
			int frameinterval) {
		Log.d(LOG_TAG, "activateOffersUIOnUIThread");
		// Initialise variables
		cornerToDisplayFrom = OffersCorner.values()[corner];
		frameInterval = OffersFrameInterval.values()[frameinterval];
		// Move activation to UI thread
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				activateOffersUI();
			}
		});
	}

	public void deactivateOffersUIOnUIThread() {
		Log.d(LOG_TAG, "deactivateOffersUIOnUIThread");
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				deactivateOffersUI();
			}
		});
	}

	public void setFrameIntervalOnUIThread(int frameinterval) {
		// Initialise variables
		frameInterval = OffersFrameInterval.values()[frameinterval];
		// Move frame interval set to UI thread
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				setFrameInterval();
			}
		});
	}

	public void setUpdateMethodOnUIThread(int updatemethod) {
		// Initialise variables
		updateMethod = OffersUpdateMethod.values()[updatemethod];
		// Move update method set to UI thread
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				setUpdateMethod();
			}
		});
	}

	/**
	 * A call while a session exists keeps it, so a new theme or store type takes effect only after
	 * closeOffersSession.
	 */
	public void initialiseOffersSession() {
		Log.d(LOG_TAG, "initialiseOffersSession");
		try {
			if (offersession == null) {
				offersession = OfferSessionFactory.getInstance(this, theme,
						storeType, mActivity.getApplicationContext());
			}
		} catch (Throwable t) {
			Log.e(LOG_TAG, "Failed to initialise terms session");
		}
	}

	/**
	 * The field is cleared only when closeSession returns normally; if it throws, the session
	 * stays and a later close tries again.
	 */
	public void closeOffersSession() {
		Log.d(LOG_TAG, "closeOffersSession");
		try {
			if (offersession != null) {
				offersession.closeSession();
				offersession = null;
			}
		} catch (Throwable t) {
			Log.e(LOG_TAG, "Failed to close offers session");
		}
	}

	/**
	 * Reads the corner and interval stored by activateOffersUIOnUIThread; if this is called
	 * directly without it, both are still null.
	 */
	public void activateOffersUI() {
		Log.d(LOG_TAG, "activateOffersUI");
		if (offersession != null) {
			try {
				offersession.activateUIOverActivity(mActivity,
						cornerToDisplayFrom, frameInterval);
			} catch (Throwable t) {
				Log.e(LOG_TAG, "Failed to activate Offers UI");
				t.printStackTrace();
			}
		}
	}

	public void deactivateOffersUI() {
		Log.d(LOG_TAG, "deactivateOffersUI");
		if (offersession != null) {
			try {
				offersession.deactivateUI();
			} catch (Throwable t) {
				Log.e(LOG_TAG, "Failed to deactivate Offers UI");
				t.printStackTrace();
			}
		}
	}

	public void setFrameInterval() {
		Log.d(LOG_TAG, "setFrameInterval");
		if (offersession != null) {
			try {
				offersession.setFrameInterval(frameInterval);
			} catch (Throwable t) {
				Log.e(LOG_TAG, "Failed to set Offers frame interval");
				t.printStackTrace();
			}
		}
	}

	/**
	 * As with setFrameInterval, a value stored while the session is null is not reapplied when a
	 * session starts later.
	 */
	public void setUpdateMethod() {
		Log.d(LOG_TAG, "setUpdateMethod");
		if (offersession != null) {
			try {
				offersession.setUpdateMethod(updateMethod);
			} catch (Throwable t) {
				Log.e(LOG_TAG, "Failed to set Offers update method");
				t.printStackTrace();
			}
		}
	}

	/**
	 * Listener callbacks from OfferSession; each forwards its own name as the event code.
	 */
	@Override
	public void pauseDrawing() {
		Log.i(LOG_TAG, "pauseDrawing");
		sendMessageViaANE("pauseDrawing");
	}

	@Override
	public void restartDrawing() {
		Log.i(LOG_TAG, "restartDrawing");
		sendMessageViaANE("restartDrawing");
	}

	@Override
	public void offersReleased() {
		Log.i(LOG_TAG, "offersReleased");
		sendMessageViaANE("offersReleased");
	}

	@Override
	public void offersClosed() {
		Log.i(LOG_TAG, "offersClosed");
		sendMessageViaANE("offersClosed");
	}

	/**
	 * Sends code with level "status"; dispatchStatusEventAsync returns without waiting for the
	 * runtime, and any failure is only logged.
	 */
	void sendMessageViaANE(String code) {
		Log.d(LOG_TAG, "Dispatching event: " + code);
		String level = "status";
		try {
			freContext.dispatchStatusEventAsync(code, level);
		} catch (Throwable t) {
			Log.e(LOG_TAG, "Error dispatching event :" + code);
			t.printStackTrace();
		}
	}
}
