/*
 * Forwards a child row click in ExpandableCategoryAdapter: the group and child positions fixed at
 * bind time are used on click to fetch the child's text and pass it to the adapter's listener.
 */
package ui;

import android.view.View;

class ChildItemClickListener implements View.OnClickListener {

	final ExpandableCategoryAdapter adapter;
	final int groupPosition, childPosition;

	ChildItemClickListener(ExpandableCategoryAdapter adapter, int groupPosition, int childPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View view) {
		String text = (String) adapter.getChild(groupPosition, childPosition);
		adapter.listener.onChildSelected(text);
	}
}
