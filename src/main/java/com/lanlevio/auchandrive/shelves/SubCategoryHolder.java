/*
 * Inflates a sub-category cell and fills its title from a Category. getView inflates the layout
 * and looks up the title view, so it must run before setContent, which writes to that view.
 */
package com.lanlevio.auchandrive.shelves;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.globals.AuchanDriveConfig;
import com.lanlevio.edrive.manager.shelves.Category;
import com.lanlevio.ui.Holder;

import fr.lanlevio.auchandrive.R;

public class SubCategoryHolder implements Holder<Category> {

	private final AuchanDriveConfig config;

	private Context context;
	private TextView text;
	private ImageView img;
	private View view;
	public SubCategoryHolder(AuchanDriveConfig config, Context context) {
		this.config = config;
		this.context = context;
	}

	@Override
	public View getView(LayoutInflater inflater, ViewGroup parent, Category content) {
		view = inflater.inflate(R.layout.cell_shelves_sub_category, parent, false);
		text = (TextView) view.findViewById(R.id.shelves_category_title);
		return view;
	}

	@Override
	public void setContent(Category cat) {
		Meldelio.evaluateEvent(this, "setContent", new Object[]{cat});
		text.setText(cat.getName());
		// A category with products is read out by its name alone. For one without products, a
		// localized open-action string is appended to the name.
		text.setContentDescription(cat.getName() + (!cat.isHasProducts() ? context.getResources().getString(R.string.shelve_button_open_accessibility) : ""));
	}
}
