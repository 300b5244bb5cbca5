/*
 * Drives the position-search animation on the main activity, one step per timer tick, while
 * isFirstCheck is set. pendingCount walks from 1 to 6: step 1 starts location updates and the next
 * steps show, then hide, three label pairs. Step 6 resets the count, and either repeats the cycle
 * or, once the latitude and longitude text differ from "...", stops the timer and enables sending.
 */
package com.Valrolio.gpspostosms;

import android.graphics.Color;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;

class LocationTimerRunnable implements Runnable {

	final LocationTimerTask task;
	
	LocationTimerRunnable(LocationTimerTask task) {
		this.task = task;
	}
	
	@Override
    public void run() {
    	Log.d("TIMER", "TimerTask run");
    	// Once isFirstCheck is false, every later run does nothing, including runs already posted
    	// to the handler.
    	if (task.activity.isFirstCheck){
    		task.activity.pendingCount++;
    		switch (task.activity.pendingCount){
    			case 1: 
    				task.activity.label5View.setVisibility(View.VISIBLE);
    				task.activity.label8View.setVisibility(View.VISIBLE);
    				task.activity.statusView.setText(R.string.getcord1);
    				task.activity.statusView.setTextColor(Color.parseColor("#977900"));

    				// Any exception from the update requests is ignored, so the animation goes on
    				// even if no provider was registered; since the cycle repeats, the requests
    				// are made again on each pass through step 1.
    				try{
    					// Request for Network Updates
    					if (task.activity.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
    						// The network provider is asked only when enabled; the GPS request is
    						// made regardless.
    						task.activity.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, task.activity.locationListener);
    					}

    					// Request for GPS Updates
    					task.activity.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, task.activity.locationListener);

    				}catch (Exception e){}
    				break;
    				
		    	case 2: 
		    		task.activity.label6View.setVisibility(View.VISIBLE);
		    		task.activity.label9View.setVisibility(View.VISIBLE);
    				break;
    				
		    	case 3: 
		    		task.activity.label7View.setVisibility(View.VISIBLE);
		    		task.activity.label10View.setVisibility(View.VISIBLE);
    				break;
    				
		    	case 4: 
		    		task.activity.label5View.setVisibility(View.INVISIBLE);
		    		task.activity.label8View.setVisibility(View.INVISIBLE);
    				break;
    				
		    	case 5: 
		    		task.activity.label6View.setVisibility(View.INVISIBLE);
		    		task.activity.label9View.setVisibility(View.INVISIBLE);
    				break;
    				
		    	case 6: 
		    		task.activity.label7View.setVisibility(View.INVISIBLE);
		    		task.activity.label10View.setVisibility(View.INVISIBLE);
    				task.activity.pendingCount = 0;
    	    			// Both fields still showing "..." means no fix yet, so isFirstCheck stays
    	    			// true and the next tick starts again at step 1.
    	    			if (task.activity.latitudeView.getText().equals("..." ) && task.activity.longitudeView.getText().equals("...")){
    	    				task.activity.isFirstCheck = true;
    	    			} else {
				        	task.activity.isFirstCheck = false;
				        	task.activity.cancelGpsTimer();
				        	
				    		task.activity.label5View.setVisibility(View.INVISIBLE);
				    		task.activity.label6View.setVisibility(View.INVISIBLE);
				    		task.activity.label7View.setVisibility(View.INVISIBLE);
				    		task.activity.label8View.setVisibility(View.INVISIBLE);
				    		task.activity.label9View.setVisibility(View.INVISIBLE);
				    		task.activity.label10View.setVisibility(View.INVISIBLE);
				    		task.activity.sendButton.setEnabled(true);
				    		task.activity.statusView.setText(R.string.getcord);
				    		task.activity.statusView.setTextColor(Color.parseColor("#FFCC00"));	
    	    			}
		    		break;
		    	}    				
		}
	}
}
