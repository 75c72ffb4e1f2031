/*
 * Feeds a RecyclerView home page from one mixed list holding Card objects and MHC1 or MHC2 ad
 * items. getItemViewType sorts each entry by its runtime class, and for a Card by its type.
 * onCreateViewHolder then inflates the matching holder, and onBindViewHolder casts the entry again
 * and hands it, with the banner or ad listener, to that holder. Banner and ad holders share one
 * layout. Every method first passes its name and arguments to evaluateEvent. updateCardList
 * replaces the contents in place and redraws everything.
 */
package com.lanlevio.auchandrive.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.home.adapter.adsBanner.AdsBannerMHC1Listener;
import com.lanlevio.auchandrive.home.adapter.adsBanner.AdsBannerMHC2Listener;
import com.lanlevio.auchandrive.home.adapter.adsBanner.AdsBannerViewHolder;
import com.lanlevio.auchandrive.home.adapter.banner.BannerViewHolder;
import com.lanlevio.auchandrive.home.adapter.bannerminor.BannerMinorViewHolder;
import com.lanlevio.auchandrive.home.adapter.carousel.CarouselViewHolder;
import com.lanlevio.edrive.manager.homepage.Card;
import com.lanlevio.edrive.manager.monetisation.model.MHC1;
import com.lanlevio.edrive.manager.monetisation.model.MHC2;

