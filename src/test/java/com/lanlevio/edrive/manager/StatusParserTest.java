/*
 * Checks StatusParser and ShortStatusParser: an "ok" status parses to null, and a failing status
 * throws an exception. Its message is the errorCode field when present and the status value itself
 * otherwise.
 */
package com.lanlevio.edrive.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class StatusParserTest {

    @Test
    public void okStatusIsSuccess() throws Exception {
        assertNull(new StatusParser().parse("{\"status\":\"ok\"}"));
        assertNull(new ShortStatusParser().parse("{\"status\":\"ok\"}"));
    }

    @Test
    public void errorStatusFailsWithItsErrorCode() {
        assertFailsWith(new StatusParser(), "{\"status\":\"nok\",\"errorCode\":\"12\"}", "12");
    }

    @Test
    public void errorStatusWithoutErrorCodeFailsWithTheStatus() {
        assertFailsWith(new ShortStatusParser(), "{\"status\":\"nok\"}", "nok");
        assertFailsWith(new StatusParser(), "{\"status\":\"AuthenticateError\"}", "AuthenticateError");
    }

    /**
     * Passes only if parse throws and the message matches. The AssertionError raised by fail is
     * not an Exception, so the catch cannot swallow it.
     */
    static void assertFailsWith(Parser<?> parser, String response, String message) {
        try {
            parser.parse(response);
            fail("no exception for " + response);
        } catch (Exception e) {
            assertEquals(message, e.getMessage());
        }
    }
}
