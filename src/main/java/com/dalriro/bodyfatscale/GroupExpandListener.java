/*
 * Keeps at most one group of the information screen's expandable list open, tracking it in the
 * activity's selectedGroup field, and opens the exercise information screen whenever group 1
 * expands.
 */
package com.dalriro.bodyfatscale;

import android.content.Intent;
import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final information activity;

    GroupExpandListener(information activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int GroupPosition) {
        Intent intent;
        // A selectedGroup of -1 means no group has been expanded before, so nothing is collapsed.
        if (this.activity.selectedGroup != -1 && GroupPosition != this.activity.selectedGroup) {
            this.activity.expandableListView.collapseGroup(this.activity.selectedGroup);
        }
        if (GroupPosition == 1) {
            intent = new Intent(this.activity.getApplicationContext(), excercise_informationactivity.class);
            this.activity.startActivity(intent);
        }
        this.activity.selectedGroup = GroupPosition;
    }
}