import fr.lanlevio.auchandrive.R;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View type codes returned by getItemViewType and switched on when creating and binding; as case
   * labels they must stay distinct.
   */
  private static final int BANNER_VIEW_TYPE = 0;
  private static final int CAROUSEL_VIEW_TYPE = 1;
  private static final int BANNER_MINOR_VIEW_TYPE = 2;
  private static final int BANNER_ADS_VIEW_TYPE = 3;
  private static final int BANNER_FAST_DRIVE = 4;
  /**
   * Returned for entries that are neither Card nor ad items; onCreateViewHolder's default branch
   * builds a BannerViewHolder for it.
   */
  private static final int UNKNOWN_VIEW_TYPE = -1;

  private BannerClickListener bannerClickListener;
  /**
   * Typed as Object so Card and ad entries can share one list; the constructor keeps the caller's
   * list object itself rather than a copy.
   */
  private List<Object> cardList;

  private AdsBannerMHC1Listener mAdsBannerMHC1Listener;
  private AdsBannerMHC2Listener mAdsBannerMHC2Listener;

  public HomeAdapter(
      List<Object> cardList,
      BannerClickListener bannerClickListener,
      AdsBannerMHC1Listener vAdsBannerMHC1Listener,
      AdsBannerMHC2Listener vAdsBannerMHC2Listener) {
    // Because the caller's list is stored as is, updateCardList later clears and refills that same
    // list object.
    this.cardList = cardList;
    this.bannerClickListener = bannerClickListener;
    this.mAdsBannerMHC1Listener = vAdsBannerMHC1Listener;
    this.mAdsBannerMHC2Listener = vAdsBannerMHC2Listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Meldelio.evaluateEvent(this, "onCreateViewHolder", new Object[] {parent, new Integer(viewType)});
    // viewType comes from getItemViewType; any unmatched code falls to the default banner holder.
    // Inflating with attachToRoot false leaves attaching to the RecyclerView.
    switch (viewType) {
      case CAROUSEL_VIEW_TYPE:
        return new CarouselViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_homepage_carousel, parent, false));
      case BANNER_MINOR_VIEW_TYPE:
        return new BannerMinorViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_homepage_banner_minor, parent, false));
      // Ad holders reuse the plain banner layout, since AdsBannerViewHolder looks up the same
      // homepage_banner_img view.
      case BANNER_ADS_VIEW_TYPE:
        return new AdsBannerViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_homepage_banner, parent, false));
      case BANNER_VIEW_TYPE:
      default:
        return new BannerViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_homepage_banner, parent, false));
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Meldelio.evaluateEvent(this, "onBindViewHolder", new Object[] {holder, new Integer(position)});
    Log.e("DBGADSBANNER", "onBindViewHolder: position = " + position + " holder :" + holder);
    if (holder != null) {
      // Switches on the holder's view type, so each cast below matches the holder class
      // onCreateViewHolder built for that type.
      switch (holder.getItemViewType()) {
        case CAROUSEL_VIEW_TYPE:
          ((CarouselViewHolder) holder)
              .bind((Card) cardList.get(position), bannerClickListener);
          break;
        case BANNER_MINOR_VIEW_TYPE:
          ((BannerMinorViewHolder) holder)
              .bind((Card) cardList.get(position), bannerClickListener);
          break;
        case BANNER_ADS_VIEW_TYPE:
          // One view type serves both ad kinds, so the entry's class picks the bind method; an
          // entry of neither class leaves the holder as it was. Listeners get a one-based
          // position: the entry at index 0 is reported as 1.
          if (cardList.get(position) instanceof MHC1) {
            Log.e("DBGADSBANNER", "onBindViewHolder: position = " + position + " MHC1");
            ((AdsBannerViewHolder) holder)
                .bindMHC1(
                    (MHC1) cardList.get(position), mAdsBannerMHC1Listener, position + 1);
          } else if (cardList.get(position) instanceof MHC2) {
            Log.e("DBGADSBANNER", "onBindViewHolder: position = " + position + " MHC2");
            ((AdsBannerViewHolder) holder)
                .bindMHC2(
                    (MHC2) cardList.get(position), mAdsBannerMHC2Listener, position + 1);
          }
          break;
        case BANNER_FAST_DRIVE:
          break;
        // Plain banner cards, and any code not matched above, bind the card's first banner.
        case BANNER_VIEW_TYPE:
        default:
          ((BannerViewHolder) holder).bind((Card) cardList.get(position), bannerClickListener);
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    Meldelio.evaluateEvent(this, "getItemViewType", new Object[] {new Integer(position)});
    Log.e("DBGADSBANNER", "getItemViewType");
    // Ad items are checked first because they are not Card entries. A Card whose type is neither
    // BANNER_MINOR nor a carousel type leaves the switch and reaches the BANNER_VIEW_TYPE return
    // at the end. For example, a CAROUSEL_FREQUENT_PURCHASE card yields 1.
    if (!(cardList.get(position) instanceof MHC1)
        && !(cardList.get(position) instanceof MHC2)) {
      if (cardList.get(position) instanceof Card) {
        Log.e("DBGADSBANNER", "getItemViewType->CARD :" + position);
        Card card = (Card) cardList.get(position);
        switch (card.getType()) {
          case BANNER_MINOR:
            return BANNER_MINOR_VIEW_TYPE;
          case CAROUSEL_DEFAULT:
          case CAROUSEL_FREQUENT_PURCHASE:
            return CAROUSEL_VIEW_TYPE;
        }
      } else {
        return UNKNOWN_VIEW_TYPE;
      }
    } else {
      Log.e("DBGADSBANNER", "getItemViewType->BANNER_ADS_VIEW_TYPE :" + position);
      return BANNER_ADS_VIEW_TYPE;
    }
    return BANNER_VIEW_TYPE;
  }

  @Override
  public int getItemCount() {
    Meldelio.evaluateEvent(this, "getItemCount", null);
    // Counts every entry, ad items included.
    return cardList.size();
  }

  /**
   * The new list holds only Card items, so any ad entries present before are dropped.
   * notifyDataSetChanged rebinds every visible cell, since no per-item change is reported.
   */
  public void updateCardList(List<Card> cardList) {
    Meldelio.evaluateEvent(this, "updateCardList", new Object[] {cardList});
    this.cardList.clear();
    this.cardList.addAll(cardList);
    notifyDataSetChanged();
  }

  /**
   * Returns the adapter's live list; edits made through it appear only after a notify call.
   */
  public List<Object> getCardList() {
    Meldelio.evaluateEvent(this, "getCardList", null);
    return cardList;
  }
}
