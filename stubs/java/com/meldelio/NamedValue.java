// Stand-in for com.meldelio.NamedValue of the Meldelio instrumentation SDK (not served by any
// registry).
package com.meldelio;

public interface NamedValue {
    String getPrefix();
}
