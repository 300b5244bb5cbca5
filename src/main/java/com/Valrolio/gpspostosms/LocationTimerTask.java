/*
 * Runs on the Timer thread and posts each tick to uiHandler, where LocationTimerRunnable updates
 * the views.
 */
package com.Valrolio.gpspostosms;

import java.util.TimerTask;

class LocationTimerTask extends TimerTask {
	
	final GpsPosToSms activity;
	
	LocationTimerTask(GpsPosToSms activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.uiHandler.post ( new LocationTimerRunnable(this));
	}
}
