/*
 * Tracks which group of the logpage list is expanded, collapses the group that was open before and
 * selects the newly opened one.
 */
package com.dalriro.bodyfatscale;

import android.widget.ExpandableListView;

class GroupExpandListener2 implements ExpandableListView.OnGroupExpandListener {
    // keeps only one group expanded at a time
        final logpage activity;

    GroupExpandListener2(logpage ma) {
        activity = ma;
    }

    @Override
        public void onGroupExpand(int groupPosition) {
            // An expandedGroup of -1 means no group is open yet, so nothing is collapsed.
            // Expanding the group that is already recorded also skips the collapse.
            if ((activity.expandedGroup != -1) && (groupPosition != activity.expandedGroup)) {
                activity.graphList.collapseGroup(activity.expandedGroup);
            }
            activity.expandedGroup = groupPosition;
            activity.graphList.setSelectedGroup(groupPosition);
        }
    }
