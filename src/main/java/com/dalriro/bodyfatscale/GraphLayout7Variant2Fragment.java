/*
 * Fragment whose onCreateView inflates ok_graphlayout7_2, keeps it in the view field and returns
 * it, or returns null when no container is given.
 */
package com.dalriro.bodyfatscale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GraphLayout7Variant2Fragment extends Fragment {
	View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//メインレイアウト
		view = inflater.inflate(R.layout.ok_graphlayout7_2, container, false);
		
		if (container == null) {
			//フラグメントレイアウトの親がnullのときは単にnullを返すようにします。
			return null;
		}
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

}
