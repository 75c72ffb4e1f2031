/*
 * Empty class that carries no data, so only its type tells it apart from other events.
 */
package com.lanlevio.auchandrive.main.event;

public class MenuBannerMonetizationEvent {
}
