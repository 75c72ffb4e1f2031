package com.lanlevio.edrive.manager.user.parsers;

import com.lanlevio.edrive.manager.Parser;
import com.lanlevio.edrive.manager.user.UserSession;

import org.json.JSONObject;

/**
 * Reads the ws/login answer, in the status shape of the other drive answers:
 * {"status":"ok","userId":"..","name":"..","surname":"..","title":"..","shopId":n,"token":".."}, or
 * {"status":"nok","errorCode":"AUTH_ERROR"|"BURNT_ACCOUNT_ERROR"|"PASSWORD_UPDATING"}, whose
 * errorCode, a LoginResultType name, becomes the message of the thrown exception. The login is
 * set by the caller.
 */
public class LoginParser implements Parser<UserSession> {

    @Override
    public UserSession parse(String response) throws Exception {
        JSONObject root = new JSONObject(response);
        if (!"ok".equals(root.getString("status")))
            throw new Exception(root.getString("errorCode"));
        return new UserSession(root.getString("userId"), root.getString("name"), root.getString("surname"),
                root.getString("title"), root.getInt("shopId"), root.getString("token"), null);
    }
}
