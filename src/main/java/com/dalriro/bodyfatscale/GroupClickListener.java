/*
 * Reacts to a tap on a group header in the logpage list by asking the activity to adjust the list
 * height for that group.
 */
package com.dalriro.bodyfatscale;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final logpage activity;

    GroupClickListener(logpage ma) {
        activity = ma;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                long id) {

            LogExpandableAdapter adapter = (LogExpandableAdapter) activity.graphList.getExpandableListAdapter();
            for (int i = 0; i < adapter.getGroupCount(); i++) {
            }
            activity.adjustListHeight(parent, groupPosition);
            // Returning false leaves the click unconsumed, so the ExpandableListView still expands
            // or collapses the group by itself.
            return false;
        }
    }
