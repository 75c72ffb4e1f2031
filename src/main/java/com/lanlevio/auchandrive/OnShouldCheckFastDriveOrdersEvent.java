package com.lanlevio.auchandrive;

/**
 * Event sent to check fast drive orders
 */
public class OnShouldCheckFastDriveOrdersEvent {
}
