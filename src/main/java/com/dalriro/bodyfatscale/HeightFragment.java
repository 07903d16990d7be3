/*
 * Shows a cyclic wheel for picking a height in centimetres from 0 to 299 and mirrors the choice in
 * a text label. onCreateView reads the last row of the "first2" table through BodyFatDatabase to
 * prefill the height, then sets up the wheel. HeightChangeListener and HeightScrollListener write
 * back into this fragment's package-private fields as the user scrolls. The static heightValue
 * carries the current height to other classes; NextTouchListener saves it to the database when the
 * intro finishes.
 */
package com.dalriro.bodyfatscale;

import android.annotation.TargetApi;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import dalriro.wheel.widget.OnWheelChangedListener;
import dalriro.wheel.widget.OnWheelScrollListener;
import dalriro.wheel.widget.WheelView;

public class HeightFragment extends Fragment {

	String previousValue;

	TextView heightText;

	View rootView;

	BodyFatDatabase dbHelper;

	String selectedHeight = "170";

	String initialHeight = "170";

	boolean scrolling = false;

	OnWheelScrollListener scrollListener = new HeightScrollListener(this);

	private OnWheelChangedListener changeListener = new HeightChangeListener(this);

	/**
	 * Static, so it holds the last chosen height across fragment instances; it stays "170" until a
	 * stored row or a wheel change replaces it.
	 */
	public static String heightValue = "170";

	@TargetApi(4)
	private void setupWheel(int i) {
		WheelView findWheel = findWheel(i);
		findWheel.setViewAdapter(new HeightUnitAdapter(this, getActivity(), String.valueOf(0), String.valueOf(299), 0));
		// The wheel is positioned from the height string, so it opens on the stored value when a
		// row exists and on "170" otherwise.
		findWheel.setCurrentItem(this.initialHeight);
		findWheel.addChangingListener(this.changeListener);
		findWheel.addScrollingListener(this.scrollListener);
		findWheel.setCyclic(true);
		findWheel.setInterpolator(new AnticipateOvershootInterpolator());
	}

	private WheelView findWheel(int i) {
		return (WheelView) this.rootView.findViewById(i);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		this.dbHelper = new BodyFatDatabase(getActivity());
		Cursor result = this.dbHelper.query("first2", null, null, null, null);
		this.rootView = layoutInflater.inflate(R.layout.introfragment4, viewGroup, false);
		if (viewGroup == null) {
			return null;
		}
		this.heightText = (TextView) this.rootView.findViewById(R.id.tallvalue);
		// The last row returned supplies the stored "tall" value; on an empty table the count
		// check below skips the read and the defaults stay.
		result.moveToLast();
		if (result.getCount() > 0) {
			this.selectedHeight = result.getString(result.getColumnIndex("tall"));
			this.heightText.setText(this.selectedHeight);
			this.initialHeight = result.getString(result.getColumnIndex("tall"));
			heightValue = this.heightText.getText().toString();
		}
		result.close();
		setupWheel(R.id.passw_1);
		return this.rootView;
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
}
