package com.dalriro.bodyfatscale;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the intro's name as the user types it, for the page check and the stored profile.
 */
class IntroNameTextWatcher implements TextWatcher {
	final IntroNameFragment fragment;

	IntroNameTextWatcher(IntroNameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Runs after every edit, so the static name always holds the whole current text, or an empty
	 * string once the field is cleared.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		IntroNameFragment.name = s.toString();
	}
}
