/*
 * Handles a tap on addfoodActivity's food list. It copies the tapped food's name, calories, amount
 * and nutrient values from the adapter into the activity's fields. It then takes the dialog from
 * createInfoDialog, inflates the alertpopup layout into it and shows it with the keyboard open.
 * The popup's input box is kept in extraEdit, which SetAlarmDialogListener reads as the eaten
 * count.
 */
package com.dalriro.bodyfatscale;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;

class FoodItemClickListener implements AdapterView.OnItemClickListener {
    final addfoodActivity activity;

    FoodItemClickListener(addfoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int pos, long id) {

        // pos indexes the adapter's food list, and the same index is looked up once for each
        // field.
        activity.selectedFood = activity.adapter.getFood(pos).getName();
        activity.foodCal = activity.adapter.getFood(pos).getCalories();
        activity.amount = activity.adapter.getFood(pos).getAmount();
        activity.carbohydrate = activity.adapter.getFood(pos).getCarbohydrate();
        activity.lipid = activity.adapter.getFood(pos).getLipid();
        activity.protein = activity.adapter.getFood(pos).getProtein();
        activity.calcium = activity.adapter.getFood(pos).getCalcium();

        AlertDialog someAlert = activity.createInfoDialog();
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = layoutInflaterAndroid.inflate(R.layout.alertpopup, (ViewGroup) activity.findViewById(R.id.popup_root));

        activity.extraEdit = (EditText) mView.findViewById(R.id.toolEvent_popup_input);

        // Only platforms before Android 5 (API 21) take this branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            activity.extraEdit.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Requests the soft keyboard as soon as the dialog window has focus, so the count can be
        // typed right away.
        someAlert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // The view is set before show(), because the dialog lays out its content when it is first
        // shown.
        someAlert.setView(mView);


        someAlert.show();
    }
}
