/*
 * Checks the data manager's LoginParser through the Parser<UserSession> interface. An ok response
 * yields a logged session carrying the id, names, title, numeric shop id and token. A nok response
 * fails with an exception whose message is the errorCode, here each LoginResultType name in turn.
 */
package com.lanlevio.edrive.manager.user.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserSession;
import com.lanlevio.edrive.manager.user.actions.LoginResultType;

import org.junit.Test;

/**
 * Runs on the data manager's LoginParser, the one the app binds under "LoginParser".
 */
public class LoginParserTest {

    /**
     * Typed by the interface, so the tests see only what a caller of that binding would get back.
     */
    private final Parser<UserSession> parser = new fr.lanlevio.datamanager.manager.user.parser.LoginParser();

    @Test
    public void successGivesALoggedSession() throws Exception {
        UserSession session = parser.parse("{\"status\":\"ok\",\"userId\":\"1001\",\"name\":\"Martin\","
                + "\"surname\":\"Alice\",\"title\":\"Mme\",\"shopId\":42,\"token\":\"t0k3n\"}");

        assertTrue(session.isLogged());
        assertEquals("1001", session.getID());
        assertEquals("Martin", session.getName());
        assertEquals("Alice", session.getSurname());
        assertEquals("Mme", session.getTitle());
        assertEquals(42, session.getShopID());
        assertEquals("t0k3n", session.getToken());
    }

    @Test
    public void wrongPasswordFailsWithAuthError() {
        assertFailsWith(LoginResultType.AUTH_ERROR);
    }

    @Test
    public void burntAccountFailsWithBurntAccountError() {
        assertFailsWith(LoginResultType.BURNT_ACCOUNT_ERROR);
    }

    @Test
    public void passwordBeingUpdatedFailsWithPasswordUpdating() {
        assertFailsWith(LoginResultType.PASSWORD_UPDATING);
    }

    /**
     * The error code sent is the enum name itself, and the exception message must equal it. The
     * AssertionError from fail is not an Exception, so the catch does not swallow it.
     */
    private void assertFailsWith(LoginResultType type) {
        try {
            parser.parse("{\"status\":\"nok\",\"errorCode\":\"" + type.name() + "\"}");
            fail("no exception for " + type);
        } catch (Exception e) {
            assertEquals(type.name(), e.getMessage());
        }
    }
}
