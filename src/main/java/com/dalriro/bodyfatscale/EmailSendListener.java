/*
 * Handles the send button. When an address is typed and at least one of the two cursors holds
 * rows, it passes the address to insertMail and opens an email send intent. The intent carries the
 * owner's text, a subject built from the user name and the attachment URI. Separately, it shows a
 * toast for each missing precondition.
 */
package com.dalriro.bodyfatscale;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

 class EmailSendListener implements View.OnClickListener {
	 final InformationAdapter sel;
	final EditText mailEdit; 
	
	final Cursor c; 
	 
	final Cursor cl;
		
		final Uri c_Paths;	
		
		 EmailSendListener(InformationAdapter sel, EditText mailEdit, Cursor c, Cursor cl, Uri c_Paths) {
			 this.sel = sel; this.mailEdit = mailEdit; this.c = c; this.cl = cl; this.c_Paths = c_Paths;
		}
	
		 public void onClick(View v) {
			// The three cursor cases together mean "not both empty"; e.g. counts 0 and 3 pass,
			// while 0 and 0 do not.
			if ( mailEdit.length() > 0 && (c.getCount() == 0 && cl.getCount() > 0 || c.getCount() > 0 && cl.getCount() == 0 || c.getCount() > 0 && cl.getCount() > 0)) {
				sel.owner.dbHelper.insertMail(mailEdit.getText().toString()); 
				Intent i = new Intent(android.content.Intent.ACTION_SEND); 
				
				i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { mailEdit.getText().toString() }); 
				i.putExtra(android.content.Intent.EXTRA_TEXT, sel.owner.unusedText); 
				i.putExtra(android.content.Intent.EXTRA_STREAM, c_Paths); 
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, "My name is " + sel.owner.userName);
				// The message/rfc822 type makes email apps the send targets.
				i.setType("message/rfc822");
				
				 sel.owner.startActivity(i);
			} if (mailEdit.length() <= 0) {
				 Toast.makeText(sel.owner.getApplicationContext(), "Enter Mail Address", Toast.LENGTH_LONG).show();
			   }
			 if (c.getCount() == 0 && cl.getCount() == 0) {
				 Toast.makeText(sel.owner.getApplicationContext(), "Enter Food page's Food Name", Toast.LENGTH_LONG).show();
			 }

		}		 
	 }
