package com.lanlevio.edrive.manager;

/**
 * For the short status answer, {"status":"ok"|"nok"} without an errorCode: StatusParser already
 * reads it, failing with the status as message.
 */
public class ShortStatusParser extends StatusParser {
}
