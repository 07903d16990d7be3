/*
 * Shows a cyclic wheel for picking a goal in kilograms from 0 to 299 and mirrors the choice in a
 * text label. onCreateView reads the last row of the "first2" table through BodyFatDatabase to
 * prefill the goal, then sets up the wheel. GoalChangeListener and GoalScrollListener write back
 * into this fragment's package-private fields as the user scrolls. The static goalValue carries
 * the current goal to other classes; NextTouchListener saves it to the database when the intro
 * finishes.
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

public class GoalFragment extends Fragment {

	String previousValue;

	TextView goalText;

	View rootView;

	BodyFatDatabase dbHelper;

	String selectedGoal = "50";

	String initialGoal = "50";

	boolean scrolling = false;

	OnWheelScrollListener scrollListener = new GoalScrollListener(this);

	private OnWheelChangedListener changeListener = new GoalChangeListener(this);

	/**
	 * Static, so it holds the last chosen goal across fragment instances; it stays "50" until a
	 * stored row or a wheel change replaces it.
	 */
	public static String goalValue = "50";

	@TargetApi(4)
	private void setupWheel(int i) {
		WheelView findWheel = findWheel(i);
		findWheel.setViewAdapter(new GoalUnitAdapter(this, getActivity(), String.valueOf(0), String.valueOf(299), 0));
		// The wheel is positioned from the goal string, so it opens on the stored value when a row
		// exists and on "50" otherwise.
		findWheel.setCurrentItem(this.initialGoal);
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
		this.rootView = layoutInflater.inflate(R.layout.introfragment5, viewGroup, false);
		if (viewGroup == null) {
			return null;
		}
		this.goalText = (TextView) this.rootView.findViewById(R.id.tallvalue);
		// The last row returned supplies the stored goal; on an empty table the count check below
		// skips the read and the defaults stay.
		result.moveToLast();
		if (result.getCount() > 0) {
			this.selectedGoal = result.getString(result.getColumnIndex("purposekg"));
			this.goalText.setText(this.selectedGoal);
			this.initialGoal = result.getString(result.getColumnIndex("purposekg"));
			goalValue = this.goalText.getText().toString();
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
