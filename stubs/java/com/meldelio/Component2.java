// Stand-in for com.meldelio.Component2 of the Meldelio instrumentation SDK (not served by any
// registry): the component that ComponentFactory instantiates.
package com.meldelio;

public class Component2 {

    public Component2() {
    }
}
