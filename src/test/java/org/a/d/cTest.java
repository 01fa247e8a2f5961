/*
 * Builds three p elements through h, the first with empty text, and adds them to a c. It expects
 * b() and toString to give "one\ntwo", and expects a clone to hold its own elements, so that
 * changing one leaves the original's text "one".
 */
package org.a.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.jsoup.nodes.h;
import org.junit.Test;

public class cTest {

    private static h element(String text) {
        h element = new h("p");
        element.text(text);
        return element;
    }

    @Test
    public void joinsTextsAndClonesEachElement() {
        c list = new c();
        list.add(element(""));
        list.add(element("one"));
        list.add(element("two"));
        assertEquals("one\ntwo", list.b());
        assertEquals(list.b(), list.toString());

        c copy = (c) list.clone();
        assertEquals(list.b(), copy.b());
        assertNotSame(list.get(1), copy.get(1));
        copy.get(1).text("changed");
        assertEquals("one", list.get(1).u_());
    }
}
