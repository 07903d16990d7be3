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
		final InformationAdapter sel;
		final SQLiteDatabase db;
		
		DeleteFoodItemListener(InformationAdapter sel, SQLiteDatabase db) {
			this.sel = sel; this.db = db;
		}
		
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {				
			Cursor c1 = BodyFatDatabase.query("food", null, null, null, null);
			c1.moveToFirst();
			int i = 0;
			// The incoming id is discarded; with an empty table the delete targets id 0.
			id = i;
			if (c1.getCount() > 0) {
				// The row pressed: the list shows the food rows in table order.
				c1.moveToPosition(position);
				id = c1.getInt(c1.getColumnIndex("_id")); 
			}
			c1.close();
			Toast.makeText(sel.owner.getApplicationContext(),String.valueOf(id), Toast.LENGTH_SHORT).show();
			db.delete("food", "_ID=?", new String[] { String.valueOf(id) });
			// False lets the list also treat the press as a normal click.
			return false;
		}

	}
