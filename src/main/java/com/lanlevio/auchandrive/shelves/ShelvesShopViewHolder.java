package com.lanlevio.auchandrive.shelves;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.Category;
import com.squareup.picasso.Picasso;

import fr.lanlevio.auchandrive.R;

/**
 * ViewHolder for categories in the shop page
 */
public class ShelvesShopViewHolder extends RecyclerView.ViewHolder {

    private ShelvesAdapterInterface shelvesAdapterInterface;

    private ImageView shelveIv;
    private TextView categoryNameTv;

    /**
     * The views are looked up once here so bind() does not repeat findViewById.
     * shelvesAdapterInterface may be null, which only turns off click reporting.
     */
    public ShelvesShopViewHolder(View itemView, ShelvesAdapterInterface shelvesAdapterInterface) {
        super(itemView);
        this.shelvesAdapterInterface = shelvesAdapterInterface;
        shelveIv = (ImageView) itemView.findViewById(R.id.shelve_iv);
        categoryNameTv = (TextView) itemView.findViewById(R.id.categoryNameTv);
    }

    @SuppressLint("RestrictedApi")
    public void bind(final Category category) {
        Meldelio.evaluateEvent(this, "bind", new Object[]{category});
        // Display category name
        categoryNameTv.setText(category.getName());

        // Set image resource and color resource (depending on category kind)
        int imgResource;
        int colorResource;
        // Identifiers must match exactly, case included. Any identifier not listed falls to the
        // default branch.
        switch (category.getIdentifier()) {
            case "0N": // Nouveautés
                imgResource = R.drawable.cat_nouveautes;
                colorResource = R.color.shelves_shop_nouveautes;
                break;
            case "3622612": // Produits Auchan
                imgResource = R.drawable.cat_auchan;
                colorResource = R.color.shelves_shop_produits_auchan;
                break;
            case "4636767": // Kids
                imgResource = R.drawable.cat_kids;
                colorResource = R.color.shelves_shop_kids;
                break;
            case "10637684": // La vie en bleu
                imgResource = R.drawable.cat_vieenbleu;
                colorResource = R.color.shelves_shop_la_vie_en_bleu;
                break;
            case "6831514": // Saveurs Vege
                imgResource = R.drawable.cat_vege;
                colorResource = R.color.shelves_shop_saveurs_vege;
                break;
            case "630962": // Produits régionaux
                imgResource = R.drawable.cat_produitsregionaux;
                colorResource = R.color.shelves_shop_produits_regionaux;
                break;
            case "41360": // Les moins chers
                imgResource = R.drawable.cat_moinschers;
                colorResource = R.color.shelves_shop_les_moins_chers;
                break;
            default: // Unknown category, default resources
                // -1 means "no image". Android resource ids are positive, so the check below skips
                // only this case. shelveIv is then cleared, so a recycled row does not keep the
                // image it showed last.
                imgResource = -1;
                colorResource = R.color.gray_drivewin;
                break;
        }

        // Set category name color
        categoryNameTv.setTextColor(itemView.getContext().getResources().getColor(colorResource));

        // Set image
        if(imgResource > -1) {
            Picasso.with(itemView.getContext()).load(imgResource).into(shelveIv);
        } else {
            Picasso.with(itemView.getContext()).cancelRequest(shelveIv);
            shelveIv.setImageDrawable(null);
        }

        // Set click listener
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Meldelio.evaluateEvent(this, "onClick", new Object[]{v});
                // Without a callback, clicks are ignored.
                if (shelvesAdapterInterface != null) {
                    shelvesAdapterInterface.onCategoryClicked(category);
                }
            }
        });
    }
}
