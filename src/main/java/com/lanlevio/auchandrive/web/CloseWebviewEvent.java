/*
 * Event type that carries no data.
 */
package com.lanlevio.auchandrive.web;

public class CloseWebviewEvent {
}
