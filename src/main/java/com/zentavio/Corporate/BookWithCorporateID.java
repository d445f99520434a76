/*
 * Shows three booking buttons. The taxi button places a phone call straight away, while the flight
 * and hotel buttons each open a fixed web page in whichever app handles viewing a URL. The
 * listeners are wired in onCreate after setContentView, because findViewById only finds the
 * buttons once the layout is set.
 */
package com.zentavio.Corporate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zentavio.localsewa.R;

public class BookWithCorporateID extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_with_corporate_id);
		
		
		Button Book_Taxi1 =(Button) findViewById(R.id.TAXI);
		Button Flight_Booking1 =(Button) findViewById(R.id.FlightBooking);
		Button Book_Hotel1 =(Button) findViewById(R.id.HOTEL);
				
		
	Book_Taxi1.setOnClickListener(new View.OnClickListener() {
	
	public void onClick(View view) {
	// ACTION_CALL dials at once instead of opening the dialer, and Android requires the CALL_PHONE
	// permission for it.
	Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse("tel:05550100100"));
     	startActivity(callIntent);
		}
		});
			

		Flight_Booking1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent myintent0 = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://booking.example/admin/flight/index1.php"));
				startActivity(myintent0);

				
			}
		});

	Book_Hotel1.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent myintent1 = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://booking.example/admin/hotel/index1.php"));
			startActivity(myintent1);	
		}
	});
			
		
 }

			
}
