/*
 * Supplies FormulaHolder groups to an ExpandableListView. Each header shows the group's text and
 * item count, and each child row shows one item string. Views are reused when the list passes a
 * convertView, and on every call they are resized and restyled from the shared FormulaCatalog
 * design dimensions against a 720x1280 reference. Each child row gets a ChildItemClickListener,
 * which later reads the child text through getChild and hands it to the listener given to the
 * constructor.
 */
package ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldetra.mathsformula.R;

import daily.FormulaCatalog;

import model.FormulaHolder;

import java.util.ArrayList;

public class ExpandableCategoryAdapter extends BaseExpandableListAdapter {

	FormulaCatalog screen = FormulaCatalog.getInstance();
	
	Context context;
	ArrayList<FormulaHolder> groups;
	/**
	 * Receives the child's text on a row tap; ChildItemClickListener reads this field directly.
	 */
	OnChildSelectedListener listener;

	public ExpandableCategoryAdapter(Context context, ArrayList<FormulaHolder> groups, OnChildSelectedListener listener) {
		this.context = context;
		this.groups = groups;
		this.listener = listener;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getItems().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which is why hasStableIds reports false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		// A view is inflated only when no recycled one is offered, and recycled views are fully
		// restyled below because they may have shown another position.
		if (convertView == null)
			convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.child_item, null);

		TextView title = convertView.findViewById(R.id.title_text);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(680 * screen.designWidth/ 720, 100 * screen.designHeight/ 1280);
		title.setLayoutParams(params);

		// Shading alternates by index within the group: child 0 is light, child 1 darker, child 2
		// light again.
		if (childPosition % 2 == 0)
			title.setBackgroundColor(Color.parseColor("#dddddd"));
		else
			title.setBackgroundColor(Color.parseColor("#cccccc"));

		title.setTextColor(Color.parseColor("#000000"));
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35 * screen.designWidth/ 720);

		title.setText("  " + getChild(groupPosition, childPosition));

		// A new listener is made on each call, so a recycled row always reports its current group
		// and child positions.
		title.setOnClickListener(new ChildItemClickListener(this, groupPosition, childPosition));

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getItems().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.header_item, null);

		LinearLayout linearLayout = convertView.findViewById(R.id.main_linear);
		TextView title = convertView.findViewById(R.id.title_text);
		ImageView arrow = convertView.findViewById(R.id.arrow);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(680 * screen.designWidth/ 720, 120 * screen.designHeight/ 1280);
		params.topMargin = 20 * screen.designHeight/ 1280;
		linearLayout.setLayoutParams(params);

		// The arrow is square, with both sides taken from designHeight; with designHeight 1280 it
		// is 30x30 px.
		params = new LinearLayout.LayoutParams(30 * screen.designHeight/ 1280, 30 * screen.designHeight/ 1280);
		params.rightMargin = 30 * screen.designWidth/ 720;
		arrow.setLayoutParams(params);

		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * screen.designWidth/ 720);

		// Example: a group with text "Area" and 4 items shows "  Area (4)".
		title.setText("  " + groups.get(groupPosition).getText() + " (" + groups.get(groupPosition).getItems().size() + ")");
		
		// A down arrow shows while collapsed and an up arrow while expanded.
		if (!isExpanded)
			arrow.setImageResource(R.drawable.down_arrow);
		else
			arrow.setImageResource(R.drawable.up_arrow);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public interface OnChildSelectedListener {
		public void onChildSelected(String item);
	}
}
