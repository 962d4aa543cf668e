/*
 * Plays one of sixteen bundled sound clips when its matching text view is tapped, while also
 * showing StartApp slider and native ads. All click handlers share the one player field ses: each
 * tap first calls stopPlaying to stop and free the clip already held, then creates a player for
 * its own clip and starts it, so a new tap cuts off the previous sound. Resume, pause and back
 * presses are forwarded to the StartApp ad object, and onDestroy frees any player still held.
 */
package com.syrabex.polistelsizi;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import java.util.ArrayList;

public class Scanner extends Activity {
	
	/**
	 * Player for the most recently started clip, or null once stopPlaying or the completion
	 * listener has released it; setting it to null keeps a released player from being stopped or
	 * released a second time.
	 */
	MediaPlayer ses;
	
	private StartAppAd startAppAd = new StartAppAd(this);
	private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	/**
	 * Set only when the native ad request returns at least one ad, so it stays null if every
	 * request fails or comes back empty.
	 */
	private NativeAdDetails nativeAd = null;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.scanner);
        StartAppAd.showSlider(this);
        // The request is asynchronous and its result arrives in nativeAdListener; that listener is
        // a field initializer, so it is already assigned when onCreate runs even though it is
        // declared further down.
        startAppNativeAd.loadAd(new NativeAdPreferences()
        .setAdsNumber(1)                // Load 1 Native Ad
        .setAutoBitmapDownload(true)    // Retrieve Images object
        .setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE150X150), // Image size of 150x150
        nativeAdListener);
    
        TextView button01 = findViewById(R.id.Button01);
        button01.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			// Stopping first matters because the assignment below overwrites ses, and an older
     			// player left running would then have no reference through which it could be
     			// stopped or released.
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s1);
					ses.start(); 
        		
        	}
        });
        
        TextView button02 = findViewById(R.id.Button02);
        button02.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s2);
					ses.start(); 
        		
        	}
        });
        TextView button03 = findViewById(R.id.Button03);
        button03.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s3);
					ses.start(); 
        		
        	}
        });
        TextView button04 = findViewById(R.id.Button04);
        button04.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s4);
					ses.start(); 
        		
        	}
        });
        TextView button05 = findViewById(R.id.Button05);
        button05.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s5);
					ses.start(); 
        		
        	}
        });
        TextView button06 = findViewById(R.id.Button06);
        button06.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s6);
					ses.start(); 
        		
        	}
        });
        TextView button07 = findViewById(R.id.Button07);
        button07.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s7);
					ses.start(); 
					
        		
        	}
        });
        TextView button08 = findViewById(R.id.Button08);
        button08.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s8);
					ses.start(); 
					
        		
        	}
        });
        TextView button09 = findViewById(R.id.Button09);
        button09.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s9);
					ses.start(); 
					
        		
        	}
        });
 
        TextView button10 = findViewById(R.id.Button10);
        button10.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					// Button10 plays clip s14 while Button14 plays s10, so the button and clip
					// numbers do not match for these two.
					ses = MediaPlayer.create(Scanner.this, R.raw.s14);
					ses.start(); 
					
        		
        	}
        });
        // Button12 is wired before Button11; each listener is independent, so the registration
        // order has no effect.
        TextView button12 = findViewById(R.id.Button12);
        button12.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s12);
					ses.start(); 
					
        		
        	}
        });
        TextView button11 = findViewById(R.id.Button11);
        button11.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s11);
					ses.start(); 
					
        		
        	}
        });
        TextView button13 = findViewById(R.id.Button13);
        button13.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s13);
					ses.start(); 
					
        		
        	}
        });
        TextView button14 = findViewById(R.id.Button14);
        button14.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s10);
					ses.start(); 
					
        		
        	}
        });
        TextView button15 = findViewById(R.id.Button15);
        button15.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					
					// Unlike the other buttons, this one plays through playAndReleaseOnCompletion so
					// the player is freed on completion as well as on the next click.
					ses = MediaPlayer.create(Scanner.this, R.raw.s15);
					playAndReleaseOnCompletion();
        		
        	}
        });
        TextView button16 = findViewById(R.id.Button16);
        button16.setOnClickListener(new View.OnClickListener() {
			
        	public void onClick(View v) {
     			stopPlaying();
					ses = MediaPlayer.create(Scanner.this, R.raw.s16);
					ses.start(); 
					
        		
        	}
        });
            }
	
	
	  // Plays the current sound and frees the player once it has finished
	  protected void playAndReleaseOnCompletion() {
		 
			// The field is cleared only when it still refers to the player that finished, so a
			// newer player stored in ses by a later tap is not dropped.
			ses.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				public void onCompletion(MediaPlayer mp)
				{
					mp.release();
					if (ses == mp) {
						ses = null;
					}
				}
				});
				// Starting after the listener is attached ensures the completion callback is
				// already in place when playback ends.
				ses.start();

		  
	  }


	/**
	 * Does nothing when no player is held, which lets every click handler and onDestroy call it
	 * without checking ses first.
	 */
	private void stopPlaying() {
			
			if (ses != null) {
				ses.stop();
				ses.release();
				ses = null;
			}
		}

	/** Implementation of AdEventListener for the Native Ad */

    
private AdEventListener nativeAdListener = new AdEventListener() {
		
		@Override
		public void onReceiveAd(Ad ad) {
			
			// Get an ArrayList of the received ads.
			ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
			
			// With an empty list nativeAd keeps whatever it held before, so a later empty response
			// still sends an impression for an ad from an earlier response.
			if (ads.size() > 0) {
				nativeAd = ads.get(0);
			}

			// Send impression
			if (nativeAd != null){
				nativeAd.sendImpression(Scanner.this);
			}
		}
		
		// Failures are ignored; nativeAd keeps its previous value.
		@Override
		public void onFailedToReceiveAd(Ad ad) {
		}
	};

	@Override
	public void onResume() {
	  super.onResume();
	  // The ad object is resumed after the platform callback, mirroring onPause below, where it is
	  // paused after super.onPause.
	  startAppAd.onResume();
	  
	}
	
	@Override
	public void onPause() {
	  super.onPause();
	  startAppAd.onPause();
	}
	
	@Override
	protected void onDestroy() {
	  // A sound still playing when the screen closes is stopped and its player freed.
	  stopPlaying();
	  super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
	  // The ad object handles the back press before super.onBackPressed runs the default back
	  // behaviour.
	  startAppAd.onBackPressed();
	  super.onBackPressed();
	}
	
}
