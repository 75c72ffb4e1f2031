/*
 * Feeds a RecyclerView with shelf categories, using three view types chosen from each Category's
 * type. getItemViewType picks the type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it from the same list position. Shop cells and regular cells share one
 * layout but use different holder classes, and both receive the ShelvesAdapterInterface for
 * clicks.
 */
package com.lanlevio.auchandrive.shelves;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meldelio.Meldelio;
import com.lanlevio.edrive.manager.shelves.Category;

import fr.lanlevio.auchandrive.R;

import java.util.List;

/**
 * Shelves RecyclerView.Adapter
 */
public class ShelvesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View type codes that getItemViewType returns and onCreateViewHolder tests; they only need to
   * differ from one another.
   */
  private final int itemViewTypeSeparator = 0;
  private final int itemViewTypeCell = 1;
  private final int itemViewTypeCellShop = 2;
  /**
   * The caller's list, held without copying and read at each call, so changes the caller makes to
   * it are seen by the adapter.
   */
  private List<Category> items;
  private ShelvesAdapterInterface shelvesAdapterInterface;

  /**
   * Public constructor
   *
   * @param categories list used by adapter to display categories
   */
  public ShelvesAdapter(List<Category> categories, ShelvesAdapterInterface shelvesAdapterInterface) {
    items = categories;
    this.shelvesAdapterInterface = shelvesAdapterInterface;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Meldelio.evaluateEvent(this, "onCreateViewHolder", new Object[]{parent, viewType});

    if (viewType == itemViewTypeSeparator) {
      return new ShelvesSeparatorViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.cell_shelves_grid_separator, parent, false));
    }
    if (viewType == itemViewTypeCellShop) {
      return new ShelvesShopViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.cell_shelves_grid, parent, false),
          shelvesAdapterInterface);
    }
    return new ShelvesViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.cell_shelves_grid, parent, false),
        shelvesAdapterInterface);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Meldelio.evaluateEvent(this, "onBindViewHolder", new Object[]{holder, position});

    // Separator holders match neither branch and stay as inflated.
    if (holder instanceof ShelvesViewHolder) {
      ((ShelvesViewHolder) holder).bind(items.get(position));
    } else if (holder instanceof ShelvesShopViewHolder) {
      ((ShelvesShopViewHolder) holder).bind(items.get(position));
    }
  }

  @Override
  public int getItemCount() {
    Meldelio.evaluateEvent(this, "getItemCount", null);

    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    Meldelio.evaluateEvent(this, "getItemViewType", new Object[]{position});

    // For example, a list holding a normal category, a SHOP_SEPARATOR and a SHOP gives types 1, 0
    // and 2. Any other category type, or a null type, falls through to 1.
    if (items.get(position).getCategoryType() == Category.CATEGORY_TYPE.SHOP_SEPARATOR) {
      return itemViewTypeSeparator;
    }else if (items.get(position).getCategoryType() == Category.CATEGORY_TYPE.SHOP) {
      return itemViewTypeCellShop;
    }
    return itemViewTypeCell;
  }
}
