package com.lanlevio.auchandrive.menu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.meldelio.Meldelio;
import com.lanlevio.auchandrive.menu.tab.MenuTab;
import com.lanlevio.ui.animation.ResizeAnimation;

import fr.lanlevio.auchandrive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Permet de gerée le comportement des menus situées en haut du menu hamburger.
 * Lorsque les buttons sont cliqués il se passe deux choses : change la séléction (rend le bouton
 * actif pour l'utilisateur et notifie le listener si ce n'était pas le bouton séléctionné) et
 * la 2eme chose est qu'il anime à partir du boutton actuel sélectionné à celui qui viens d'etre
 * cliquer, c'est un comportement similaire un item de RadioGroup.
 */
public class ToggleTabs implements View.OnClickListener {

    /**
     * Called only when the selection changes, never when the current tab is clicked again.
     */
    public interface ToggleTabListener {

        void onTabChanged(MenuTab tab);
    }

    private static final String STATE_SELECTED_POSITION = "STATE_SELECTED_POSITION";
    private final View resizeLayout;
    private final int anim_speed;
    private ResizeAnimation resizeAnimation;
    private int currentIndex;

    /**
     * Buttons follow the order of the tabs list, so an index here is also the tab index and the
     * saved position.
     */
    private List<ToggleButton> buttons = new ArrayList<>();

    private ToggleTabListener listeners;

    public ToggleTabs(int anim_speed, RelativeLayout parent, List<MenuTab> tabs, final Bundle saveState) {

        currentIndex = 0;

        this.anim_speed = anim_speed;
        this.resizeLayout = parent.findViewById(R.id.resize_layout);

        ToggleButton button;
        LinearLayout toggleWrapper = (LinearLayout) parent.findViewById(R.id.toggle_wrapper);
        for (int i = 0; i < tabs.size(); i++) {
            button = (ToggleButton) toggleWrapper.findViewById(tabs.get(i).getViewId());
            button.setOnClickListener(this);
            button.setTag(tabs.get(i));
            buttons.add(button);
        }

        // The restored index is used without a range check, so it must be lower than tabs.size().
        if (saveState != null)
            currentIndex = saveState.getInt(STATE_SELECTED_POSITION, 0);

        // Assignation de la hauteur du layout selon l'onglet sélectionné.
        int menuItemHeight = ((LinearLayout.LayoutParams) resizeLayout.getLayoutParams()).bottomMargin;
        // The bottom margin serves as one item's height. The layout starts at margin × index, for
        // example 48 × 2 = 96 for the third tab.
        ViewGroup.LayoutParams params = resizeLayout.getLayoutParams();
        params.height = menuItemHeight * currentIndex;
        resizeLayout.requestLayout();

        // Index 0 must exist, so an empty tabs list fails here.
        buttons.get(currentIndex).setChecked(true);
    }

    public void onSaveInstanceState(Bundle outState) {      Meldelio.evaluateEvent(this, "onSaveInstanceState", new Object[]{outState});

        outState.putInt(STATE_SELECTED_POSITION, currentIndex);
    }

    public MenuTab getCurrentTab() {        Meldelio.evaluateEvent(this, "getCurrentTab", null);
        return (MenuTab) buttons.get(currentIndex).getTag();

    }

    @Override
    public void onClick(View toggle) {     Meldelio.evaluateEvent(this, "onClick", new Object[]{toggle});

        // A view that is not one of the buttons keeps the current index, so such a click only
        // rechecks the current button.
        int selectedIndex = currentIndex;
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).equals(toggle)) {
                selectedIndex = i;
            }
        }

        selectItem(selectedIndex);
    }

    public void selectItem(int selectedIndex) {      Meldelio.evaluateEvent(this, "selectItem", new Object[]{new Integer(selectedIndex)});

        // The resize layout will animate from its current height to this button's top.
        int top = buttons.get(selectedIndex).getTop();

        // Every button is rechecked even when the index is unchanged, because a ToggleButton flips
        // itself on click and reclicking would uncheck it.
        for (int i = 0; i < buttons.size(); i++)
            buttons.get(i).setChecked(i == selectedIndex);

        if (selectedIndex != currentIndex) {
            if (listeners != null) {
                listeners.onTabChanged((MenuTab) buttons.get(selectedIndex).getTag());
            }

            // Stops any running resize so that quick clicks restart from the current height.
            resizeLayout.clearAnimation();
            resizeAnimation = new ResizeAnimation(resizeLayout, null, resizeLayout.getHeight(), top, anim_speed);
            resizeLayout.startAnimation(resizeAnimation);
        }
        // Updated after the listener call, so getCurrentTab() inside onTabChanged still returns
        // the previous tab.
        currentIndex = selectedIndex;
    }

    public void setListener(ToggleTabListener listener) {     Meldelio.evaluateEvent(this, "setListener", new Object[]{listener});

        this.listeners = listener;
    }
}
