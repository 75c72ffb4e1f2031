package com.lanlevio.edrive.manager;

import org.json.JSONObject;

/**
 * Reads {"status":"ok"} as success. Any other status fails with the answer's "errorCode" as message
 * ({"status":"nok","errorCode":"..."}), or with the status itself when there is no errorCode.
 */
public class StatusParser implements Parser<Void> {

    @Override
    public Void parse(String response) throws Exception {
        JSONObject root = new JSONObject(response);
        String status = root.getString("status");
        if (!"ok".equals(status))
            throw new Exception(root.optString("errorCode", status));
        return null;
    }
}
