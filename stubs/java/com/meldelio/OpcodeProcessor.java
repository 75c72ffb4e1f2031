// Stand-in for com.meldelio.OpcodeProcessor of the Meldelio instrumentation SDK (not served by any
// registry).
package com.meldelio;

import java.util.ArrayList;

public interface OpcodeProcessor {
    String processOpcodes(ArrayList<Opcode> opcodes, boolean b);
}
