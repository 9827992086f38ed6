/*
 * Lists favorite strings in a RecyclerView as rows with alternating shades. FavoriteViewHolder
 * sets text size and row size once per holder. Binding sets the text, the shade and a
 * FavoriteClickListener that reports the tapped string to the OnItemClickListener passed to the
 * constructor.
 */
package ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldetra.mathsformula.R;

import daily.FormulaCatalog;

import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder> {

	FormulaCatalog screen = FormulaCatalog.getInstance();
	
	Context context;
	ArrayList<String> items;
	OnItemClickListener listener;

	public FavoritesAdapter(Context context, ArrayList<String> items, OnItemClickListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(FavoriteViewHolder holder, int position) {
		holder.title.setText("  " + items.get(position));

		// Even positions get the lighter shade and odd positions the darker one, so neighbouring
		// rows always differ.
		if (position % 2 == 0)
			holder.title.setBackgroundColor(Color.parseColor("#dddddd"));
		else
			holder.title.setBackgroundColor(Color.parseColor("#cccccc"));

		// The listener is replaced on every bind, so a recycled holder reports the position it now
		// shows.
		holder.title.setOnClickListener(new FavoriteClickListener(this, position));
	}

	@Override
	public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_item, parent, false);
		return new FavoriteViewHolder(v);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public class FavoriteViewHolder extends RecyclerView.ViewHolder {
		TextView title;

		public FavoriteViewHolder(View itemView) {
			super(itemView);

			title = itemView.findViewById(R.id.title_text);

			// sizes are scaled from a 720x1280 reference layout
			title.setTextColor(Color.parseColor("#000000"));
			// Integer division truncates: with designWidth 1080 the size is 37800/720 = 52.5,
			// giving 52 px.
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35 * screen.designWidth/ 720);

			// With designWidth 1080 and designHeight 1920, the row is 1020 by 150 px.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(680 * screen.designWidth/ 720, 100 * screen.designHeight/ 1280);
			title.setLayoutParams(params);
		}

	}

	public interface OnItemClickListener {
		public void onItemClick(String item);
	}
}
