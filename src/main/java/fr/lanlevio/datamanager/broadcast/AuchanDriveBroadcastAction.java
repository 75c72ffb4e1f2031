package fr.lanlevio.datamanager.broadcast;

/**
 * Data manager actions, built like com.lanlevio.edrive.broadcast.BroadcastAction: this
 * interface's fully qualified name plus a suffix.
 */
public interface AuchanDriveBroadcastAction {

    /**
     * Sent after ChangeQuantitiesV2 is posted for a non-empty list of cart changes.
     */
    String ACTION_TRY_TO_ADD_TO_CART = AuchanDriveBroadcastAction.class.getName() + ".TRY_TO_ADD_TO_CART";
}
