package com.lanlevio.edrive.manager.monetisation.model;

import java.util.List;

/**
 * Banner layout of one page kind, from the "redundancy" and "positions" keys.
 */
public class ParamObject {
    private int redundancy;
    private List<Integer> positions;

    public int getRedundancy() {
        return redundancy;
    }

    public List<Integer> getPositions() {
        return positions;
    }
}
