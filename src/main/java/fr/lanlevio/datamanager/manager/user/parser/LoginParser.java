package fr.lanlevio.datamanager.manager.user.parser;

/**
 * The data manager's binding of the login parser: the same ws/login answer shape.
 */
public class LoginParser extends com.lanlevio.edrive.manager.user.parsers.LoginParser {
}
