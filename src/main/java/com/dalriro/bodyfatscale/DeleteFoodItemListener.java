package com.dalriro.bodyfatscale;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Long-pressing a food row deletes a record from the food table chosen by walking the cursor.
 */
class DeleteFoodItemListener implements AdapterView.OnItemLongClickListener {
		final ChoiceSelector sel;
		final SQLiteDatabase db;
		
		DeleteFoodItemListener(ChoiceSelector sel, SQLiteDatabase db) {
			this.sel = sel; this.db = db;
		}
		
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {				
			Cursor c1 = ScaleDatabase.query("food", null, null, null, null);
			c1.moveToFirst();
			int i = 0;
			// The incoming id is discarded; with an empty table or position 0 the delete targets
			// id 0.
			id = i;
			if (c1.getCount() > 0) {
				// The loop stops after position steps and reads the row before each move, so it
				// yields the id of row position-1, not row position.
				for (i = 0; i < position; i++) {
					id = c1.getInt(c1.getColumnIndex("_id")); 
					c1.moveToNext();	
				}
			}
			c1.close();
			Toast.makeText(sel.activity.getApplicationContext(),String.valueOf(id), Toast.LENGTH_SHORT).show();
			db.delete("food", "_ID=?", new String[] { String.valueOf(id) });
			// False lets the list also treat the press as a normal click.
			return false;
		}

	}
