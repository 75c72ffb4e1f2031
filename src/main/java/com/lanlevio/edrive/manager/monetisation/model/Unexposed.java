package com.lanlevio.edrive.manager.monetisation.model;

import java.util.List;

/**
 * Tracking values of a creative that was not shown, keyed by its id in "unexposed".
 */
public class Unexposed {
    private List<String> re;
    private String tb;
    private String to;
    private String tc;
    private String ti;

    public List<String> getRe() {
        return re;
    }

    public String getTb() {
        return tb;
    }

    public String getTo() {
        return to;
    }

    public String getTc() {
        return tc;
    }

    public String getTi() {
        return ti;
    }
}
