/*
 * Empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.lanlevio.auchandrive.login.events;

public class NotifCheckEvent
{
}
