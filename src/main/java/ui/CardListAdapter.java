/*
 * Shows each FormulaHolder as a card in a RecyclerView, where tapping the title shows or hides a
 * list of the card's item strings. The constructor finds the largest item count across all cards.
 * Each CardViewHolder then builds that many TextView rows up front, so binding only shows, hides
 * and fills rows and never adds views. A tap on a row looks up the item by the row's view id and
 * passes it to the adapter's context, which must implement
 * ExpandableCategoryAdapter.OnChildSelectedListener. Sizes are scaled from a 720x1280 reference
 * using the shared FormulaCatalog instance.
 */
package ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldetra.mathsformula.R;

import daily.FormulaCatalog;

import model.FormulaHolder;

import java.util.ArrayList;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {

	FormulaCatalog screen = FormulaCatalog.getInstance();
	
	Context context;
	ArrayList<FormulaHolder> cards;

	/**
	 * Largest items list size among the cards; for example, cards with 2, 5 and 3 items give 5.
	 * Every holder reads it, so it must be set before the first holder is created, and it does not
	 * change if the cards change later.
	 */
	int maxChildren;

	public CardListAdapter(Context context, ArrayList<FormulaHolder> cards) {
		this.context = context;
		this.cards = cards;

		maxChildren = 0;
		for (int i = 0; i < this.cards.size(); i++) {
			int childCount = this.cards.get(i).getItems().size();
			if (childCount > maxChildren)
				maxChildren = childCount;
		}
	}

	class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		Context context;
		LinearLayout mainLayout;
		TextView title;
		LinearLayout childLayout;

		public CardViewHolder(View itemView) {
			super(itemView);
			context = itemView.getContext();

			mainLayout = itemView.findViewById(R.id.main_linear);
			title = itemView.findViewById(R.id.title_text);
			childLayout = itemView.findViewById(R.id.child_layout);

			// Cards start collapsed, and only a tap on the title opens them.
			childLayout.setVisibility(View.GONE);

			LinearLayout.LayoutParams params;
			
			// The multiplication happens before the integer division so the scaled value keeps
			// precision; with designHeight 1920 the title height is 120*1920/1280 = 180 px.
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120 * screen.designHeight/ 1280);
			title.setLayoutParams(params);
			
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * screen.designWidth/ 720);

			params = new LinearLayout.LayoutParams(650 * screen.designWidth/ 720, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.topMargin = params.bottomMargin = 10 * screen.designHeight/1280;
			mainLayout.setLayoutParams(params);
			
			// create enough child rows for the largest card; unused ones are hidden on bind
			for (int i = 0; i < maxChildren; i++) {
				TextView child = new TextView(context);
				// The id is the row's index, which onClick uses to pick the item from the bound
				// card's list.
				child.setId(i);
				child.setPadding(0, 20, 0, 20);
				child.setGravity(Gravity.CENTER_VERTICAL);
				child.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35 * screen.designWidth/ 720);
				
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				child.setOnClickListener(this);
				childLayout.addView(child, params);
			}

			title.setOnClickListener(this);

		}

		@Override
		public void onClick(View v) {
			// A title tap toggles collapsed and expanded; every other click comes from one of the
			// child rows.
			if (v == title) {
				if (childLayout.getVisibility() == View.VISIBLE)
					childLayout.setVisibility(View.GONE);
				else
					childLayout.setVisibility(View.VISIBLE);
			} else {
				TextView child = (TextView) v;
				String item = cards.get(getAdapterPosition()).getItems().get(child.getId());
				((ExpandableCategoryAdapter.OnChildSelectedListener) CardListAdapter.this.context).onChildSelected(item);
			}
		}

	}

	@Override
	public void onBindViewHolder(CardViewHolder holder, int position) {
		FormulaHolder card = cards.get(position);
		holder.title.setText("  " + card.getText());

		int childCount = holder.childLayout.getChildCount();
		int actualCount = card.getItems().size();

		// Example: with maxChildren 5 and a card of 3 items, rows 3 and 4 are hidden.
		if (actualCount < childCount) {
			for (int i = actualCount; i < childCount; i++) {
				TextView child = (TextView) holder.childLayout.getChildAt(i);
				child.setVisibility(View.GONE);
			}
		}

		for (int i = 0; i < actualCount; i++) {
			TextView child = (TextView) holder.childLayout.getChildAt(i);
			// A recycled holder may still carry rows hidden for a shorter card, so each row in use
			// is made visible again.
			child.setVisibility(View.VISIBLE);
			child.setText("    " + card.getItems().get(i));
		}

	}

	@Override
	public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_list, parent, false);
		return new CardViewHolder(v);
	}

	@Override
	public int getItemCount() {
		return cards.size();
	}

}
